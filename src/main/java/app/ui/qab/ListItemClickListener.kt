/*
 * Adapts list item clicks to the fragment's onListItemClick, casting the adapter view to ListView
 * and requiring a non-null clicked view.
 */
package app.ui.qab

import android.view.View
import android.widget.AdapterView
import android.widget.ListView

class ListItemClickListener(val fragment: BaseListFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, j: Long) {
        fragment.onListItemClick(adapterView as ListView, view!!, i, j)
    }
}
