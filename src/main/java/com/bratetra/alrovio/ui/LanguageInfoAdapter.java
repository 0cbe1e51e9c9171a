/*
 * Feeds a single-choice list with language keys held as strings and shows each key's localized
 * name from LanguageInfoManager. Inflated rows are reused through a holder kept in the row's tag.
 * Item ids are the keys parsed as longs, which getPosition uses to find a row.
 */
package com.bratetra.alrovio.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;

/**
 * The Adapter which handles a languageCheckedTextView list.
 **/
public class LanguageInfoAdapter extends BaseAdapter {

    private ArrayList<String> languages;
    private Context context;

    public LanguageInfoAdapter(final Context context, int resource, final ArrayList<String> languages) {
        this.languages = languages;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.languages.size();
    }

    @Override
    public Object getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each key must be a numeric string; anything else makes Long.parseLong throw
        // NumberFormatException, which also breaks getPosition.
        return Long.parseLong(languages.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final String item = (String) getItem(position);
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so the text view is looked up only
        // when a row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
            holder = new ViewHolder();
            holder.languageCheckedTextView = (CheckedTextView) convertView.findViewById(android.R.id.text1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The key must exist in languageInfoMap; otherwise the lookup yields null and reading
        // resourceId throws.
        holder.languageCheckedTextView.setText(context.getString(LanguageInfoManager.languageInfoMap.get(item).resourceId));
        return convertView;
    }

    /**
     * Scans rows in order and returns the first whose parsed id equals value, or -1 if none does;
     * for keys 5 and 12, a value of 12 gives position 1.
     */
    public int getPosition(long value) {
        int count = 0;
        while (count < getCount()) {
            if (getItemId(count) == value) {
                return count;
            }
            count++;
        }
        return -1;
    }

    static class ViewHolder {
        CheckedTextView languageCheckedTextView;
    }
}
