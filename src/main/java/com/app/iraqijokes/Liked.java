/*
 * Shows the saved favourites of one category in a grid. The static mode, which is read but never
 * set here, picks one of six preference files. loadSavedItems copies that file's entries into the
 * matching category's static likedItems list and wraps the list in a LikedAdapter. onCreate then
 * attaches the adapter and sets a matching title. Because gridView and adapter are static,
 * onResume points them back at the visible screen, and onDestroy clears them only if they still
 * belong to the screen being destroyed.
 */
package com.app.iraqijokes;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

public class Liked extends AppCompatActivity {
/**
 * Set in onCreate and used only there to configure and load the sticky banner.
 */
private BannerAdView adBanner;

    /**
     * Converts the display width from pixels to dp for the banner size. For example, 1080 pixels
     * at density 2.625 gives 411.43, which is truncated to 411.
     */
    private int screenWidthDp() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        return (int) (widthPixels / density);
    }

    /**
     * Sends the up arrow through onBackPressed, which this class does not override, so the default
     * back handling applies.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;

    }

    /**
     * These are static: onResume points the grid and adapter at the screen in front, and onDestroy
     * lets go of them. adapter keeps its last value when mode matches no branch below.
     */
    static GridView gridView;
    static LikedAdapter adapter;
    /**
     * mode must be 0 to 5, matching the list classes Joke, Darmy, Shaer, Amthal, Messejate and
     * Puzzels in that order. Any other value loads nothing, sets no title, and leaves the grid on
     * whatever adapter the static already held.
     */
    static int counter, mode;

    /**
     * Each branch reads entries stored under the keys "0", "1" and so on, up to one less than the
     * file's entry count, and a missing key yields the string "0". For example, a file holding
     * keys "0", "1" and "3" has size 3, so keys "0", "1" and "2" are read: the list ends with "0",
     * and key "3" is never read. Clearing the list first stops repeated loads from appending
     * duplicates.
     */
    public void loadSavedItems() {
        if (mode == 0) {
            final String MY_PREFS_NAME = "PREFS_IRAQIJOKES";//previously saved user data
            SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
            //Start cleaning the old list
            if (!Joke.likedItems.isEmpty()) {
                Joke.likedItems.clear();
            }
            // getAll counts every key in the file, so an entry stored under a non-numeric key
            // still raises the loop bound.
            int s = prefs.getAll().size();
            for (int i = 0; i < s; i++) {
                Joke.likedItems.add(prefs.getString(String.valueOf(i), String.valueOf(0)));

            }

            adapter = new LikedAdapter(this, Joke.likedItems);
        }
        // These are separate if statements, but mode holds a single value, so at most one branch
        // runs.
        if (mode == 1) {
            final String MY_PREFS_NAME = "PREFS_IRAQIDARMY";//previously saved user data
            SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
            //Start cleaning the old list
            if (!Darmy.likedItems.isEmpty()) {
                Darmy.likedItems.clear();
            }
            int s = prefs.getAll().size();
            for (int i = 0; i < s; i++) {
                Darmy.likedItems.add(prefs.getString(String.valueOf(i), String.valueOf(0)));

            }
            adapter = new LikedAdapter(this, Darmy.likedItems);
        }
        if (mode == 2) {
            final String MY_PREFS_NAME = "PREFS_IRAQISHAER";//previously saved user data
            SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
            //Start cleaning the old list
            if (!Shaer.likedItems.isEmpty()) {
                Shaer.likedItems.clear();
            }
            int s = prefs.getAll().size();
            for (int i = 0; i < s; i++) {
                Shaer.likedItems.add(prefs.getString(String.valueOf(i), String.valueOf(0)));

            }
            adapter = new LikedAdapter(this, Shaer.likedItems);
        }
        if (mode == 3) {
            final String MY_PREFS_NAME = "PREFS_IRAQIAMTHAL";//previously saved user data
            SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
            //Start cleaning the old list
            if (!Amthal.likedItems.isEmpty()) {
                Amthal.likedItems.clear();
            }
            int s = prefs.getAll().size();
            for (int i = 0; i < s; i++) {
                Amthal.likedItems.add(prefs.getString(String.valueOf(i), String.valueOf(0)));

            }
            adapter = new LikedAdapter(this, Amthal.likedItems);
        }
        if (mode == 4) {
            final String MY_PREFS_NAME = "PREFS_IRAQIMESSEJATE";//previously saved user data
            SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
            //Start cleaning the old list
            if (!Messejate.likedItems.isEmpty()) {
                Messejate.likedItems.clear();
            }
            int s = prefs.getAll().size();
            for (int i = 0; i < s; i++) {
                Messejate.likedItems.add(prefs.getString(String.valueOf(i), String.valueOf(0)));

            }
            adapter = new LikedAdapter(this, Messejate.likedItems);
        }
        if (mode == 5) {
            final String MY_PREFS_NAME = "PREFS_IRAQIPUZZELS";//previously saved user data
            SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
            //Start cleaning the old list
            if (!Puzzels.likedItems.isEmpty()) {
                Puzzels.likedItems.clear();
            }
            int s = prefs.getAll().size();
            for (int i = 0; i < s; i++) {
                Puzzels.likedItems.add(prefs.getString(String.valueOf(i), String.valueOf(0)));

            }
            adapter = new LikedAdapter(this, Puzzels.likedItems);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liked_layout);
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        //** support to Arabic RTL **
        decorView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Setting up the banner ad
        adBanner = findViewById(R.id.adView);
        adBanner.setAdUnitId("R-M-2546463-1");
        //setting the size,  Choose the size for the entire Activity:
        adBanner.setAdSize(BannerAdSize.stickySize(this, screenWidthDp()));
        // Creating an ad targeting request
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading ad
        adBanner.loadAd(adRequest);

        // Must run before setAdapter, because it is what assigns adapter for the current mode.
        loadSavedItems();
        gridView = findViewById(R.id.gridViewSaved);
        gridView.setAdapter(adapter);
        // The titles use the same mode numbering as loadSavedItems.
        if (mode == 0)
            setTitle("مفضلة النكت");
        if (mode == 1)
            setTitle("مفضلة الدارميات");
        if (mode == 2)
            setTitle("مفضلة الابوذيات");
        if (mode == 3)
            setTitle("مفضلة الامثال");
        if (mode == 4)
            setTitle("مفضلة الرسائل");
        if (mode == 5)
            setTitle("مفضلة الحزورات");

    }

    @Override
    protected void onResume() {
        super.onResume();
        gridView = findViewById(R.id.gridViewSaved);
        // Re-reading from this screen's own grid restores both statics after another favourites
        // screen replaced them, so they again refer to the screen in front.
        adapter = (LikedAdapter) gridView.getAdapter();
    }

    @Override
    protected void onDestroy() {
        // Another favourites screen in front keeps its own.
        if (gridView == findViewById(R.id.gridViewSaved)) {
            // findViewById returns this activity's own grid, so equality means the statics were
            // last pointed at this screen.
            gridView = null;
            adapter = null;
        }
        super.onDestroy();
    }
}
