/*
 * Forwards AdapterView item clicks to the fragment's onListItemClick, casting the parent to
 * ListView and requiring a non-null clicked view.
 */
package question.ui

import android.view.View
import android.widget.AdapterView
import android.widget.ListView

class QuestionItemClickListener(@JvmField val fragment: BaseListFragment) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.onListItemClick(parent as ListView, view!!, position, id)
    }
}
