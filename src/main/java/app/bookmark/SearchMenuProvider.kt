/*
 * Drives the options menu for two screens, chosen by data: 1 for a question detail fragment and 2
 * for a question edit fragment. The host calls onCreateMenu to inflate the menu, onPrepareMenu to
 * refresh item state and click handlers, and onMenuItemSelected for taps. For value 2,
 * onCreateMenu stores the next button and its alert view in the edit fragment, and onPrepareMenu
 * later wires listeners onto those stored views, so creation has to come first. For value 1,
 * sharing depends on the comment composer state and is logged once the chooser starts.
 */
package app.bookmark

import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import app.analytics.ShareButtonLogs
import app.premium3.PremiumClickHandler
import app.pronounce.QuestionEditClickListener
import app.pronounce.QuestionEditFragment
import app.util5.AppUtils
import com.bratetra.alrovio.R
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
        // Any value other than 1 or 2 changes nothing in this method.
        when (data) {
            // Data 0 (bookmarks) and the other values (user content), which no own file passes,
            // stand in SearchMenuProviderLibraryParts.kt.
            1 -> {
                // The cast is unchecked, so with value 1 a fragment of another type throws
                // ClassCastException.
                val questionDetail = fragment as QuestionDetailFragment
                // Sharing is disabled while the input bar is shown with recording hidden or its button enabled
                val share = !ViewUtils.isVisible(questionDetail.binding.commentComposeContainer) ||
                    (!ViewUtils.isVisible(questionDetail.binding.audioRecorder.recordingButton) &&
                        !questionDetail.binding.answerSendButton.isEnabled)

                // Example: composer visible, recording button hidden and send button enabled gives
                // false, so share is disabled. The null check skips the update when the menu has
                // no share item, such as when onCreateMenu did not inflate for a logged-out user.
                menu.findItem(R.id.action_share)?.run {
                    isEnabled = share
                }
            }
            2 -> {
                val editFragment = fragment as QuestionEditFragment
                // These views stay null until onCreateMenu has stored them, and a null view gets
                // no listener.
                editFragment.thumbnailView?.run {
                    setOnClickListener(QuestionEditClickListener(editFragment, 13))
                    ViewUtils.show(this)
                }
                editFragment.submitButton?.run {
                    setOnClickListener(PremiumClickHandler(editFragment, this, 5))
                }
            }
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning true marks the tap as handled; value 2 and unknown items return false so that
        // other handlers can act.
        return when (data) {
            1 -> {
                val questionDetail = fragment as QuestionDetailFragment
                when (menuItem.itemId) {
                    android.R.id.home -> {
                        (questionDetail.activity as? QuestionDetailActivity)?.onBackPressedDispatcher?.onBackPressed()
                        true
                    }
                    R.id.action_share -> {
                        val shareIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, QuestionDetailFragment.buildShareText(questionDetail))
                        }
                        // The share text is built twice, once for the intent and once here; when
                        // it is empty, no chooser opens, nothing is logged and false is returned.
                        if (QuestionDetailFragment.buildShareText(questionDetail).isNotEmpty()) {
                            questionDetail.startActivity(Intent.createChooser(shareIntent, ""))
                            AppUtils.postEvent(ShareButtonLogs(ShareButtonLogs.Params(questionDetail.question.id)))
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
            // Data 0 (bookmarks) and the other values (user content), which no own file passes,
            // stand in SearchMenuProviderLibraryParts.kt.
            1 -> {
                // A logged-out user keeps the current menu; otherwise the menu is cleared so that
                // the detail menu replaces any earlier items.
                if (!(fragment as QuestionDetailFragment).isNotLoggedIn()) {
                    menu.clear()
                    menuInflater.inflate(R.menu.menu_question_detail, menu)
                }
            }
            2 -> {
                menuInflater.inflate(R.menu.menu_next, menu)
                val item = menu.findItem(R.id.action_next)
                val editFragment = fragment as QuestionEditFragment
                // Both views come from the action view of action_next; if it has none, both fields
                // become null and onPrepareMenu skips them.
                editFragment.submitButton = item.actionView?.findViewById(R.id.next_button)
                editFragment.thumbnailView = item.actionView?.findViewById(R.id.next_button_alert)
            }
        }
    }
}
