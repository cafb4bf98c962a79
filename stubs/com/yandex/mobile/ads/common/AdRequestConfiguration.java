/* Stand-in for the Yandex mobile ads SDK, which no registry here serves: there is never an ad. */
package com.yandex.mobile.ads.common;

public class AdRequestConfiguration {

    public static class Builder {
        /**
         * The id is ignored here, unlike the SDK, which loads that unit.
         */
        public Builder(String adUnitId) {
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration();
        }
    }
}
