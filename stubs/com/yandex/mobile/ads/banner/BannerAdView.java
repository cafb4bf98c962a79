/* Stand-in for the Yandex mobile ads SDK, which no registry here serves: there is never an ad. */
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;

public class BannerAdView extends FrameLayout {

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The id is dropped here, whereas the SDK keeps it for the request.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(BannerAdSize adSize) {
    }

    // No ad is ever loaded, so the banner stays empty.
    public void loadAd(AdRequest adRequest) {
    }
}
