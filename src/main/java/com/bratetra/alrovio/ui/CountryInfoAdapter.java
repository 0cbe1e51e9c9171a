/*
 * Lists the keys of CountryInfoManager.countryInfoMap as adapter items and shows each key's
 * country through its string resource.
 */
package com.bratetra.alrovio.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class CountryInfoAdapter extends ArrayAdapter<Integer> {
    public CountryInfoAdapter(Context context, int resource) {
        super(context, resource);
        addAll(CountryInfoManager.countryInfoMap.keySet());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView itemView = (TextView) super.getView(position, convertView, parent);
        // The default TextView text is replaced by the string resource of this key's entry, so
        // every entry needs a non-null resourceId; a null one fails on unboxing.
        itemView.setText(getContext().getString(CountryInfoManager.countryInfoMap.get(getItem(position)).resourceId));
        return itemView;
    }

    @Override
    public int getPosition(Integer aInteger) {
        // Linear scan by equals; returns -1 when the key, or null, isn't present.
        for (int i = 0; i < getCount(); ++i) {
            if (getItem(i).equals(aInteger)) {
                return i;
            }
        }
        return -1;
    }
}
