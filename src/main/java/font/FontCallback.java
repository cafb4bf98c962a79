/*
 * A callback with one method, which receives a FontLoader.FontResult value.
 */
package font;

/**
 * Told the outcome of one font request, cached or fetched.
 */
interface FontCallback {
    void onResult(FontLoader.FontResult result);
}
