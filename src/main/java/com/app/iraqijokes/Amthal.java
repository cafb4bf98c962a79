/*
 * Supplies the proverb category to the shared reader. CategoryReader does all the screen work;
 * this class only hands it the entries, Liked mode 3, the favourites file and the resume key. It
 * keeps the shown position in a static field, so a new reader instance opens where the last one
 * stood.
 */
package com.app.iraqijokes;

import java.util.ArrayList;

/**
 * Proverbs: row 3 of Home and Liked.mode 3; favourites in PREFS_IRAQIAMTHAL.
 */
public class Amthal extends CategoryReader {
    static int currentIndex;
    static String[] allItems = {
            "الجار قبل الدار.",
            "إيد وحدة ما تصفگ.",
            "اللي ما يعرف الصگر يشويه.",
            "الوكت مثل السيف، إذا ما گطعته گطعك.",
            "اللي بيته من زجاج لا يرمي الناس بالحجار."
    };
    // The category's favourites, filled by Liked and read and rewritten by LikedAdapter.
    static ArrayList<String> likedItems = new ArrayList<String>();

    public Amthal() {
        super(allItems, 3, "PREFS_IRAQIAMTHAL", "IRAQIJOKES_AMTHAL");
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
