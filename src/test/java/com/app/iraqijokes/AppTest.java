/*
 * Base class for the app's Robolectric tests, with helpers that drive real screens. launch and
 * open build activities through setup, next and chosen read the intents a screen started, and
 * click and menu act on a screen. prefs and clipboard read back what the app stored. Every helper
 * that acts then calls idle, so posted work such as ad callbacks or list updates has run before a
 * test asserts.
 */
package com.app.iraqijokes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * Runs the app as a user does: Start from the manifest's launcher intent, then each screen that
 * the one before it started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    // Starts the app as Android does: the activity that the manifest's launcher intent names.
    static Start launch() {
        return open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            // The class comes from the intent's component, so a test follows whatever screen the
            // app put in the intent. An unknown class fails the test as an AssertionError.
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, post-create, resume and visible, leaving the screen as a
            // user would see it.
            T activity = Robolectric.buildActivity(screen, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    // The screen that `from` started last.
    static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started screen is read
        // once; a second call sees the one after it, or null.
        return open(shadowOf(from).getNextStartedActivity());
    }

    static String nextScreen(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    // The intent that the chooser `from` started last offers.
    static Intent chosen(Activity from) {
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static View row(AdapterView<?> list, int position) {
        // Asks the adapter for a fresh row with no view to recycle, so the row reflects current
        // data even when it is off screen.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static void click(Activity screen, int id) {
        click(screen.getWindow().getDecorView(), id);
    }

    static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        idle();
    }

    static void menu(Activity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    @SuppressWarnings("unchecked")
    static <T extends Dialog> T dialog() {
        return (T) ShadowDialog.getLatestDialog();
    }

    static SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    // Plays the ad network's part, which the stand-in never does: a load that ends after the
    // screen has set up its ads hands it this ad, which is dismissed as soon as it is shown.
    static TestAd loadAd(Activity screen) throws Exception {
        // Reads the screen's private interstitialLoader field and the loader's private listener by
        // reflection, so the test can hand in an ad as if a load had just finished.
        Field loader = screen.getClass().getDeclaredField("interstitialLoader");
        Field listener = InterstitialAdLoader.class.getDeclaredField("listener");
        loader.setAccessible(true);
        listener.setAccessible(true);
        TestAd ad = new TestAd();
        ((InterstitialAdLoadListener) listener.get(loader.get(screen))).onAdLoaded(ad);
        return ad;
    }

    static class TestAd implements InterstitialAd {
        InterstitialAdEventListener listener;
        int shown;

        @Override
        public void setAdEventListener(InterstitialAdEventListener listener) {
            this.listener = listener;
        }

        @Override
        public void show(Activity activity) {
            shown++;
            // Dismissing at once lets the screen carry on inside the same click with whatever
            // follows an ad, such as starting the next screen.
            if (listener != null) listener.onAdDismissed();
        }
    }

    static void idle() {
        // Runs the main-looper tasks that are due now, so posted work finishes before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
