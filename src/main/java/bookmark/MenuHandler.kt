/*
 * Supplies the options menu for two fragment kinds chosen by mode: mode 0 serves BookmarkFragment
 * and any other mode serves QuestionListFragment. onCreateMenu inflates the search menu and stores
 * its SearchView on the fragment, and onPrepareMenu later reads that stored view to set its hint
 * and listeners, so preparing depends on creation having run first. For question lists the search
 * item is added only when fragment.user's id equals fragment.userId and the type is question or
 * bookmark. Without premium features, the search view is removed and a billing click handler takes
 * its place.
 */
package bookmark

import tracking.Analytics
import android.content.Intent
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import app.activitylist.RefreshListener2
import app.bookmark.BookmarkFragment
import app.analytics.ShareButtonLogs
import app.callbacks.ClickDispatcher
import app.events2.CallbackDispatcher
import app.practice.RecordingClickListener
import app.questionlist.BillingMenuClickListener
import app.questionlist.LoadingDialogListener
import app.questionlist.QuestionListFragment
import app.questionlist.SearchQueryListener
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import androidx.core.view.MenuProvider
import executors.ViewUtils

class MenuHandler(val owner: Fragment, val mode: Int) : MenuProvider {
    /**
     * Every mode returns false, so no item selection is consumed here.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) : Boolean {
        when(mode) {
            else -> return false
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        when(mode) {
            0 -> {
                menuInflater.inflate(R.menu.menu_search_qab, menu)
                // The cast throws ClassCastException if mode 0 is paired with any fragment other
                // than BookmarkFragment.
                val fragment = owner as BookmarkFragment
                // Stored so onPrepareMenu configures this same SearchView; the cast requires the
                // menu item's action view to be a SearchView.
                fragment.searchView = menu.findItem(R.id.menu_search_qab).actionView as SearchView
            }
            else -> {
                val fragment = owner as QuestionListFragment
                // Throws NullPointerException when user is null, while onPrepareMenu tests the
                // same field for null instead.
                val user = fragment.user!!
                when {
                    // TextUtils.isEmpty also treats a null type as empty. Example: userId 5,
                    // user.id 5 and type "bookmark" inflate the menu; type "answer" or user.id 6
                    // add no search item.
                    user.id == fragment.userId && !TextUtils.isEmpty(fragment.type)
                            && (fragment.type == "question" || fragment.type == "bookmark") -> {
                        menuInflater.inflate(R.menu.menu_search_qab, menu)
                        fragment.searchView = menu.findItem(R.id.menu_search_qab).actionView as SearchView
                    }
                }
            }
        }
    }

    /**
     * Configures the SearchView stored by onCreateMenu; with none stored, nothing happens.
     */
    override fun onPrepareMenu(menu: Menu) {
        when(mode) {
            0 -> {
                val fragment = owner as BookmarkFragment
                val searchView = fragment.searchView
                // Null when onCreateMenu did not inflate the search menu, in which case no hint or
                // listeners are set.
                if (null != searchView) {
                    searchView.queryHint = fragment.getString(R.string.search_placeholder_bookmarks)
                    // Search open, close and query text events are each routed back to the
                    // fragment through these listeners.
                    searchView.setOnSearchClickListener(ClickDispatcher(searchView, fragment, 4))
                    searchView.setOnCloseListener(RefreshListener2(searchView, fragment, 11))
                    searchView.setOnQueryTextListener(CallbackDispatcher(fragment, 3))
                }
            }
            else -> {
                val fragment = owner as QuestionListFragment
                val searchView = fragment.searchView
                if (null != searchView) {
                    val user = fragment.user
                    // Repeats the onCreateMenu condition so listeners are set only for the same
                    // user and types that received the search item.
                    if (null != user && user.id == fragment.userId && !TextUtils.isEmpty(fragment.type) && (fragment.type == "question" || fragment.type == "bookmark")) {
                        if (fragment.type == "bookmark") {
                            // Without premium features the action view is cleared and a tap goes
                            // to BillingMenuClickListener; the early return skips the hint and
                            // listener setup below.
                            if (!UserPref.eligiblePremiumFeatures()) {
                                val searchMenuItem = menu.findItem(R.id.menu_search_qab)
                                searchMenuItem.setActionView(null as View?)
                                // The bookmark branch passes 0 and the question branch passes 1 to
                                // the same listener class.
                                searchMenuItem.setOnMenuItemClickListener(BillingMenuClickListener(fragment, 0))
                                return
                            }
                            searchView.queryHint = fragment.getString(R.string.search_placeholder_bookmarks)
                        } else {
                            if (!UserPref.eligiblePremiumFeatures()) {
                                val searchMenuItem2 = menu.findItem(R.id.menu_search_qab)
                                searchMenuItem2.setActionView(null as View?)
                                searchMenuItem2.setOnMenuItemClickListener(BillingMenuClickListener(fragment, 1))
                                return
                            }
                            searchView.queryHint = fragment.getString(R.string.search_placeholder_questions)
                        }
                        // Reached only with premium features; the view starts collapsed to its
                        // icon.
                        searchView.setIconifiedByDefault(true)
                        searchView.setOnSearchClickListener(ClickDispatcher(searchView, fragment, 23))
                        // Closing the search is handed to LoadingDialogListener, and query text to
                        // SearchQueryListener.
                        searchView.setOnCloseListener(LoadingDialogListener(fragment))
                        searchView.setOnQueryTextListener(SearchQueryListener(fragment, 3))
                    }
                }
            }
        }
    }
}
