/*
 * Lets the user add short text entries, each tagged with a spinner category and the current date,
 * and lists them in a grid under a banner ad. Entries live in a static list mirrored to the
 * PREFS_USERDATAL preference file under keys "0", "1", "2" and so on, the same file whose key
 * count the start screen shows. Each add rewrites the whole file through saveEntries and reloads
 * the list with loadEntries before the grid is rebound. The menu's add item opens the dialog, and
 * the up arrow acts as back.
 */
package com.app.iraqijokes;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class UserArea extends AppCompatActivity {


    /**
     * Static, so the grid, adapter and entry list are shared across instances; onCreate replaces
     * the adapter and grid each time.
     */
    static UserEntryAdapter adapter;
    static ArrayList<String> entries = new ArrayList<String>();
    /**
     * One editor for the user data file, created in onCreate and reused by every save.
     */
    SharedPreferences.Editor prefsEditor;
    Spinner categorySpinner;
    String selectedCategory;
    static GridView gridView;
    private BannerAdView bannerAd;


    private void showAddDialog() {
        // US English formatting keeps the stored date from following the Arabic default locale set
        // in onCreate.
        final Locale locale = new Locale("en", "US");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View v = LayoutInflater.from(this).inflate(R.layout.add_entry_dialog, findViewById(android.R.id.content), false);

        final EditText input = v.findViewById(R.id.editText1);
        categorySpinner = v.findViewById(R.id.spinner1);

        builder.setView(v);

        builder.setPositiveButton("موافق", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", locale);
                String date = sdf.format(cal.getTime());
                String newEntry = input.getText().toString();

                // Blank input, or a lone dot after trimming, is rejected with a toast; any other
                // text is stored untrimmed, as typed.
                if ((newEntry.trim().equals("")) || (newEntry.trim().equals("."))) {
                    Toast toast = Toast.makeText(UserArea.this, "لم تتم الاضافة", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    // Typing " hi" with category A stores " hi", the separator, "A", the separator
                    // and the date as yyyy/MM/dd in one string.
                    selectedCategory = categorySpinner.getSelectedItem().toString();
                    // fields are joined with ",.,.,." as separator
                    entries.add(newEntry + ",.,.,." + selectedCategory + ",.,.,." + date);
                    saveEntries();
                    loadEntries();
                    adapter.notifyDataSetChanged();
                    gridView.setAdapter(adapter);
                    // Selecting one past the last position scrolls the grid to the new entry at
                    // the end.
                    gridView.setSelection(entries.size());
                    Toast toast = Toast.makeText(UserArea.this, "تمت الاضافة بنجاح", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                }


            }
        });

        builder.setNegativeButton("الغاء", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();

    }

    private int getScreenWidthDp() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return (int) (metrics.widthPixels / metrics.density);
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Reads keys "0" up to the key count minus one, which relies on the keys being contiguous from
     * 0 as saveEntries writes them; a key missing from that range yields the string "0".
     */
    public void loadEntries() {

        if (!entries.isEmpty()) {
            entries.clear();
        }

        SharedPreferences mPrefs = getSharedPreferences("PREFS_USERDATAL", MODE_PRIVATE);

        int arrayLength = mPrefs.getAll().size();

        for (int i = 0; i < arrayLength; i++) {
            entries.add(mPrefs.getString(String.valueOf(i), String.valueOf(0)));
        }

    }

    /**
     * Clears the file, then writes each list item under its index, so the keys stay gapless; a
     * list of three writes keys "0", "1" and "2".
     */
    public void saveEntries() {
        prefsEditor.clear().apply();

        for (int i = 0; i < entries.size(); i++) {
            prefsEditor.putString(String.valueOf(i), entries.get(i));
            prefsEditor.apply();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Locale locale = new Locale("ar");
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;


        setContentView(R.layout.activity_user_area);

        bannerAd = findViewById(R.id.bannerView);
        bannerAd.setAdUnitId("R-M-2546463-1");
        bannerAd.setAdSize(BannerAdSize.stickySize(this, getScreenWidthDp()));
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The editor must exist before any save, and the list is loaded before the adapter wraps
        // it.
        prefsEditor = getSharedPreferences("PREFS_USERDATAL", MODE_PRIVATE).edit();
        loadEntries();

        gridView = findViewById(R.id.UserGridView);
        adapter = new UserEntryAdapter(this, entries);
        gridView.setAdapter(adapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.user_area, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == R.id.menuAdd) {
            // Skips the dialog while the activity is finishing, so none is built for an activity
            // on its way out.
            if (!isFinishing()) {
                showAddDialog();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {

        super.onPause();

    }

    public void onResume() {

        super.onResume();


    }

}
