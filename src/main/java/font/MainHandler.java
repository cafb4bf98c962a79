/*
 * Offers only a static factory, and each call returns a new Handler on the main looper.
 */
package font;

import android.os.Handler;
import android.os.Looper;

abstract class MainHandler {
    // A handler on the main thread, where font results are delivered.
    static Handler create() {
        return new Handler(Looper.getMainLooper());
    }
}
