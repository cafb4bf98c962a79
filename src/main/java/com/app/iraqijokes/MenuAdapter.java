/*
 * Fills the start menu with one row per category title, showing its total from
 * Start.categoryCounts and, for rows other than 6 and 7, its saved count from Start.savedCounts.
 * Tapping a row opens the screen at that position in a fixed array of eight activities. For rows 0
 * to 5 it first sets that category's start index, from the IRAQIJOKES_R preferences when
 * Start.startOnLaunch is 1 and to 0 otherwise. Rows 6 and 7 set no index.
 */
package com.app.iraqijokes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

class MenuAdapter extends BaseAdapter {

    public static class MenuViewHolder {
        TextView titleView;
        TextView countView;
        TextView savedCountView;
        ImageButton arrowButton;
    }
    /**
     * Titles by position; Start.categoryCounts, Start.savedCounts and the intent array below are
     * read with the same position.
     */
    private final ArrayList items;
    private final Context context;
    private static LayoutInflater inflater = null;

    MenuAdapter(Start context, ArrayList items) {
        this.items = items;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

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
        // A new holder on every call, so the four lookups run again for recycled rows too.
        MenuViewHolder holder = new MenuViewHolder();
        if(convertView == null){
            convertView = inflater.inflate(R.layout.menu_item_row, parent,false);
        }
        // get views from the layout
        holder.titleView = convertView.findViewById(R.id.menuText);
        holder.countView = convertView.findViewById(R.id.menuCount);
        holder.savedCountView = convertView.findViewById(R.id.menuFavi);
        holder.arrowButton = convertView.findViewById(R.id.expandButton);

        holder.titleView.setText((CharSequence) items.get(position));
        holder.countView.setText(String.valueOf(Start.categoryCounts.get(position)));

        // Rows 6 and 7 hide the arrow and the saved count; the else branch has to make them
        // visible again because a recycled view may have shown row 6 or 7 before.
        if(position == 6 || position == 7){
            holder.arrowButton.setVisibility(View.INVISIBLE);
            holder.savedCountView.setVisibility(View.INVISIBLE);
        }
        else{
            holder.arrowButton.setVisibility(View.VISIBLE);
            holder.savedCountView.setVisibility(View.VISIBLE);
            holder.savedCountView.setText(String.valueOf(Start.savedCounts.get(position)));
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                // The array order must match the row order, since position indexes it directly at
                // the end of this handler.
                Intent[] intents = {new Intent(context, Joke.class),
                        new Intent(context, Darmy.class),
                        new Intent(context, Shaer.class),
                        new Intent(context, Amthal.class),
                        new Intent(context, Messejate.class),
                        new Intent(context, Puzzels.class),
                        new Intent(context, Johha.class),
                        new Intent(context, UserArea.class)};
                // Holds one stored index per category under its own key; getInt gives 0 when a key
                // is absent.
                SharedPreferences sp = context.getSharedPreferences("IRAQIJOKES_R", Context.MODE_PRIVATE);
                switch (position) {
                    case 0:
                        if (Start.startOnLaunch == 1) {
                            Joke.currentIndex = sp.getInt("IRAQIJOKES_JOKE", 0);
                        } else
                            Joke.currentIndex = 0;
                        break;
                    case 1:
                        if (Start.startOnLaunch == 1) {
                            Darmy.currentIndex = sp.getInt("IRAQIJOKES_DARMY", 0);
                        } else
                            Darmy.currentIndex = 0;
                        break;
                    case 2:
                        if (Start.startOnLaunch == 1) {
                            Shaer.currentIndex = sp.getInt("IRAQIJOKES_SHAER", 0);
                        } else
                            Shaer.currentIndex = 0;
                        break;
                    case 3:
                        if (Start.startOnLaunch == 1) {
                            Amthal.currentIndex = sp.getInt("IRAQIJOKES_AMTHAL", 0);
                        } else
                            Amthal.currentIndex = 0;
                        break;
                    // With no break here, opening row 4 also runs the case 5 code and sets
                    // Puzzels.currentIndex.
                    case 4:
                        if (Start.startOnLaunch == 1) {
                            Messejate.currentIndex = sp.getInt("IRAQIJOKES_MESSEJATE", 0);
                        } else
                            Messejate.currentIndex = 0;
                        // falls through
                    case 5:
                        if (Start.startOnLaunch == 1) {
                            Puzzels.currentIndex = sp.getInt("IRAQIJOKES_PUZZELS", 0);
                        } else
                            Puzzels.currentIndex = 0;
                        break;
                }
                // Started after the switch so the target screen starts with the index already set.
                context.startActivity(intents[position]);
            }

        }); // handle buttonpress
        return convertView;
    }
}
