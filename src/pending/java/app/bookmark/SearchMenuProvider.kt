package app.bookmark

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
 * Menu provider shared by several screens; [data] selects the screen that [fragment] belongs to.
 */
internal class SearchMenuProvider(
    private val fragment: Fragment,
    private val data: Int
) : MenuProvider {

    override fun onPrepareMenu(menu: Menu) {
        // Each branch casts fragment to its screen's type, so a data value that doesn't match the
        // fragment throws ClassCastException.
        when (data) {
            0 -> {
                val bookmarkFragment = fragment as BookmarkFragment
                // searchView is assigned in onCreateMenu; while it is null, nothing is wired.
                bookmarkFragment.searchView?.run {
                    queryHint = bookmarkFragment.getString(R.string.search_placeholder_bookmarks)
                    setOnSearchClickListener(ClickDispatcher(this, bookmarkFragment, 18))
                    setOnCloseListener(DismissHolder(this, bookmarkFragment, 26))
                    setOnQueryTextListener(CallbackAdapter(bookmarkFragment, 8))
                }
            }
            1 -> {
                val questionDetail = fragment as QuestionDetailFragment
                // Sharing is disabled while the input bar is shown with recording hidden or its button enabled
                val share = !ViewUtils.isVisibleOnScreen(questionDetail.binding.inputBar.root) ||
                    (!ViewUtils.isVisibleOnScreen(questionDetail.binding.inputBar.recordingButton) &&
                        !questionDetail.binding.inputBar.sendButton.isEnabled)

                // Logged-out users never get menu_question_detail inflated, so the share item may
                // be absent.
                menu.findItem(R.id.action_share)?.run {
                    isEnabled = share
                }
            }
            2 -> {
                val editFragment = fragment as QuestionEditFragment
                // Both views come from the action view found in onCreateMenu and stay null without
                // it.
                editFragment.thumbnailView?.run {
                    setOnClickListener(QuestionEditClickListener(editFragment, 13))
                    ViewUtils.show(this)
                }
                editFragment.submitButton?.run {
                    setOnClickListener(PremiumClickHandler(editFragment, this, 5))
                }
            }
            else -> {
                // Covers every data value other than 0, 1 and 2.
                val contentFragment = fragment as UserContentFragment
                contentFragment.searchView?.also { view ->
                    val entity = contentFragment.currentUser
                    // Search is offered only on the signed-in user's own list; a null currentUser
                    // skips it here.
                    if (entity != null && entity.id == contentFragment.userId) {
                        if (!TextUtils.isEmpty(contentFragment.contentType)) if (contentFragment.contentType == "question" || contentFragment.contentType == "bookmark") {
                            if (contentFragment.contentType == "bookmark") {
                                if (!UserPref.eligiblePremiumFeatures()) {
                                    // The item exists because onCreateMenu inflates it under the
                                    // same user and content-type checks.
                                    val item = menu.findItem(R.id.menu_search_qab)
                                    // Dropping the action view makes the item a plain button
                                    // handled by MenuClickListener.
                                    item.actionView = null
                                    item.setOnMenuItemClickListener(MenuClickListener(contentFragment, 0))
                                } else {
                                    view.queryHint = contentFragment.getString(R.string.search_placeholder_bookmarks)
                                    view.isIconifiedByDefault = true
                                    // Both content types share these listeners; only the hint and
                                    // the MenuClickListener mode differ.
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

    /**
     * Only mode 1 handles selections; false lets other handlers receive the item.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (data) {
            1 -> {
                val questionDetail = fragment as QuestionDetailFragment
                when (menuItem.itemId) {
                    // Returns true even when the activity is not a QuestionDetailActivity and no
                    // back press happens.
                    android.R.id.home -> {
                        (questionDetail.activity as? QuestionDetailActivity)?.onBackPressedDispatcher?.onBackPressed()
                        true
                    }
                    R.id.action_share -> {
                        val shareIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, QuestionDetailFragment.buildShareText(questionDetail))
                        }
                        // With empty share text no chooser opens, nothing is logged and the item
                        // is not consumed.
                        if (QuestionDetailFragment.buildShareText(questionDetail).isNotEmpty()) {
                            questionDetail.startActivity(Intent.createChooser(shareIntent, ""))
                            // The click is logged only after the chooser has been started.
                            AppUtils.postEvent(ShareButtonLogs(ShareButtonLogs.ShareButtonClickParams(questionDetail.question.id)))
                            true
                        } else false
                    }
                    else -> false
                }
            }
            else -> false
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        when (data) {
            0 -> {
                menuInflater.inflate(R.menu.menu_search_qab, menu)
                val bookmarkFragment = fragment as BookmarkFragment
                // onPrepareMenu relies on this reference, and the action view must be a SearchView
                // or the cast throws.
                bookmarkFragment.searchView = menu.findItem(R.id.menu_search_qab).actionView as SearchView
            }
            1 -> {
                // Clearing first leaves only menu_question_detail items, and only for logged-in
                // users.
                if (!(fragment as QuestionDetailFragment).isNotLoggedIn()) {
                    menu.clear()
                    menuInflater.inflate(R.menu.menu_question_detail, menu)
                }
            }
            2 -> {
                menuInflater.inflate(R.menu.menu_next, menu)
                val item = menu.findItem(R.id.action_next)
                val editFragment = fragment as QuestionEditFragment
                // Safe calls leave both fields null when the item has no action view.
                editFragment.submitButton = item.actionView?.findViewById(R.id.next_button)
                editFragment.thumbnailView = item.actionView?.findViewById(R.id.next_button_alert)
            }
            else -> {
                val contentFragment = fragment as UserContentFragment
                // Throws if currentUser is null when the menu is created, although onPrepareMenu
                // tolerates null.
                val entity = contentFragment.currentUser!!
                if (entity.id == contentFragment.userId) {
                    if (!TextUtils.isEmpty(contentFragment.contentType)) {
                        when {
                            // Any other content type gets no search menu.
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
