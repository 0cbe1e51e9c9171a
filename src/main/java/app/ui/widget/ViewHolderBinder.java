/*
 * Contract for creating a BaseViewHolder from a RecyclerView, giving the item id at a position,
 * and binding a holder to a position.
 */
package app.ui.widget;

import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseViewHolder;

public interface ViewHolderBinder {
    BaseViewHolder createViewHolder(RecyclerView recyclerView);

    long getItemId(int position);

    void onBindViewHolder(BaseViewHolder holder, int position);
}
