/*
 * Supplies the message category to CategoryReader: its entries, Liked mode 4, the favourites file
 * that like() appends to, and the key under which show() stores the position. The static
 * currentIndex keeps that position across reader instances.
 */
package com.app.iraqijokes;

import java.util.ArrayList;

/**
 * Messages: row 4 of Home and Liked.mode 4; favourites in PREFS_IRAQIMESSEJATE.
 */
public class Messejate extends CategoryReader {
    static int currentIndex;
    static String[] allItems = {
            "صباحك ورد وياسمين، وكل يوم وانت بألف خير.",
            "عيد سعيد، ينعاد عليك بالصحة والفرح.",
            "اشتاگيتلك هواية، طمني عليك.",
            "جمعة مباركة، الله يحفظك لأهلك.",
            "تصبح على خير، وأحلامك كلها حلوة."
    };
    // The category's favourites, filled by Liked and read and rewritten by LikedAdapter.
    static ArrayList<String> likedItems = new ArrayList<String>();

    public Messejate() {
        super(allItems, 4, "PREFS_IRAQIMESSEJATE", "IRAQIJOKES_MESSEJATE");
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
