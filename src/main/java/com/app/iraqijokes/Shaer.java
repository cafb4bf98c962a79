/*
 * Supplies the Abudhiya category to CategoryReader: its entries, Liked mode 2, favourites file and
 * resume key. Each entry is one four-line verse with its lines joined by newlines, so one string
 * is one verse wherever it is shown or stored. The static currentIndex keeps the reader's position
 * between instances.
 */
package com.app.iraqijokes;

import java.util.ArrayList;

/**
 * Abudhiya verses: row 2 of Home and Liked.mode 2; favourites in PREFS_IRAQISHAER.
 */
public class Shaer extends CategoryReader {
    static int currentIndex;
    static String[] allItems = {
            "على فراگ الحبايب گلبي ذاب\nودمعي عالخدود يسيل ذاب\nشمعة وبالهجر عمري ذاب\nوحيد وصار الشوگ بيّه",
            "يا ليل طوّلت والصبر ناح\nوطير الگلب من ضيمه ناح\nعلى الأحباب دمعي صار ناح\nمتى ترجع ليالي الهنيّة",
            "سهرت الليل والنجمة دليل\nوحالي من الهجر صاير دليل\nعلى درب الوفا ما لي دليل\nسوى طيفك يمرّ عليّه",
            "زرعت الورد بدروبك هواي\nوضاع العمر وانت بعيد هواي\nلا تسأل شلون صار هواي\nهواي يظل يحن ليّه",
            "گضيت العمر بالغربة سنين\nوعيوني عليك تنطر سنين\nإذا مرّ الهوى ولّت سنين\nبقت ذكراك وياي حيّه"
    };
    // The category's favourites, filled by Liked and read and rewritten by LikedAdapter.
    static ArrayList<String> likedItems = new ArrayList<String>();

    public Shaer() {
        super(allItems, 2, "PREFS_IRAQISHAER", "IRAQIJOKES_SHAER");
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
