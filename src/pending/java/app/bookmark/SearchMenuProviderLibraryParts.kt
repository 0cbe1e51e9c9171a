/*
 * Sets up a search action in the options menu for one of two screens, chosen by data: 0 treats the
 * fragment as a BookmarkFragment, and any other value treats it as a UserContentFragment.
 * onCreateMenu inflates menu_search_qab and stores the item's SearchView in the fragment's
 * searchView field. onPrepareMenu reads that field back to set the hint and listeners, so it does
 * nothing while searchView is still null. For user content, both steps act only when the signed-in
 * user's id equals the fragment's userId and contentType is "question" or "bookmark".
 */
package app.bookmark

// Library parts of the merged SearchMenuProvider, moved here as they stood: the menu cases whose data
// value no own file passes (0, the bookmark screen; any other value, the user-content screen). This
// file stays out of the build.

import android.content.Intent
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import app.analytics.ShareButtonLogs
import app.audio.DismissHolder
import app.menu.ClickDispatcher
import app.premium3.PremiumClickHandler
import app.pronounce.QuestionEditClickListener
import app.pronounce.QuestionEditFragment
import app.symero.CallbackAdapter
import app.usercontent.MenuClickListener
import app.usercontent.SearchCloseListener
import app.usercontent.SearchQueryListener
import app.usercontent.UserContentFragment
import app.util5.AppUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import executors.ViewUtils

/**
 * data must be 0 for a BookmarkFragment and any other value for a UserContentFragment, because
 * each method casts fragment on that basis; a mismatch throws ClassCastException.
 */
internal class SearchMenuProviderLibraryParts(
    private val fragment: Fragment,
    private val data: Int
) {

    fun onPrepareMenu(menu: Menu) {
        when (data) {
            0 -> {
                val bookmarkFragment = fragment as BookmarkFragment
                bookmarkFragment.searchView?.run {
                    queryHint = bookmarkFragment.getString(R.string.search_placeholder_bookmarks)
                    setOnSearchClickListener(ClickDispatcher(this, bookmarkFragment, 18))
                    setOnCloseListener(DismissHolder(this, bookmarkFragment, 26))
                    setOnQueryTextListener(CallbackAdapter(bookmarkFragment, 8))
                }
            }
            else -> {
                val contentFragment = fragment as UserContentFragment
                contentFragment.searchView?.also { view ->
                    val entity = contentFragment.currentUser
                    // Search is only configured on the user's own content page: a null currentUser
                    // or a different id leaves the menu as it is.
                    if (entity != null && entity.id == contentFragment.userId) {
                        // TextUtils.isEmpty covers both null and "" and skips setup, as does any
                        // contentType other than these two values.
                        if (!TextUtils.isEmpty(contentFragment.contentType)) if (contentFragment.contentType == "question" || contentFragment.contentType == "bookmark") {
                            if (contentFragment.contentType == "bookmark") {
                                // Without premium eligibility the item loses its SearchView action
                                // view, so a tap becomes a plain menu click handled by
                                // MenuClickListener. That click uses case 0 here for bookmarks,
                                // and case 1 below for questions.
                                if (!UserPref.eligiblePremiumFeatures()) {
                                    // findItem relies on onCreateMenu having inflated
                                    // menu_search_qab under the same user and contentType checks.
                                    val item = menu.findItem(R.id.menu_search_qab)
                                    item.actionView = null
                                    item.setOnMenuItemClickListener(MenuClickListener(contentFragment, 0))
                                } else {
                                    // With premium, the SearchView stays on the item and starts
                                    // collapsed to its icon. It gets the bookmark hint and the
                                    // same click, close and query listeners as the question
                                    // branch.
                                    view.queryHint = contentFragment.getString(R.string.search_placeholder_bookmarks)
                                    view.isIconifiedByDefault = true
                                    view.setOnSearchClickListener(PremiumClickHandler(view, contentFragment, 7))
                                    view.setOnCloseListener(SearchCloseListener(contentFragment))
                                    view.setOnQueryTextListener(SearchQueryListener(contentFragment, 3))
                                }
                            } else {
                                if (!UserPref.eligiblePremiumFeatures()) {
                                    val item = menu.findItem(R.id.menu_search_qab)
                                    item.actionView = null
                                    item.setOnMenuItemClickListener(MenuClickListener(contentFragment, 1))
                                } else {
                                    view.queryHint = contentFragment.getString(R.string.search_placeholder_questions)
                                    view.isIconifiedByDefault = true
                                    view.setOnSearchClickListener(PremiumClickHandler(view, contentFragment, 7))
                                    view.setOnCloseListener(SearchCloseListener(contentFragment))
                                    view.setOnQueryTextListener(SearchQueryListener(contentFragment, 3))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        when (data) {
            0 -> {
                menuInflater.inflate(R.menu.menu_search_qab, menu)
                val bookmarkFragment = fragment as BookmarkFragment
                // Assumes the item's action view is a SearchView. Storing it here is what lets
                // onPrepareMenu configure it later.
                bookmarkFragment.searchView = menu.findItem(R.id.menu_search_qab).actionView as SearchView
            }
            else -> {
                val contentFragment = fragment as UserContentFragment
                // A null currentUser when the menu is created skips the search menu, as in
                // onPrepareMenu.
                val entity = contentFragment.currentUser
                // Repeats onPrepareMenu's ownership and contentType checks, so the menu is only
                // inflated where the prepare step can find the item.
                if (entity != null && entity.id == contentFragment.userId) {
                    if (!TextUtils.isEmpty(contentFragment.contentType)) {
                        when {
                            contentFragment.contentType == "question" || contentFragment.contentType == "bookmark" -> {
                                menuInflater.inflate(R.menu.menu_search_qab, menu)
                                contentFragment.searchView = menu.findItem(R.id.menu_search_qab).actionView as SearchView
                            }
                        }
                    }
                }
            }
        }
    }
}
