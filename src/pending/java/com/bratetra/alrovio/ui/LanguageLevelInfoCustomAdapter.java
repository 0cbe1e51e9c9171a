/*
 * Binds a list of learning levels to rows, each showing a label, a checkable description and an
 * icon picked by the level's string id. The row whose id equals the checked number is marked
 * checked. getView inflates a row only when no recycled one is passed in, and caches its child
 * views in a ViewHolder kept as the row's tag. getItemId turns the string id into the row id.
 */
package com.bratetra.alrovio.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.alrovio.R;
import com.squareup.a.u;

import java.util.List;

public class LanguageLevelInfoCustomAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The caller's list is stored, not copied; getCount, getItem and getItemId read it on each
     * call, and a null list makes them throw.
     */
    private List<LanguageLevelInfo> mLevelList;
    /**
     * Set only in the constructor, so the checked row stays the same for the adapter's lifetime.
     */
    private int mCheckedItem;
    private LayoutInflater mInflater;

    /**
     * checkedItem is compared against each level's string id, so 2 marks the level whose id is
     * "2".
     */
    public LanguageLevelInfoCustomAdapter(Context context, List<LanguageLevelInfo> mLevelList, int checkedItem) {
        mContext = context;
        // Fetched once here and reused by every getView call.
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mLevelList = mLevelList;
        this.mCheckedItem = checkedItem;
    }

    @Override
    public int getCount() {
        return mLevelList.size();
    }

    @Override
    public Object getItem(int i) {
        // The index must be from 0 to getCount() minus 1; getView casts the returned Object back
        // to LanguageLevelInfo.
        return mLevelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Level ids must be numeric strings.
        return Long.parseLong(mLevelList.get(i).id);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        LanguageLevelInfo levelItem = (LanguageLevelInfo) getItem(position);

        ViewHolder holder = null;
        // The row is inflated against the parent for layout params but not attached, since the
        // list attaches it itself; the holder saves repeated findViewById calls.
        if (view== null) {
            view = mInflater.inflate(R.layout.learning_level_row, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            // A recycled row always carries the ViewHolder set above, because only this branch and
            // the one before set the tag.
            holder = (ViewHolder) view.getTag();
        }

        // Sets or clears the check on every bind, so a recycled row never keeps a previous
        // level's check.
        if (levelItem.id.equals(String.valueOf(mCheckedItem))) {
            // Example: with checkedItem 3, String.valueOf gives "3", so only the level with id "3"
            // is checked.
            holder.levelExplain.setChecked(true);
        } else {
            holder.levelExplain.setChecked(false);
        }

        // Ids outside "1" to "4" leave a recycled row showing the previous level's text and icon.
        switch (levelItem.id) {
            case "1":
                holder.levelLabel.setText(mContext.getString(R.string.edit_profile_label_learning_level_id_1));
                holder.levelExplain.setText(mContext.getString(R.string.languages_learning_level_description_beginner));
                u.a(mContext).a(R.drawable.step_01).a(holder.levelIcon, null);
                break;
            case "2":
                holder.levelLabel.setText(mContext.getString(R.string.edit_profile_label_learning_level_id_2));
                holder.levelExplain.setText(mContext.getString(R.string.languages_learning_level_description_beginner_intermediate));
                u.a(mContext).a(R.drawable.step_02).a(holder.levelIcon, null);
                break;
            case "3":
                holder.levelLabel.setText(mContext.getString(R.string.edit_profile_label_learning_level_id_3));
                holder.levelExplain.setText(mContext.getString(R.string.languages_learning_level_description_intermediate));
                u.a(mContext).a(R.drawable.step_03).a(holder.levelIcon, null);
                break;
            case "4":
                holder.levelLabel.setText(mContext.getString(R.string.edit_profile_label_learning_level_id_4));
                holder.levelExplain.setText(mContext.getString(R.string.languages_learning_level_description_advanced));
                u.a(mContext).a(R.drawable.step_04).a(holder.levelIcon, null);
                break;
        }
        return view;
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class ViewHolder {
        TextView levelLabel;
        ImageView levelIcon;
        CheckedTextView levelExplain;

        ViewHolder(View view) {
            levelLabel = (TextView) view.findViewById(R.id.level_label);
            levelIcon = (ImageView) view.findViewById(R.id.levelIcon);
            // The layout must use the platform text1 id on a CheckedTextView, or this cast throws.
            levelExplain = (CheckedTextView) view.findViewById(android.R.id.text1);
        }
    }
}
