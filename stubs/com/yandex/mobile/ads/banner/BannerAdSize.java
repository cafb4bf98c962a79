/* Stand-in for the Yandex mobile ads SDK, which no registry here serves: there is never an ad. */
package com.yandex.mobile.ads.banner;

import android.content.Context;

public class BannerAdSize {

    /**
     * Both arguments are ignored here, unlike the SDK, which sizes the banner from them.
     */
    public static BannerAdSize stickySize(Context context, int widthDp) {
        return new BannerAdSize();
    }
}
