package app.activitylist

import androidx.appcompat.widget.SearchView
import app.bookmark.BookmarkFragment

/**
 * The search view's close listener, by [kind]: 11 is the bookmark list's search (bookmark.MenuHandler
 * mode 0), which on close goes back to the full list. Returning false lets the search view collapse
 * as usual.
 */
class RefreshListener2(private val searchView: SearchView, private val target: Any, private val kind: Int) : SearchView.OnCloseListener {
    override fun onClose(): Boolean {
        when (kind) {
            11 -> (target as BookmarkFragment).presenter.search("", false)
            else -> throw IllegalArgumentException("RefreshListener2 has no case $kind")
        }
        return false
    }
}
