/*
 * Lists the user's own entries for UserArea, one row per stored string. getView splits each string
 * at the literal separator and fills the row's text, category and date views from the three parts.
 * getItem and getItemId both return the position, not the string.
 */
package com.app.iraqijokes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * The user's own entries; each is stored by UserArea as text,.,.,.category,.,.,.date and its row
 * shows the three parts.
 */
public class UserEntryAdapter extends BaseAdapter {
    private final ArrayList<String> items;
    private static LayoutInflater inflater = null;

    public static class UserEntryViewHolder {
        TextView textView;
        TextView categoryView;
        TextView dateView;
    }
    UserEntryAdapter(UserArea context, ArrayList<String> items) {
        this.items = items;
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
        UserEntryViewHolder holder = new UserEntryViewHolder();
        // A recycled row is reused as it is; only a null convertView is inflated.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.user_entry_row, parent,false);
        }
        // get views from the layout
        holder.textView = convertView.findViewById(R.id.entryText);
        holder.categoryView = convertView.findViewById(R.id.entryCategory);
        holder.dateView = convertView.findViewById(R.id.entryDate);

        // Pattern.quote makes the dots literal, since unquoted each '.' would match any character.
        // For "text,.,.,.cat,.,.,.date" the parts are text, cat and date, and every stored item
        // must yield all three.
        String[] parts = items.get(position).split(Pattern.quote(",.,.,."));
        holder.textView.setText(parts[0]);
        holder.categoryView.setText(parts[1]);
        holder.dateView.setText(parts[2]);
        return convertView;
    }
}
