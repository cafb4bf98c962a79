/* Stand-in for the Yandex mobile ads SDK, which no registry here serves: there is never an ad. */
package com.yandex.mobile.ads.common;

/**
 * It has no code or description, unlike the SDK's class.
 */
public class AdRequestError {
}
