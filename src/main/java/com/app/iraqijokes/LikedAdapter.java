/*
 * Backs the favourites grid with one row per saved text, and each row has copy, share, open and
 * remove buttons. The static Liked.mode value, 0 to 5, picks which category's static likedItems
 * list, allItems array and SharedPreferences file every action uses, and each category repeats the
 * same steps. Favourites are stored as strings under keys "0", "1", "2" and so on, so list order
 * matches key order. Removing an entry rewrites that file from the list, reloads it and refreshes
 * Liked's grid. Opening an entry finds its index in the full list and starts that category's
 * screen.
 */
package com.app.iraqijokes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class LikedAdapter extends BaseAdapter {
    /**
     * Row text, share and copy read this list, while remove and open index the category list
     * chosen by Liked.mode with the same position, so both lists must hold the same entries in the
     * same order for a row to act on what it shows.
     */
    private final List items;
    private final Context context;
    /**
     * Assigned only inside saveToPrefs, so it is null until that method has run once; the remove
     * handler calls saveToPrefs before its own editor.clear() for this reason.
     */
    private SharedPreferences.Editor editor;
    /**
     * Static, so each constructor call replaces the inflater that every instance of this adapter
     * shares.
     */
    private static LayoutInflater inflater = null;

    public static class LikedViewHolder {
        TextView text;
        ImageButton copyButton;
        ImageButton shareButton;
        ImageButton openButton;
        ImageButton removeButton;
    }

    /**
     * items is the category's own likedItems list, which remove and open use as well, so every
     * row acts on the entry it shows.
     */
    LikedAdapter(Liked context, List items) {
        this.items = items;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns the position itself, not the text; code that needs the string must read items
     * directly.
     */
    @Override
    public Object getItem(int arg0) {
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new holder is built on every call and is not kept as a view tag, so the five
        // findViewById lookups run again each time a row is bound, recycled rows included.
        LikedViewHolder holder = new LikedViewHolder();
        // Inflates only when there is no recycled row; a recycled view keeps its layout, and its
        // text and all four listeners are overwritten below, so nothing from its old position
        // remains.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.liked_item_layout, parent,false);
        }
        // get views from the layout
        holder.text = convertView.findViewById(R.id.liketText);
        holder.copyButton = convertView.findViewById(R.id.icon1);
        holder.shareButton = convertView.findViewById(R.id.icon2);
        holder.openButton = convertView.findViewById(R.id.icon3);
        holder.removeButton = convertView.findViewById(R.id.icon4);

        holder.text.setText((CharSequence) items.get(position));
        // Each listener captures the final position of this binding; since getView sets the
        // listeners again on every call, a recycled row acts on the position it currently shows.
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                // Loading then saving first matches the in-memory list to the stored file, and the
                // save also gives editor a value before the branch below uses it.
                loadFromPrefs();
                saveToPrefs();
                if(Liked.mode == 0) {
                    // Read before the list changes so the grid can scroll back to the same place
                    // after its adapter is set again.
                    int pos = Liked.gridView.getFirstVisiblePosition();
                    // Removal is by index, so later entries shift down one; for example, removing
                    // position 1 from a, b, c leaves a, c, which the next save writes under keys
                    // "0" and "1".
                    Joke.likedItems.remove(position);
                    // Empties the stored file so keys past the new size, such as the old key "2"
                    // in that example, are not read back by the next load.
                    editor.clear().apply();
                    saveToPrefs();
                    // Reloading rebuilds the list from what was just written, so the grid shows
                    // exactly the stored entries.
                    loadFromPrefs();
                    Liked.adapter.notifyDataSetChanged();
                    Liked.gridView.invalidateViews();
                    // Setting the adapter again resets the scroll position, which
                    // setSelection(pos) then restores.
                    Liked.gridView.setAdapter(Liked.adapter);
                    Liked.gridView.setSelection(pos);
                    Toast.makeText(context, "تم ازالة النكتة من المفضلة", Toast.LENGTH_SHORT).show();
                }
                // Modes 1 to 5 repeat the mode 0 steps for their own list, preferences file and
                // message; Liked.mode holds one value, so only one of these blocks runs per tap.
                if(Liked.mode == 1) {
                    int pos = Liked.gridView.getFirstVisiblePosition();
                    Darmy.likedItems.remove(position);
                    editor.clear().apply();
                    saveToPrefs();
                    loadFromPrefs();
                    Liked.adapter.notifyDataSetChanged();
                    Liked.gridView.invalidateViews();
                    Liked.gridView.setAdapter(Liked.adapter);
                    Liked.gridView.setSelection(pos);
                    Toast.makeText(context, "تم ازالة الدارمي من المفضلة", Toast.LENGTH_SHORT).show();
                }
                if(Liked.mode == 2) {
                    int pos = Liked.gridView.getFirstVisiblePosition();
                    Shaer.likedItems.remove(position);
                    editor.clear().apply();
                    saveToPrefs();
                    loadFromPrefs();
                    Liked.adapter.notifyDataSetChanged();
                    Liked.gridView.invalidateViews();
                    Liked.gridView.setAdapter(Liked.adapter);
                    Liked.gridView.setSelection(pos);
                    Toast.makeText(context, "تم ازالة الابوذية من المفضلة", Toast.LENGTH_SHORT).show();
                }
                if(Liked.mode == 3) {
                    int pos = Liked.gridView.getFirstVisiblePosition();
                    Amthal.likedItems.remove(position);
                    editor.clear().apply();
                    saveToPrefs();
                    loadFromPrefs();
                    Liked.adapter.notifyDataSetChanged();
                    Liked.gridView.invalidateViews();
                    Liked.gridView.setAdapter(Liked.adapter);
                    Liked.gridView.setSelection(pos);
                    Toast.makeText(context, "تم ازالة المثل من المفضلة", Toast.LENGTH_SHORT).show();
                }
                if(Liked.mode == 4) {
                    int pos = Liked.gridView.getFirstVisiblePosition();
                    Messejate.likedItems.remove(position);
                    editor.clear().apply();
                    saveToPrefs();
                    loadFromPrefs();
                    Liked.adapter.notifyDataSetChanged();
                    Liked.gridView.invalidateViews();
                    Liked.gridView.setAdapter(Liked.adapter);
                    Liked.gridView.setSelection(pos);
                    Toast.makeText(context, "تم ازالة الرسالة من المفضلة", Toast.LENGTH_SHORT).show();
                }
                if(Liked.mode == 5) {
                    int pos = Liked.gridView.getFirstVisiblePosition();
                    Puzzels.likedItems.remove(position);
                    editor.clear().apply();
                    saveToPrefs();
                    loadFromPrefs();
                    Liked.adapter.notifyDataSetChanged();
                    Liked.gridView.invalidateViews();
                    Liked.gridView.setAdapter(Liked.adapter);
                    Liked.gridView.setSelection(pos);
                    Toast.makeText(context, "تم ازالة الحزورة من المفضلة", Toast.LENGTH_SHORT).show();
                }
            }

        }); // handle buttonpress
        holder.openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                // Finds the liked text in the category's full array and, if it is found, makes
                // that index current for the category screen and for Liked.counter before starting
                // the screen.
                if(Liked.mode == 0) {
                    String c = Joke.likedItems.get(position);
                    List<String> l = Arrays.asList(Joke.allItems);
                    // indexOf returns the first equal entry, so duplicate texts in allItems
                    // resolve to the earliest one; a text that is absent gives -1 and the tap does
                    // nothing.
                    if (l.indexOf(c) >= 0) {
                        Joke.currentIndex = l.indexOf(c);
                        Liked.counter = l.indexOf(c);
                        // The intent is built with the application context but started from
                        // context, the Liked activity passed to the constructor.
                        Intent intent = new Intent(context.getApplicationContext(), Joke.class);
                        context.startActivity(intent); // intent to open
                    }
                }
                if(Liked.mode == 1) {
                    String c = Darmy.likedItems.get(position);
                    List<String> l = Arrays.asList(Darmy.allItems);
                    if (l.indexOf(c) >= 0) {
                        Darmy.currentIndex = l.indexOf(c);
                        Liked.counter = l.indexOf(c);
                        Intent intent = new Intent(context.getApplicationContext(), Darmy.class);
                        context.startActivity(intent); // intent to open
                    }
                }
                if (Liked.mode == 2) {
                    String c = Shaer.likedItems.get(position);
                    List<String> l = Arrays.asList(Shaer.allItems);
                    if (l.indexOf(c) >= 0) {
                        Shaer.currentIndex = l.indexOf(c);
                        Liked.counter = l.indexOf(c);
                        Intent intent = new Intent(context.getApplicationContext(), Shaer.class);
                        context.startActivity(intent); // intent to open
                    }
                }
                if (Liked.mode == 3) {
                    String c = Amthal.likedItems.get(position);
                    List<String> l = Arrays.asList(Amthal.allItems);
                    if (l.indexOf(c) >= 0) {
                        Amthal.currentIndex = l.indexOf(c);
                        Liked.counter = l.indexOf(c);
                        Intent intent = new Intent(context.getApplicationContext(), Amthal.class);
                        context.startActivity(intent); // intent to open
                    }
                }
                if (Liked.mode == 4) {
                    String c = Messejate.likedItems.get(position);
                    List<String> l = Arrays.asList(Messejate.allItems);
                    if (l.indexOf(c) >= 0) {
                        Messejate.currentIndex = l.indexOf(c);
                        Liked.counter = l.indexOf(c);
                        Intent intent = new Intent(context.getApplicationContext(), Messejate.class);
                        context.startActivity(intent); // intent to open
                    }
                }
                if (Liked.mode == 5) {
                    String c = Puzzels.likedItems.get(position);
                    List<String> l = Arrays.asList(Puzzels.allItems);
                    if (l.indexOf(c) >= 0) {
                        Puzzels.currentIndex = l.indexOf(c);
                        Liked.counter = l.indexOf(c);
                        Intent intent = new Intent(context.getApplicationContext(), Puzzels.class);
                        context.startActivity(intent); // intent to open
                    }
                }
            }

        }); // handle buttonpress
        holder.shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Sends the row text as plain text through the system chooser, with a single space
                // as the subject.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, (String)items.get(position));
                intent.putExtra(Intent.EXTRA_SUBJECT, " ");
                context.startActivity(Intent.createChooser(intent, "مشاركة بواسطة..."));
            }
        });
        holder.copyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is built before the null check, but it is placed on the clipboard only
                // when the service is available, and then a toast chosen by Liked.mode confirms
                // the copy.
                ClipData clipData = ClipData.newPlainText("label", (CharSequence) items.get(position));
                if(clipboardManager != null){
                    clipboardManager.setPrimaryClip(clipData);
                    if(Liked.mode == 0)
                        Toast.makeText(context,"تم نسخ النكتة", Toast.LENGTH_SHORT).show();
                    if(Liked.mode == 1)
                        Toast.makeText(context,"تم نسخ الدارمي", Toast.LENGTH_SHORT).show();
                    if (Liked.mode == 2)
                        Toast.makeText(context,"تم نسخ الابوذية", Toast.LENGTH_SHORT).show();
                    if (Liked.mode == 3)
                        Toast.makeText(context,"تم نسخ المثل", Toast.LENGTH_SHORT).show();
                    if (Liked.mode == 4)
                        Toast.makeText(context,"تم نسخ الرسالة", Toast.LENGTH_SHORT).show();
                    if(Liked.mode == 5)
                        Toast.makeText(context,"تم نسخ الحزورة", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return convertView;
    }
    /**
     * Replaces the current category's in-memory list with the stored entries: it counts every key
     * in the file, then reads keys "0" up to count − 1 in order. For example, a file with keys
     * "0", "1" and "2" yields three strings in key order. A missing key yields the string "0", so
     * the file must hold only these index keys for the count and the keys to agree.
     */
    private void loadFromPrefs() {
        if(Liked.mode == 0) {
            Joke.likedItems.clear();
            // Each mode has its own file name, and saveToPrefs uses the same name so that saved
            // entries load back into the same list.
            SharedPreferences prefs = context.getSharedPreferences("PREFS_IRAQIJOKES", Context.MODE_PRIVATE);
            Map<String, ?> allEntries = prefs.getAll();
            for (int i = 0; i < allEntries.size(); i++) {
                // The key is the list index as a string, which is the form saveToPrefs writes.
                String f = prefs.getString(String.valueOf(i), String.valueOf(0));
                Joke.likedItems.add(f);
            }
        }
        if(Liked.mode == 1) {
            Darmy.likedItems.clear();
            SharedPreferences prefs = context.getSharedPreferences("PREFS_IRAQIDARMY", Context.MODE_PRIVATE);
            Map<String, ?> allEntries = prefs.getAll();
            for (int i = 0; i < allEntries.size(); i++) {
                String f = prefs.getString(String.valueOf(i), String.valueOf(0));
                Darmy.likedItems.add(f);
            }
        }
        if(Liked.mode == 2) {
            Shaer.likedItems.clear();
            SharedPreferences prefs = context.getSharedPreferences("PREFS_IRAQISHAER", Context.MODE_PRIVATE);
            Map<String, ?> allEntries = prefs.getAll();
            for (int i = 0; i < allEntries.size(); i++) {
                String f = prefs.getString(String.valueOf(i), String.valueOf(0));
                Shaer.likedItems.add(f);
            }
        }
        if(Liked.mode == 3) {
            Amthal.likedItems.clear();
            SharedPreferences prefs = context.getSharedPreferences("PREFS_IRAQIAMTHAL", Context.MODE_PRIVATE);
            Map<String, ?> allEntries = prefs.getAll();
            for (int i = 0; i < allEntries.size(); i++) {
                String f = prefs.getString(String.valueOf(i), String.valueOf(0));
                Amthal.likedItems.add(f);
            }
        }
        if(Liked.mode == 4) {
            Messejate.likedItems.clear();
            SharedPreferences prefs = context.getSharedPreferences("PREFS_IRAQIMESSEJATE", Context.MODE_PRIVATE);
            Map<String, ?> allEntries = prefs.getAll();
            for (int i = 0; i < allEntries.size(); i++) {
                String f = prefs.getString(String.valueOf(i), String.valueOf(0));
                Messejate.likedItems.add(f);
            }
        }
        if(Liked.mode == 5) {
            Puzzels.likedItems.clear();
            SharedPreferences prefs = context.getSharedPreferences("PREFS_IRAQIPUZZELS", Context.MODE_PRIVATE);
            Map<String, ?> allEntries = prefs.getAll();
            for (int i = 0; i < allEntries.size(); i++) {
                String f = prefs.getString(String.valueOf(i), String.valueOf(0));
                Puzzels.likedItems.add(f);
            }
        }
    }

    /**
     * Writes the current category's in-memory list to its preferences file: it clears the file,
     * then puts item i under key String.valueOf(i). With the two items a and c this stores "0" → a
     * and "1" → c. An empty list leaves the file empty, which loadFromPrefs reads back as an empty
     * list.
     */
    private void saveToPrefs() {
        if(Liked.mode == 0) {
            SharedPreferences prefs = context.getSharedPreferences("PREFS_IRAQIJOKES", Context.MODE_PRIVATE);
            // Kept in the field so that the remove handler can use the same editor after this
            // call.
            editor = prefs.edit();
            editor.clear().apply();
            for (int i = 0; i < Joke.likedItems.size(); i++) {
                String f = Joke.likedItems.get(i);
                editor.putString(String.valueOf(i), f);
                // apply runs once per item; SharedPreferences applies each edit in memory at once
                // and writes it to disk in the background, so a loadFromPrefs call right after
                // sees the new values.
                editor.apply();
            }
        }
        if(Liked.mode == 1) {
            SharedPreferences prefs = context.getSharedPreferences("PREFS_IRAQIDARMY", Context.MODE_PRIVATE);
            editor = prefs.edit();
            editor.clear().apply();
            for (int i = 0; i < Darmy.likedItems.size(); i++) {
                String f = Darmy.likedItems.get(i);
                editor.putString(String.valueOf(i), f);
                editor.apply();
            }
        }
        if(Liked.mode == 2) {
            SharedPreferences prefs = context.getSharedPreferences("PREFS_IRAQISHAER", Context.MODE_PRIVATE);
            editor = prefs.edit();
            editor.clear().apply();
            for (int i = 0; i < Shaer.likedItems.size(); i++) {
                String f = Shaer.likedItems.get(i);
                editor.putString(String.valueOf(i), f);
                editor.apply();
            }
        }
        if(Liked.mode == 3) {
            SharedPreferences prefs = context.getSharedPreferences("PREFS_IRAQIAMTHAL", Context.MODE_PRIVATE);
            editor = prefs.edit();
            editor.clear().apply();
            for (int i = 0; i < Amthal.likedItems.size(); i++) {
                String f = Amthal.likedItems.get(i);
                editor.putString(String.valueOf(i), f);
                editor.apply();
            }
        }
        if(Liked.mode == 4) {
            SharedPreferences prefs = context.getSharedPreferences("PREFS_IRAQIMESSEJATE", Context.MODE_PRIVATE);
            editor = prefs.edit();
            editor.clear().apply();
            for (int i = 0; i < Messejate.likedItems.size(); i++) {
                String f = Messejate.likedItems.get(i);
                editor.putString(String.valueOf(i), f);
                editor.apply();
            }
        }
        if(Liked.mode == 5) {
            SharedPreferences prefs = context.getSharedPreferences("PREFS_IRAQIPUZZELS", Context.MODE_PRIVATE);
            editor = prefs.edit();
            editor.clear().apply();
            for (int i = 0; i < Puzzels.likedItems.size(); i++) {
                String f = Puzzels.likedItems.get(i);
                editor.putString(String.valueOf(i), f);
                editor.apply();
            }
        }
    }
}
