package app.ui.qab

import android.widget.TextView
import androidx.fragment.app.ListFragment

/**
 * List screen base: a [ListFragment] that keeps the text view of its empty state, which
 * subclasses find in their own layout and set to the message of an empty list.
 */
open class BaseListFragment : ListFragment() {
    var emptyText: TextView? = null
}
