/* Stand-in for the Yandex mobile ads SDK, which no registry here serves: there is never an ad. */
package com.yandex.mobile.ads.common;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, InitializationListener listener) {
        // The callback comes at once on the caller's thread, where the SDK calls back after its
        // setup ends.
        listener.onInitializationCompleted();
    }
}
