/*
 * Tests the Home screen in three parts. First, the grid's eight rows with their counts, favourites
 * counters and target screens. Second, the resume and random-order check boxes, which exclude each
 * other and are restored from IRAQIJOKES_R. Third, the options menu's share, about dialog and
 * picture-maker entry together with the ad shown before it.
 */
package com.app.iraqijokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;

public class HomeTest extends AppTest {

    // J1; also the README's start command.
    @Test
    public void launcherOpensHomeWithEachRowsCountsAndScreen() {
        // commit() writes synchronously, so the files are in place before Home reads them in
        // onCreate.
        prefs("PREFS_IRAQIDARMY").edit().putString("0", Darmy.allItems[0]).putString("1", Darmy.allItems[1]).commit();
        // One user entry in the stored three-part form makes row 7's count 1.
        prefs("PREFS_USERDATAL").edit().putString("0", "نص,.,.,.دارميات,.,.,.2026/12/15").commit();
        Start home = launch();
        GridView grid = home.findViewById(R.id.ArrayGridView);
        assertEquals(8, grid.getCount());

        int[] totals = {Joke.allItems.length, Darmy.allItems.length, Shaer.allItems.length,
                Amthal.allItems.length, Messejate.allItems.length, Puzzels.allItems.length, 70, 1};
        Class<?>[] screens = {Joke.class, Darmy.class, Shaer.class, Amthal.class, Messejate.class,
                Puzzels.class, Johha.class, UserArea.class};
        for (int position = 0; position < 8; position++) {
            View row = row(grid, position);
            assertEquals(String.valueOf(totals[position]), text(row, R.id.menuCount));
            // Only the six category rows show a favourites counter.
            assertEquals(position < 6, row.findViewById(R.id.menuFavi).getVisibility() == View.VISIBLE);
            row.performClick();
            // nextScreen removes the intent it reads, so each loop pass sees the row it just
            // clicked.
            assertEquals(screens[position].getName(), nextScreen(home));
        }
        assertEquals("دارميات", text(row(grid, 1), R.id.menuText));
        // Row 1 counts the two Darmi favourites stored above, and row 0's file is empty.
        assertEquals("2", text(row(grid, 1), R.id.menuFavi));
        assertEquals("0", text(row(grid, 0), R.id.menuFavi));
    }

    // J2
    @Test
    public void homeOptionsAreStoredAndNeverBothOn() {
        Start home = launch();
        CheckBox resume = home.findViewById(R.id.checkBox1);
        CheckBox random = home.findViewById(R.id.checkBox2);
        resume.performClick();
        // The check box writes its state to IRAQIJOKES_R at once.
        assertEquals(1, prefs("IRAQIJOKES_R").getInt("IRAQIJOKES_START", 0));

        random.performClick();
        // Checking random clears resume and stores 0 for it.
        assertFalse(resume.isChecked());
        assertEquals(0, prefs("IRAQIJOKES_R").getInt("IRAQIJOKES_START", 1));
        assertEquals(1, prefs("IRAQIJOKES_R").getInt("IRAQIJOKES_RANDOMORDER", 0));

        Start again = launch();
        // A new Home restores both boxes from the stored values.
        assertFalse(((CheckBox) again.findViewById(R.id.checkBox1)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.checkBox2)).isChecked());
    }

    // J3
    @Test
    public void homeMenuSharesTheAppShowsAboutAndOpensThePictureMaker() throws Exception {
        Start home = launch();
        menu(home, R.id.menuShare);
        // The chooser wraps a send intent whose text carries the app's share message.
        assertTrue(chosen(home).getStringExtra(Intent.EXTRA_TEXT).contains("جرب تطبيق نكت عراقية"));

        menu(home, R.id.menuAbout);
        AlertDialog about = dialog();
        assertTrue(about.isShowing());
        assertTrue(((TextView) about.findViewById(android.R.id.message)).getText().toString().contains("10.3"));

        // There is never an ad here, so the fifth tap opens the picture maker as well.
        for (int tap = 1; tap <= 5; tap++) {
            menu(home, R.id.menuScores);
            assertEquals(ScreenShot.class.getName(), nextScreen(home));
        }

        // An ad that loads later is shown at the tenth tap, and the picture maker opens when it is
        // dismissed; the shown ad is dropped, not shown again at the fifteenth.
        TestAd ad = loadAd(home);
        for (int tap = 6; tap <= 15; tap++) {
            menu(home, R.id.menuScores);
            assertEquals(ScreenShot.class.getName(), nextScreen(home));
        }
        assertEquals(1, ad.shown);
    }
}
