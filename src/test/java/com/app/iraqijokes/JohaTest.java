/*
 * Tests the Johha story list and story screen reached from Home row 6. It covers numbered titles,
 * opening a story at its position and wrap-around in both directions. It also covers sharing,
 * copying, the ad taken on a later press, and going back to the screen before each.
 */
package com.app.iraqijokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class JohaTest extends AppTest {

    static Johha openJoha() {
        Start home = launch();
        row(home.findViewById(R.id.ArrayGridView), 6).performClick();
        return next(home);
    }

    // J6
    @Test
    public void titlesAreNumberedAndOpenTheirStory() {
        Johha johha = openJoha();
        GridView titles = johha.findViewById(R.id.grid);
        assertEquals(70, titles.getCount());
        // Row 4 is titled with its one-based number, 5.
        assertEquals("5 -", text(row(titles, 4), R.id.panelTitle));
        row(titles, 4).performClick();
        JohhaText story = next(johha);
        assertEquals("جحا والشوكة", text(story, R.id.jokes));
        // The story opens at the tapped position, so its punchline is punchlines[4].
        assertEquals(story.punchlines[4], text(story, R.id.punchline));

        johha.onBackPressed();
        // Back from the list starts Home.
        assertEquals(Start.class.getName(), nextScreen(johha));
    }

    // J7
    @Test
    public void storyWrapsAroundSharesCopiesAndGoesBack() throws Exception {
        Johha johha = openJoha();
        GridView titles = johha.findViewById(R.id.grid);
        row(titles, 69).performClick();
        JohhaText story = next(johha);
        // Next from story 69, the last, wraps to 0, and previous goes from 0 back to 69.
        click(story, R.id.next);
        assertEquals(story.jokes[0], text(story, R.id.jokes));
        assertEquals(story.punchlines[0], text(story, R.id.punchline));
        click(story, R.id.previous);
        assertEquals(story.jokes[69], text(story, R.id.jokes));
        assertEquals(story.punchlines[69], text(story, R.id.punchline));

        // Share and copy both use the story and its punchline joined by a newline.
        String shown = story.jokes[69] + "\n" + story.punchlines[69];
        menu(story, R.id.share);
        assertEquals(shown, chosen(story).getStringExtra(Intent.EXTRA_TEXT));
        menu(story, R.id.ranj);
        assertTrue(chosen(story).getStringExtra(Intent.EXTRA_TEXT).contains("جرب تطبيق نكت عراقية"));
        menu(story, R.id.copy);
        assertEquals(shown, clipboard());
        assertEquals("تم نسخ القصة", ShadowToast.getTextOfLatestToast());

        // An ad that loads later takes the 25th press, and the story moves when it is dismissed.
        TestAd ad = loadAd(story);
        // Presses 3 to 25 are 23 steps from 69, and (69 + 23) % 70 = 22, so the press that showed
        // the ad still moved the story on its dismissal.
        for (int press = 3; press <= 25; press++) {
            click(story, R.id.next);
        }
        assertEquals(1, ad.shown);
        assertEquals(story.jokes[22], text(story, R.id.jokes));

        story.onBackPressed();
        assertTrue(story.isFinishing());
        // Back finishes the story and starts the list again.
        assertEquals(Johha.class.getName(), nextScreen(story));
    }
}
