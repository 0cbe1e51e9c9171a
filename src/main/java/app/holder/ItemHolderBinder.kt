package app.holder

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

/**
 * The list adapter that the question detail screen and the feed's item manager fill with rows:
 * a groupie GroupAdapter (clear, addAll, notifyDataSetChanged) to which subclasses add rows one by
 * one with addItem.
 */
open class ItemHolderBinder : GroupAdapter<ViewHolder>() {

    fun addItem(item: Item<*>) {
        add(item)
    }
}
