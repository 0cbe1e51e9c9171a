/*
 * Fills an ArrayAdapter with every key of LanguageLevelInfo.languageLevelInfoMap. In both the
 * closed view and the drop-down view, each key's text is replaced by its localized string.
 */
package com.bratetra.alrovio.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * This adapter shows each level key as its localized string resource.
 */
public class LanguageLevelInfoAdapter extends ArrayAdapter<String> {

    public LanguageLevelInfoAdapter(Context context, int resource) {
        super(context, resource);
        // Row order is the map's key iteration order.
        addAll(LanguageLevelInfo.languageLevelInfoMap.keySet());
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setText(getContext().getString(LanguageLevelInfo.languageLevelInfoMap.get(getItem(position)).resourceId));
        return textView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Uses super.getView rather than super.getDropDownView, so drop-down rows are built from
        // the same layout resource as the selected view.
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setText(getContext().getString(LanguageLevelInfo.languageLevelInfoMap.get(getItem(position)).resourceId));
        return textView;
    }

    @Override
    public int getPosition(String s) {
        // Compares with equals from the first row onward, returning the first match or -1 when s
        // is absent.
        int count = 0;
        while (count < getCount()) {
            if (getItem(count).equals(s)) {
                return count;
            }
            count++;
        }
        return -1;
    }
}
