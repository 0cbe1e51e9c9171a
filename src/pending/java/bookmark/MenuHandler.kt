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
import app.practice.QuestionEditFragment
import app.practice.RecordingClickListener
import app.questionlist.BillingMenuClickListener
import app.questionlist.LoadingDialogListener
import app.questionlist.QuestionListFragment
import app.questionlist.SearchQueryListener
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import androidx.core.view.MenuProvider as MenuCallbacks
import executors.ViewUtils

class MenuHandler(val owner: Fragment, val mode: Int) : MenuCallbacks {
    override fun onMenuItemSelected(menuItem: MenuItem) : Boolean {
        when(mode) {
            1 -> {
                // Only mode 1 handles item selection. Every other mode reports items as unhandled.
                val fragment = owner as QuestionDetailFragment
                var returnValue = false
                when (menuItem.itemId) {
                    android.R.id.home -> {
                        (fragment.activity as? QuestionDetailActivity)?.onBackPressedDispatcher?.onBackPressed()
                        returnValue = true
                    }
                    R.id.action_share -> {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        intent.putExtra(Intent.EXTRA_TEXT, QuestionDetailFragment.shareText(fragment))
                        // The chooser opens, the share is logged and the item counts as handled
                        // only when there is text to share. Empty text falls through as unhandled.
                        if (QuestionDetailFragment.shareText(fragment).length > 0) {
                            fragment.startActivity(Intent.createChooser(intent, ""))
                            val questionId = fragment.questionEntity.id
                            Analytics.track(ShareButtonLogs(ShareButtonLogs.ShareButtonClickParams(questionId)))
                            returnValue = true
                        }
                    }
                    else -> {}
                }
                return returnValue
            }
            else -> return false
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        when(mode) {
            0 -> {
                menuInflater.inflate(R.menu.menu_search_qab, menu)
                val fragment = owner as BookmarkFragment
                // Keeps the search view so onPrepareMenu can attach its listeners. The cast fails
                // if the layout's action view is not a SearchView.
                fragment.searchView = menu.findItem(R.id.menu_search_qab).actionView as SearchView
            }
            1 -> {
                // Read-only mode keeps whatever menu is already there. Otherwise clear first so
                // items aren't duplicated when this fragment inflates its own menu.
                if (!(owner as QuestionDetailFragment).isReadOnly) {
                    menu.clear()
                    menuInflater.inflate(R.menu.menu_question_detail, menu)
                }
            }
            2 -> {
                menuInflater.inflate(R.menu.menu_next, menu)
                val menuItem = menu.findItem(R.id.action_next)
                val fragment = owner as QuestionEditFragment
                // The action view may be absent, leaving these null. onPrepareMenu checks for null
                // before using them.
                fragment.submitButton = menuItem.actionView?.findViewById<Button>(R.id.next_button)
                fragment.imageIcon = menuItem.actionView?.findViewById<ImageView>(R.id.next_button_alert)
            }
            else -> {
                val fragment = owner as QuestionListFragment
                // Throws if the user isn't loaded yet when the menu is created.
                val user = fragment.user!!
                when {
                    // The search menu appears only on the user's own question or bookmark list.
                    user.id == fragment.userId && !TextUtils.isEmpty(fragment.type)
                            && (fragment.type == "question" || fragment.type == "bookmark") -> {
                        menuInflater.inflate(R.menu.menu_search_qab, menu)
                        fragment.searchView = menu.findItem(R.id.menu_search_qab).actionView as SearchView
                    }
                }
            }
        }
    }

    override fun onPrepareMenu(menu: Menu) {
        when(mode) {
            0 -> {
                val fragment = owner as BookmarkFragment
                val searchView = fragment.searchView
                // The search view is null when onCreateMenu didn't inflate the search item.
                if (null != searchView) {
                    searchView.queryHint = fragment.getString(R.string.search_placeholder_bookmarks)
                    searchView.setOnSearchClickListener(ClickDispatcher(searchView, fragment, 4))
                    searchView.setOnCloseListener(RefreshListener2(searchView, fragment, 11))
                    searchView.setOnQueryTextListener(CallbackDispatcher(fragment, 3))
                }
            }
            1 -> {
                val fragment = owner as QuestionDetailFragment
                var itemShare = true
                // Share stays enabled while the content view is hidden. When it is shown, sharing
                // is disabled while the recording button is hidden or the send button is enabled.
                if (ViewUtils.isVisible(fragment.binding.content.root)) {
                    itemShare = !ViewUtils.isVisible(fragment.binding.content.recordingButton)
                    if (fragment.binding.content.sendButton.isEnabled) {
                        itemShare = false
                    }
                }
                val shareItem = menu.findItem(R.id.action_share)
                // The share item exists only when the non-read-only menu was inflated.
                if (null != shareItem) shareItem.setEnabled(itemShare)
            }
            2 -> {
                val fragment = owner as QuestionEditFragment
                val alertIcon = fragment.imageIcon
                if (null != alertIcon) {
                    alertIcon.setOnClickListener(RecordingClickListener(fragment, 13))
                    ViewUtils.show(alertIcon)
                }
                val nextButton = fragment.submitButton
                if (null != nextButton) {
                    nextButton.setOnClickListener(ClickDispatcher(fragment, nextButton, 21))
                }
            }
            else -> {
                val fragment = owner as QuestionListFragment
                val searchView = fragment.searchView
                if (null != searchView) {
                    val user = fragment.user
                    // Repeats the onCreateMenu condition. Unlike there, user is null-checked here,
                    // so a missing user skips setup instead of throwing.
                    if (null != user && user.id == fragment.userId && !TextUtils.isEmpty(fragment.type) && (fragment.type == "question" || fragment.type == "bookmark")) {
                        if (fragment.type == "bookmark") {
                            if (!UserPref.eligiblePremiumFeatures()) {
                                val searchMenuItem = menu.findItem(R.id.menu_search_qab)
                                // Without premium, the search widget is removed and a tap opens
                                // billing instead. Returning early skips the listener setup below.
                                searchMenuItem.setActionView(null as View?)
                                // The billing listener's second argument is 0 for bookmarks and 1
                                // for questions.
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
                        // Starts collapsed to the search icon.
                        searchView.setIconifiedByDefault(true)
                        searchView.setOnSearchClickListener(ClickDispatcher(searchView, fragment, 23))
                        searchView.setOnCloseListener(LoadingDialogListener(fragment))
                        searchView.setOnQueryTextListener(SearchQueryListener(fragment, 3))
                    }
                }
            }
        }
    }
}
