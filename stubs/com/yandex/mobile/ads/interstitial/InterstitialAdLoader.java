/* Stand-in for the Yandex mobile ads SDK, which no registry here serves: there is never an ad. */
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    // Every request fails: there is no ad to load.
    public void loadAd(AdRequestConfiguration configuration) {
        // The failure is reported at once on the caller's thread, where the SDK reports later.
        if (listener != null) {
            listener.onAdFailedToLoad(new AdRequestError());
        }
    }
}
