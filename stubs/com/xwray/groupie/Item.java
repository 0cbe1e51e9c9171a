// Stand-in for Groupie's com.xwray.groupie.Item (the Groupie list library is not served): one row of
// a GroupAdapter, with its layout, id, holder creation and binding.
package com.xwray.groupie;

import android.view.View;

import java.util.concurrent.atomic.AtomicLong;

public abstract class Item<VH extends ViewHolder> implements Group {
    private static final AtomicLong NEXT_ID = new AtomicLong(0);

    private final long id;
    private GroupAdapter<?> adapter;

    /** Items made without an id get distinct negative ones. */
    public Item() {
        this(NEXT_ID.decrementAndGet());
    }

    public Item(long id) {
        this.id = id;
    }

    public abstract int getLayout();

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Item getItem(int position) {
        return this;
    }

    public abstract void bind(VH viewHolder, int position);

    @SuppressWarnings("unchecked")
    public VH createViewHolder(View itemView) {
        return (VH) new ViewHolder(itemView);
    }

    public void unbind(VH viewHolder) {
        viewHolder.unbind();
    }

    /** Remembers the adapter that shows this item, so that notifyChanged can rebind its row. */
    void attach(GroupAdapter<?> adapter) {
        this.adapter = adapter;
    }

    /** Rebinds this item's row, if an adapter shows it. */
    public void notifyChanged() {
        if (adapter != null) {
            int position = adapter.getAdapterPosition(this);
            if (position >= 0) {
                adapter.notifyItemChanged(position);
            }
        }
    }

    public long getId() {
        return id;
    }
}
