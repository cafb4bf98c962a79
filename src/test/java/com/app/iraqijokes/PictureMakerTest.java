/*
 * Tests the picture maker reached from Home's menu. Its create tab edits, colours, sizes, aligns,
 * resets, saves and shares a picture, and its gallery tab lists saved images oldest first, shares,
 * previews and deletes them. Saved files live in the images folder under the files directory and
 * are shared through the app's FileProvider, whose static root cache is cleared before each test.
 * The helpers edit and pick drive the text and colour dialogs as a user would, pressing OK and
 * then draining the looper.
 */
package com.app.iraqijokes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.jokes.GalleryFragment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PictureMakerTest extends AppTest {

    // FileProvider keeps its roots in a static cache, while Robolectric gives every test its own
    // files folder; a device has one for good.
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // sCache is FileProvider's private static map of authorities to roots. Clearing it makes
        // the next share build its roots from this test's files folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static ScreenShot openMaker() {
        Start home = launch();
        menu(home, R.id.menuScores);
        return next(home);
    }

    static File images() {
        // The folder the app saves into and the gallery lists.
        return new File(app().getFilesDir(), "images");
    }

    static void edit(ScreenShot maker, String text) {
        click(maker, R.id.preview_text);
        AlertDialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.joke_add)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    // Opens a colour picker, sets its sliders (hue, saturation, ...) and presses OK.
    static void pick(ScreenShot maker, int button, int... sliders) {
        click(maker, button);
        android.app.AlertDialog picker = dialog();
        List<SeekBar> bars = new ArrayList<>();
        // The picker's custom area wraps one layout, whose SeekBar children are taken in order
        // while labels and other views are skipped.
        ViewGroup layout = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof SeekBar) bars.add((SeekBar) layout.getChildAt(i));
        }
        // Only the first sliders.length bars are set, and the rest keep their values.
        for (int i = 0; i < sliders.length; i++) bars.get(i).setProgress(sliders[i]);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    // J9
    @Test
    public void createTabEditsColoursSavesAndSharesThePicture() {
        ScreenShot maker = openMaker();
        TabLayout tabs = maker.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        TextView preview = maker.findViewById(R.id.preview_text);

        edit(maker, "صورتي");
        assertEquals("صورتي", preview.getText().toString());
        // Hue 120 at saturation 100 and value 100 is pure green, so the text colour must equal
        // Color.GREEN.
        pick(maker, R.id.text_color_but, 120, 100, 100, 255);
        assertEquals(Color.GREEN, preview.getCurrentTextColor());

        // The gallery tab made the folder; a save makes it again when it is gone.
        assertTrue(images().delete());
        click(maker, R.id.save_but);
        String[] saved = images().list();
        assertEquals(1, saved.length);
        assertTrue(saved[0].endsWith(".png"));
        assertTrue(new File(images(), saved[0]).length() > 0);
        // The chooser shares the saved file as a content URI under the app's provider authority,
        // and its last segment is the file name.
        Uri shared = chosen(maker).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.app.iraqijokes.fileprovider", shared.getAuthority());
        assertEquals(saved[0], shared.getLastPathSegment());
    }

    @Test
    public void createTabRefusesBlankTextPastesSizesAlignsAndResets() {
        ScreenShot maker = openMaker();
        TextView preview = maker.findViewById(R.id.preview_text);
        View background = maker.findViewById(R.id.image_preview);
        String start = preview.getText().toString();
        // Whitespace-only text is refused with a toast and leaves the preview unchanged.
        edit(maker, "  ");
        assertEquals("لم تتم الاضافة", ShadowToast.getTextOfLatestToast());
        assertEquals(start, preview.getText().toString());

        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("label", "ملصوق"));
        click(maker, R.id.paste_but);
        assertEquals("ملصوق", preview.getText().toString());

        ((Spinner) maker.findViewById(R.id.textsize_spinner)).setSelection(0);
        idle();
        // Spinner item 0 is 10sp, and scaledDensity converts it to the pixels that getTextSize
        // reports.
        float tenSp = 10 * maker.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(tenSp, preview.getTextSize(), 0.01);
        click(maker, R.id.align_left_but);
        assertEquals(Gravity.LEFT | Gravity.CENTER_VERTICAL, preview.getGravity());
        click(maker, R.id.align_right_but);
        assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL, preview.getGravity());
        pick(maker, R.id.bg_color_but, 240, 100, 50);
        // Sliders 240, 100 and 50 become HSV (240, 1, 0.5), since saturation and value are
        // percentages divided by 100, giving a half-bright blue.
        assertEquals(Color.HSVToColor(new float[] {240, 1, 0.5f}), ((ColorDrawable) background.getBackground()).getColor());

        click(maker, R.id.reset_but);
        assertEquals(start, preview.getText().toString());
        assertEquals(Color.WHITE, preview.getCurrentTextColor());
        assertEquals(Gravity.CENTER, preview.getGravity());
        assertFalse(background.getBackground() instanceof ColorDrawable);
        assertTrue(preview.getTextSize() > tenSp);

        // The view made again, as on a return from the back stack, lists each size once.
        Fragment create = maker.getSupportFragmentManager().getFragments().get(0);
        maker.getSupportFragmentManager().beginTransaction().detach(create).commitNow();
        maker.getSupportFragmentManager().beginTransaction().attach(create).commitNow();
        assertEquals(15, ((Spinner) maker.findViewById(R.id.textsize_spinner)).getCount());
    }

    // J10
    @Test
    public void galleryListsOldestFirstSharesPreviewsAndDeletes() throws Exception {
        images().mkdirs();
        String[] names = {"b.png", "a.png", "c.png"};
        for (int i = 0; i < names.length; i++) {
            File image = new File(images(), names[i]);
            assertTrue(image.createNewFile());
            // Modification times of 1, 2 and 3 million ms make b the oldest and c the newest, so
            // the expected order differs from name order.
            image.setLastModified(1_000_000L * (i + 1));
        }
        Start home = launch();
        menu(home, R.id.menuScores);
        // The controller is kept so the test can later pause, stop and destroy the screen.
        ActivityController<ScreenShot> screen = Robolectric.buildActivity(ScreenShot.class, shadowOf(home).getNextStartedActivity()).setup();
        ScreenShot maker = screen.get();
        ((ViewPager) maker.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        RecyclerView list = maker.findViewById(R.id.list_imageview);
        assertArrayEquals(names, shownNames(list));

        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // imageView5 shares the row's image directly.
        click(first, R.id.imageView5);
        assertEquals("b.png", ((Uri) chosen(maker).getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());

        click(first, R.id.delete);
        AlertDialog confirm = dialog();
        // Deleting from the row asks for confirmation, and OK removes both the file and the row.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(new File(images(), "b.png").exists());
        assertArrayEquals(new String[] {"a.png", "c.png"}, shownNames(list));

        // imageView2 opens a preview dialog with share, close and delete buttons.
        click(list.findViewHolderForAdapterPosition(0).itemView, R.id.imageView2);
        Dialog preview = dialog();
        click(preview.findViewById(R.id.share), R.id.share);
        assertEquals("a.png", ((Uri) chosen(maker).getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        click(preview.findViewById(R.id.close_button), R.id.close_button);
        assertFalse(preview.isShowing());

        click(list.findViewHolderForAdapterPosition(0).itemView, R.id.imageView2);
        preview = dialog();
        // Deleting from the preview closes it and removes the file and the row without a
        // confirmation dialog.
        click(preview.findViewById(R.id.delete_button), R.id.delete_button);
        assertFalse(preview.isShowing());
        assertFalse(new File(images(), "a.png").exists());
        assertArrayEquals(new String[] {"c.png"}, shownNames(list));

        // Leaving the screen lets go of the list that the gallery's fields hold.
        screen.pause().stop().destroy();
        Field shownList = GalleryFragment.class.getDeclaredField("imageList");
        shownList.setAccessible(true);
        // imageList is static, so it could outlive the screen, but destroying the screen leaves it
        // null.
        assertNull(shownList.get(null));
    }

    static String[] shownNames(RecyclerView list) {
        String[] names = new String[list.getAdapter().getItemCount()];
        for (int i = 0; i < names.length; i++) {
            // Rows are read from bound view holders, so every position must be laid out or
            // findViewHolderForAdapterPosition returns null.
            names[i] = text(list.findViewHolderForAdapterPosition(i).itemView, R.id.textView2);
        }
        return names;
    }
}
