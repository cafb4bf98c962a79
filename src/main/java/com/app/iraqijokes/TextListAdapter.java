/*
 * Shows story texts in numbered rows. Tapping a row stores its position in JohhaText.storyIndex
 * and then starts the JohhaText screen, so the index is set before that screen starts.
 */
package com.app.iraqijokes;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class TextListAdapter extends BaseAdapter {
    private final String[] items;
    private final Context context;
    private static LayoutInflater inflater = null;

    public static class TextListViewHolder {
        TextView textView;
        TextView numberView;
    }
    TextListAdapter(Johha context, String[] items) {
        this.items = items;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.length;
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
        // A new holder on every call; the view lookups run again for recycled rows.
        TextListViewHolder holder = new TextListViewHolder();
        if(convertView == null){
            convertView = inflater.inflate(R.layout.list_text_row, parent,false);
        }
        // get views from the layout
        holder.textView = convertView.findViewById(R.id.jokeText);
        holder.numberView = convertView.findViewById(R.id.panelTitle);
        // Numbers start at 1: position 0 shows "1 -" and position 9 shows "10 -".
        holder.numberView.setText(String.valueOf(position + 1) + " -");

        holder.textView.setText(items[position]);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                // Set before startActivity so the static index already holds the tapped position
                // when the new screen starts.
                JohhaText.storyIndex = position;
                Intent intent = new Intent(context, JohhaText.class);
                context.startActivity(intent); // intent to open

            }

        }); // handle buttonpress
        return convertView;
    }
}
