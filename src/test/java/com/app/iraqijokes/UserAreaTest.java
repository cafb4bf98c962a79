/*
 * A Robolectric test of the user area. It opens that screen from the eighth cell of the home grid
 * and adds entries through the add dialog. It then checks the toast, the list row, the stored
 * preference string and the entry count shown on the home grid. The add helper fills in the text
 * and category, clicks OK, and calls idle before returning, so that the checks come after the
 * click.
 */
package com.app.iraqijokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UserAreaTest extends AppTest {

    static void add(UserArea area, String text, int category) {
        menu(area, R.id.menuAdd);
        AlertDialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.editText1)).setText(text);
        ((Spinner) dialog.findViewById(R.id.spinner1)).setSelection(category);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    // J8
    @Test
    public void addsEntriesWithCategoryAndDateAndRefusesBlankOnes() {
        Start home = launch();
        // Index 7 is the eighth cell, the same one whose count the last assertion reads.
        row(home.findViewById(R.id.ArrayGridView), 7).performClick();
        UserArea area = next(home);

        // A space, a dot and a space counts as blank, so nothing is stored and the preference file
        // stays empty.
        add(area, " . ", 0);
        assertEquals("لم تتم الاضافة", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs("PREFS_USERDATAL").getAll().isEmpty());

        add(area, "نكتتي", 2);
        // Locale.US keeps the date digits ASCII whatever the device locale.
        String today = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date());
        GridView entries = area.findViewById(R.id.UserGridView);
        assertEquals(1, entries.getCount());
        View entry = row(entries, 0);
        assertEquals("نكتتي", text(entry, R.id.entryText));
        assertEquals("ابوذيات", text(entry, R.id.entryCategory));
        assertEquals(today, text(entry, R.id.entryDate));
        // The stored value is the text, the category and the date, joined by the separator
        // ",.,.,." and kept under key "0", the first index.
        assertEquals("نكتتي,.,.,.ابوذيات,.,.,." + today, prefs("PREFS_USERDATAL").getString("0", null));
        // A fresh launch of the home screen shows the new count for that cell.
        assertEquals("1", text(row(launch().findViewById(R.id.ArrayGridView), 7), R.id.menuCount));
    }
}
