/*
 * Supplies the joke category to CategoryReader with Liked mode 0, and Home row 0 opens it. The
 * reader reads and writes currentIndex through getIndex and setIndex, and shows
 * allItems[currentIndex] when it is created.
 */
package com.app.iraqijokes;

import java.util.ArrayList;

/**
 * Jokes: row 0 of Home and Liked.mode 0; favourites in PREFS_IRAQIJOKES.
 */
public class Joke extends CategoryReader {
    static int currentIndex;
    static String[] allItems = {
            "واحد سألوه: شنو أحلى شي بالشتا؟ گال: الصيف.",
            "المعلم سأل التلميذ: ليش متأخر؟ گال: شفت لوحة مكتوب عليها انتبه مدرسة، فمشيت على مهلي.",
            "واحد اشترى ساعة غالية، سألوه: ليش؟ گال: حتى أتأخر بالوكت المضبوط.",
            "واحد گال لمرته: سويلي چاي، گالت: ما عدنا شكر، گال: عادي، سويه بلا چاي.",
            "سألوا بخيل: ليش ما تشتري تلفزيون؟ گال: الجيران يفتحون الشباك."
    };
    // The category's favourites, filled by Liked and read and rewritten by LikedAdapter.
    static ArrayList<String> likedItems = new ArrayList<String>();

    public Joke() {
        // The first name is the file that like() appends to. The last is the key under which
        // show() writes the position in IRAQIJOKES_R.
        super(allItems, 0, "PREFS_IRAQIJOKES", "IRAQIJOKES_JOKE");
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
