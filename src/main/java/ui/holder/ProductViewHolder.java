/*
 * View holder for a row view; the constructor leaves the public, non-final titleView field null.
 */
package ui.holder;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class ProductViewHolder extends BaseViewHolder {
    public TextView titleView;

    public ProductViewHolder(View view) {
        super(view);
    }
}
