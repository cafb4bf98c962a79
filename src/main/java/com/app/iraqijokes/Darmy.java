/*
 * Supplies the Darmi couplet category to CategoryReader: its entries, Liked mode 1, favourites
 * file and resume key. Each entry holds its two lines joined by a newline, so the reader's single
 * text view shows them as two lines.
 */
package com.app.iraqijokes;

import java.util.ArrayList;

/**
 * Darmi couplets: row 1 of Home and Liked.mode 1; favourites in PREFS_IRAQIDARMY.
 */
public class Darmy extends CategoryReader {
    /**
     * Static, so the position outlives each reader instance and is shared by all of them.
     */
    static int currentIndex;
    static String[] allItems = {
            "گلبي على هواك ما يعرف النومة\nلو غبت عني يوم تصعب عليه اليومة",
            "عيني تظل تنطر درب الحبايب\nوالليل كله سهر والنوم غايب",
            "سلم عليّ بعيد لا تگطع الوصلة\nالشوگ مثل النار ما تنطفي شعلة",
            "ريت الزمن يرجع لأيام ضحكتنا\nونگعد على الشط ونحچي حچايتنا",
            "يا ورد بالبستان وين اللي يسگيك\nگلبي گبل عيني صار يناديك"
    };
    // The category's favourites, filled by Liked and read and rewritten by LikedAdapter.
    static ArrayList<String> likedItems = new ArrayList<String>();

    public Darmy() {
        super(allItems, 1, "PREFS_IRAQIDARMY", "IRAQIJOKES_DARMY");
    }

    @Override
    int getIndex() {
        return currentIndex;
    }

    @Override
    void setIndex(int index) {
        currentIndex = index;
    }
}
