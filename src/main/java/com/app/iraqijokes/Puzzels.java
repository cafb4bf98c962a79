/*
 * Supplies the riddle category to CategoryReader with Liked mode 5. Each entry carries its
 * question and answer separated by a newline, so the answer is shown with the question and is
 * saved with it when liked.
 */
package com.app.iraqijokes;

import java.util.ArrayList;

/**
 * Riddles, each with its answer: row 5 of Home and Liked.mode 5; favourites in PREFS_IRAQIPUZZELS.
 */
public class Puzzels extends CategoryReader {
    static int currentIndex;
    static String[] allItems = {
            "شي كلما أخذت منه يكبر؟\nالجواب: الحفرة.",
            "شي يمشي بلا رجلين ويبچي بلا عيون؟\nالجواب: الغيمة.",
            "بيت بلا باب ولا شباك؟\nالجواب: البيضة.",
            "شي عنده سنون وما يعض؟\nالجواب: المشط.",
            "شي إذا ذكرت اسمه اختفى؟\nالجواب: السكوت."
    };
    // The category's favourites, filled by Liked and read and rewritten by LikedAdapter.
    static ArrayList<String> likedItems = new ArrayList<String>();

    public Puzzels() {
        super(allItems, 5, "PREFS_IRAQIPUZZELS", "IRAQIJOKES_PUZZELS");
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
