package contentpaste

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

/**
 * The app's list adapter over groupie items.
 */
open class BookmarkAdapter : GroupAdapter<ViewHolder>() {

    /**
     * Shows the given list in place of the current one; entries that are not list items are
     * skipped.
     */
    fun submitItems(items: List<Any>) {
        update(items.filterIsInstance<Item<*>>())
    }

    /** Rebinds every row. */
    fun notifyChanged() {
        notifyDataSetChanged()
    }
}
