/*
 * Callbacks fired when a RecyclerView view holder is created and when it is destroyed.
 */
package events;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public interface ItemListener {
    void onCreate(ViewHolder baseViewHolder);

    void onDestroy(ViewHolder baseViewHolder);
}
