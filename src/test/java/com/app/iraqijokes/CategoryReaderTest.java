/*
 * Tests the six category readers through Home: opening a row, stepping with wrap-around, random
 * order, liking into the category's favourites file and resuming at the stored index. It also
 * covers the Liked screen's copy, share, open and remove actions. Each reader is reached only by
 * clicking its Home row, so the row-to-class mapping is checked too.
 */
package com.app.iraqijokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CategoryReaderTest extends AppTest {

    static <T extends CategoryReader> T openRow(Start home, int position) {
        // Clicking the row makes Home start the reader, and next() then builds the started
        // activity.
        row(home.findViewById(R.id.ArrayGridView), position).performClick();
        return next(home);
    }

    // J4
    @Test
    public void readerMovesAroundLikesAndResumesWhereItLeftOff() {
        Start home = launch();
        Joke joke = openRow(home, 0);
        assertEquals(Joke.allItems[0], text(joke, R.id.entryText));
        click(joke, R.id.next);
        assertEquals(Joke.allItems[1], text(joke, R.id.entryText));
        click(joke, R.id.previous);
        // Two steps back from index 1 pass 0 and wrap to the last entry: (0 - 1 + 5) % 5 = 4 with
        // five entries.
        click(joke, R.id.previous);
        assertEquals(Joke.allItems[Joke.allItems.length - 1], text(joke, R.id.entryText));
        click(joke, R.id.next);
        assertEquals(Joke.allItems[0], text(joke, R.id.entryText));

        click(joke, R.id.like);
        assertEquals("تمت الاضافة الى المفضلة", ShadowToast.getTextOfLatestToast());
        assertEquals(Joke.allItems[0], prefs("PREFS_IRAQIJOKES").getString("0", null));
        // A fresh Home counts the favourites file, so its row 0 shows 1 after one like.
        assertEquals("1", text(row(launch().findViewById(R.id.ArrayGridView), 0), R.id.menuFavi));

        click(joke, R.id.next);
        click(joke, R.id.next);
        // Entries 0, 1 and 2 were shown in turn, and show() stored each index, so the resume key
        // holds 2.
        assertEquals(2, prefs("IRAQIJOKES_R").getInt("IRAQIJOKES_JOKE", 0));
        Start again = launch();
        ((CheckBox) again.findViewById(R.id.checkBox1)).performClick();
        assertEquals(Joke.allItems[2], text(openRow(again, 0), R.id.entryText));
        ((CheckBox) again.findViewById(R.id.checkBox1)).performClick();
        assertEquals(Joke.allItems[0], text(openRow(again, 0), R.id.entryText));
    }

    @Test
    public void randomOrderLeavesTheSequence() {
        Start home = launch();
        ((CheckBox) home.findViewById(R.id.checkBox2)).performClick();
        Amthal amthal = openRow(home, 3);
        StringBuilder shown = new StringBuilder(), sequence = new StringBuilder();
        // Stepping in order from index 0 would show step % length: 1, 2, 3, 4, 0 and so on. Twenty
        // random picks matching that exactly have a chance of (1/5)^20, so the inequality is the
        // check.
        for (int step = 1; step <= 20; step++) {
            click(amthal, R.id.next);
            shown.append(Arrays.asList(Amthal.allItems).indexOf(text(amthal, R.id.entryText)));
            sequence.append(step % Amthal.allItems.length);
        }
        // Each shown text must be one of the entries, since indexOf gives -1 otherwise.
        assertTrue(shown.indexOf("-1") < 0);
        assertNotEquals(sequence.toString(), shown.toString());
    }

    // J5
    @Test
    public void favouritesCopyShareOpenAndRemoveTheirEntry() {
        Joke joke = openRow(launch(), 0);
        // Likes entries 0, 1 and 2 under keys "0", "1" and "2", stepping after each.
        for (int liked = 0; liked < 3; liked++) {
            click(joke, R.id.like);
            click(joke, R.id.next);
        }
        click(joke, R.id.favorites);
        Liked liked = next(joke);
        GridView saved = liked.findViewById(R.id.gridViewSaved);
        assertEquals(3, saved.getCount());

        // Row 1 holds entry 1: icon1 copies it, icon2 shares it and icon3 opens the reader at that
        // row's entry.
        click(row(saved, 1), R.id.icon1);
        assertEquals(Joke.allItems[1], clipboard());
        click(row(saved, 1), R.id.icon2);
        assertEquals(Joke.allItems[1], chosen(liked).getStringExtra(Intent.EXTRA_TEXT));
        click(row(saved, 2), R.id.icon3);
        assertEquals(Joke.allItems[2], text(next(liked), R.id.entryText));

        // Removing row 1 rewrites the file with keys "0" and "1" only, so the keys stay contiguous
        // for the next like.
        click(row(saved, 1), R.id.icon4);
        assertEquals(2, saved.getCount());
        assertEquals(Joke.allItems[2], text(row(saved, 1), R.id.liketText));
        Map<String, String> file = new HashMap<>();
        file.put("0", Joke.allItems[0]);
        file.put("1", Joke.allItems[2]);
        assertEquals(file, prefs("PREFS_IRAQIJOKES").getAll());
    }

    @Test
    public void eachCategoryKeepsItsOwnFavourites() {
        String[][] entries = {Joke.allItems, Darmy.allItems, Shaer.allItems, Amthal.allItems,
                Messejate.allItems, Puzzels.allItems};
        String[] files = {"PREFS_IRAQIJOKES", "PREFS_IRAQIDARMY", "PREFS_IRAQISHAER",
                "PREFS_IRAQIAMTHAL", "PREFS_IRAQIMESSEJATE", "PREFS_IRAQIPUZZELS"};
        String[] keys = {"IRAQIJOKES_JOKE", "IRAQIJOKES_DARMY", "IRAQIJOKES_SHAER",
                "IRAQIJOKES_AMTHAL", "IRAQIJOKES_MESSEJATE", "IRAQIJOKES_PUZZELS"};
        String[] titles = {"مفضلة النكت", "مفضلة الدارميات", "مفضلة الابوذيات", "مفضلة الامثال",
                "مفضلة الرسائل", "مفضلة الحزورات"};
        Start home = launch();
        // Each category's static index starts at 0 here, so one step stores 1 and a like saves
        // entry 1 under key "0" of that category's own file.
        for (int position = 0; position < 6; position++) {
            CategoryReader reader = openRow(home, position);
            click(reader, R.id.next);
            click(reader, R.id.like);
            assertEquals(1, prefs("IRAQIJOKES_R").getInt(keys[position], 0));
            assertEquals(entries[position][1], prefs(files[position]).getString("0", null));
            click(reader, R.id.favorites);
            Liked liked = next(reader);
            // The Liked title follows the mode the reader set before starting it.
            assertEquals(titles[position], liked.getTitle().toString());
            GridView saved = liked.findViewById(R.id.gridViewSaved);
            assertEquals(1, saved.getCount());
            click(row(saved, 0), R.id.icon3);
            assertEquals(entries[position][1], text(next(liked), R.id.entryText));
        }
    }
}
