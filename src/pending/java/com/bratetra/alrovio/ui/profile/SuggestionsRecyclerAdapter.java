/*
 * Shows a list of suggestion strings under one header row in a RecyclerView. Position 0 is always
 * the header and position n maps to mSuggestions index n-1, so getItemCount adds one and getItem
 * subtracts one. Item rows hide their profile image for empty strings, and the header's delete
 * image appears only when at least one suggestion is non-empty. Clicks on either row kind go to
 * the single OnItemClickListener with the layout position and that position's string.
 */
package com.bratetra.alrovio.ui.Profile;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import java.util.List;

public class SuggestionsRecyclerAdapter extends RecyclerView.a_2<RecyclerView.v> {
    private final String TAG = SuggestionsRecyclerAdapter.class.getSimpleName();

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 0;

    private LayoutInflater mInflater;
    private List<String> mSuggestions;
    /**
     * The listener may stay null, in which case both holders' onClick do nothing.
     */
    private OnItemClickListener mListener;

    public SuggestionsRecyclerAdapter(List<String> notepads, Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The adapter keeps the caller's list reference, not a copy, so later changes to that list
        // affect size and binding.
        mSuggestions = notepads;
    }

    @Override
    public RecyclerView.v onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.v viewHolder;
        if (viewType == TYPE_ITEM) {
            View v = mInflater.inflate(R.layout.recycler_row_suggestion, parent, false);
            viewHolder = new VHItem(v);
        } else if(viewType == TYPE_HEADER) {
            View v = mInflater.inflate(R.layout.recycler_row_suggestion_header, parent, false);
            viewHolder = new VHHeader(v);
        } else{
            // getItemViewType returns only 0 or 1, so this branch is reached only if that mapping
            // changes without this method changing too.
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.v holder, int position) {
        if (holder instanceof VHItem) {
            String note = getItem(position);
            // TextUtils.isEmpty treats null and "" alike, so either hides the image; setText still
            // runs so a recycled row does not keep its old text.
            if (!TextUtils.isEmpty(note)) {
                ((VHItem) holder).profileImage.setVisibility(View.VISIBLE);
            } else {
                ((VHItem) holder).profileImage.setVisibility(View.GONE);
            }
            ((VHItem) holder).suggestion.setText(note);
        } else if (holder instanceof VHHeader) {
            // The delete button is shown only when at least one suggestion is non-empty
            boolean validSuggestion = false;
            // For example, with ["", "abc"] the loop stops at "abc" and the button is shown; with
            // ["", ""] or an empty list it stays hidden.
            for (String suggestion : mSuggestions) {
                if (!TextUtils.isEmpty(suggestion)) {
                    validSuggestion = true;
                    break;
                }
            }
            ((VHHeader) holder).button.setVisibility(validSuggestion ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 suggestions give 4 rows, the extra one being the header at position 0; an
        // empty list still shows the header.
        return mSuggestions.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isPositionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    class VHItem extends RecyclerView.v implements View.OnClickListener {
        TextView suggestion;
        ImageView profileImage;
        public VHItem(View itemView) {
            super(itemView);
            suggestion = (TextView)itemView.findViewById(R.id.textView_suggestion);
            profileImage = (ImageView)itemView.findViewById(R.id.imageView_suggestion_profile);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The position and the string are read from the same layout position, so the
                // listener gets the string shown in the clicked row.
                mListener.onItemClick(getLayoutPosition(), getItem(getLayoutPosition()));
            }
        }
    }

    class VHHeader extends RecyclerView.v implements View.OnClickListener {
        ImageView button;

        public VHHeader(View itemView) {
            super(itemView);
            button = (ImageView)itemView.findViewById(R.id.deleteSuggestionImage);
            button.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // A header click reports position 0 and getItem(0), which is "", so the listener
                // can tell it apart from any non-empty suggestion.
                mListener.onItemClick(getLayoutPosition(), getItem(getLayoutPosition()));
            }
        }
    }

    private String getItem(int position) {
        // Returns "" for the header and any negative position instead of indexing the list, which
        // would otherwise read index -1 or below.
        if (position <= 0) {
            return "";
        } else {
            // For example, position 2 reads mSuggestions.get(1).
            return mSuggestions.get(position - 1);
        }
    }

    public void setOnItemClickListener(SuggestionsRecyclerAdapter.OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * url receives the row's suggestion string, or "" for the header.
         */
        void onItemClick(int position, String url);
    }

}
