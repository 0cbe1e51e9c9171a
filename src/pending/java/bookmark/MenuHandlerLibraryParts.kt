/*
 * Fills, updates and handles the options menu for owner, with mode deciding which fragment type
 * owner is cast to and which menu applies. The menu host calls onCreateMenu, then onPrepareMenu
 * before each showing, then onMenuItemSelected on a tap. In mode 2 the buttons found in
 * onCreateMenu are stored on the fragment and only get click listeners in onPrepareMenu, so that
 * order matters. Modes other than 1 and 2 add nothing and handle no item.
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
import androidx.core.view.MenuProvider
import executors.ViewUtils

/**
 * The modes of [MenuHandler] whose mode no own file passes (only QuestionListFragment's 3, and the
 * bookmark search menu's 0, are passed): 1, the question detail menu of another version
 * (QuestionDetailFragment.isReadOnly/shareText exist nowhere; the built fragment uses
 * app.bookmark.SearchMenuProvider(this, 1)), and 2, the next button of app.practice.QuestionEditFragment,
 * which exists nowhere. Moved here as they stood; this file stays out of the build.
 */
class MenuHandlerLibraryParts(val owner: Fragment, val mode: Int) : MenuProvider {
    /**
     * Returns true for home and for a share that starts. Anything else returns false, so other
     * menu handlers may take the item.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) : Boolean {
        when(mode) {
            1 -> {
                // owner must be the fragment type its mode expects, or this cast throws
                // ClassCastException.
                val fragment = owner as QuestionDetailFragment
                var returnValue = false
                when (menuItem.itemId) {
                    // The back press goes through the activity's dispatcher only when the host is
                    // a QuestionDetailActivity, but home counts as handled either way.
                    android.R.id.home -> {
                        (fragment.activity as? QuestionDetailActivity)?.onBackPressedDispatcher?.onBackPressed()
                        returnValue = true
                    }
                    R.id.action_share -> {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        intent.putExtra(Intent.EXTRA_TEXT, QuestionDetailFragment.shareText(fragment))
                        // With empty share text no chooser starts, nothing is logged and the item
                        // is reported unhandled.
                        if (QuestionDetailFragment.shareText(fragment).length > 0) {
                            fragment.startActivity(Intent.createChooser(intent, ""))
                            val questionId = fragment.questionEntity.id
                            // This is logged right after the chooser opens, so it records the tap
                            // with the question id, not a finished share.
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
            1 -> {
                // A read-only fragment keeps whatever menu it has. Otherwise clear comes first, so
                // items from an earlier inflation do not pile up.
                if (!(owner as QuestionDetailFragment).isReadOnly) {
                    menu.clear()
                    menuInflater.inflate(R.menu.menu_question_detail, menu)
                }
            }
            2 -> {
                menuInflater.inflate(R.menu.menu_next, menu)
                // Both buttons live in action_next's action view; if it has none, both fields
                // become null.
                val menuItem = menu.findItem(R.id.action_next)
                val fragment = owner as QuestionEditFragment
                fragment.submitButton = menuItem.actionView?.findViewById<Button>(R.id.next_button)
                fragment.imageIcon = menuItem.actionView?.findViewById<ImageView>(R.id.next_button_alert)
            }
        }
    }

    override fun onPrepareMenu(menu: Menu) {
        when(mode) {
            1 -> {
                val fragment = owner as QuestionDetailFragment
                // Share stays on unless the content is visible and either the recording button
                // shows or sending is enabled. With content visible, recording hidden and send
                // disabled, it stays on.
                var itemShare = true
                if (ViewUtils.isVisible(fragment.binding.content.root)) {
                    itemShare = !ViewUtils.isVisible(fragment.binding.content.recordingButton)
                    if (fragment.binding.content.sendButton.isEnabled) {
                        itemShare = false
                    }
                }
                val shareItem = menu.findItem(R.id.action_share)
                // findItem returns null when the detail menu was not inflated, as onCreateMenu
                // skips it for a read-only fragment.
                if (null != shareItem) shareItem.setEnabled(itemShare)
            }
            2 -> {
                val fragment = owner as QuestionEditFragment
                // Listeners are set here on every prepare rather than in onCreateMenu, and fields
                // that onCreateMenu left null are skipped.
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
        }
    }
}
