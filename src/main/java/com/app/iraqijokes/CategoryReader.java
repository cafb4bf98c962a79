/*
 * Gives every category the same reader screen. A subclass constructor hands over its entries,
 * Liked mode, favourites file and resume key, and its getIndex/setIndex pair reaches the
 * category's static index. onCreate wires the buttons and shows the stored index, and move picks
 * the next index. show is the single path that updates the index, the text and the stored resume
 * position, so all three stay in step.
 */
package com.app.iraqijokes;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

/**
 * One category's reader, rows 0 to 5 of Home. Shows the entry at the category's static
 * currentIndex, moves through the entries and keeps the shown index under the category's resume
 * key in IRAQIJOKES_R, which MenuAdapter reads when "resume" is on.
 */
abstract class CategoryReader extends AppCompatActivity {
    private final String[] entries;
    private final int mode;
    private final String favoritesFile;
    private final String resumeKey;
    TextView entryView;

    CategoryReader(String[] entries, int mode, String favoritesFile, String resumeKey) {
        this.entries = entries;
        this.mode = mode;
        this.favoritesFile = favoritesFile;
        this.resumeKey = resumeKey;
    }

    // The category's own static currentIndex.
    abstract int getIndex();

    abstract void setIndex(int index);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        entryView = findViewById(R.id.entryText);
        findViewById(R.id.next).setOnClickListener(view -> move(1));
        findViewById(R.id.previous).setOnClickListener(view -> move(-1));
        findViewById(R.id.like).setOnClickListener(view -> like());
        findViewById(R.id.favorites).setOnClickListener(view -> {
            // Liked reads this static mode to choose which category's favourites to list, so it is
            // set before the screen starts.
            Liked.mode = mode;
            startActivity(new Intent(this, Liked.class));
        });
        show(getIndex());
    }

    /**
     * Steps forward or back and wraps around at either end, as JohhaText does; while random order
     * is on, any entry may come next.
     */
    void move(int step) {
        if (Start.randomOrder == 1) {
            // A new Random is made on each call, and the draw may repeat the entry already shown.
            show(new Random().nextInt(entries.length));
        } else {
            // Adding entries.length before the modulo keeps a step back from 0 non-negative. With
            // 5 entries, (0 - 1 + 5) % 5 = 4, the last entry, and (4 + 1 + 5) % 5 = 0.
            show((getIndex() + step + entries.length) % entries.length);
        }
    }

    private void show(int index) {
        setIndex(index);
        entryView.setText(entries[index]);
        getSharedPreferences("IRAQIJOKES_R", MODE_PRIVATE).edit().putInt(resumeKey, index).apply();
    }

    // Appends the shown entry under the next key, keeping the "0" to "n-1" layout LikedAdapter reads.
    private void like() {
        SharedPreferences favorites = getSharedPreferences(favoritesFile, MODE_PRIVATE);
        // The new key is the current count of stored favourites: with "0" and "1" stored, the next
        // like goes under "2". Liking the same entry twice stores it twice.
        favorites.edit().putString(String.valueOf(favorites.getAll().size()), entries[getIndex()]).apply();
        Toast.makeText(this, "تمت الاضافة الى المفضلة", Toast.LENGTH_SHORT).show();
    }
}
