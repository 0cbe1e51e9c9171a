/*
 * Holds an item view plus a TextView field that the constructor leaves null for callers to fill.
 */
package app.menu;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class TextViewHolder extends BaseViewHolder {
    public TextView textView;

    public TextViewHolder(View itemView) {
        super(itemView);
    }
}
