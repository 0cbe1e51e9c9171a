package events;

import viewholder.BaseViewHolder;

/**
 * Callbacks for a view holder being created and destroyed.
 */
public interface ItemListener {
    void onCreate(BaseViewHolder baseViewHolder);

    void onDestroy(BaseViewHolder baseViewHolder);
}
