/*
 * Routes a back press to handling for one screen, chosen by an integer kind, and casts the untyped
 * target to the activity or fragment that kind expects. Most branches finish the screen, step back
 * inside it, or show a confirmation dialog when leaving would drop input. Some set an activity
 * result first so the calling screen can react. Kinds other than 2 to 17 do nothing, and a target
 * that does not match its kind fails the cast with ClassCastException.
 */
package app.callbacks

// Library parts of the R8-merged BackPressedCallback, moved here as they stood in its
// handleOnBackPressed: the kinds 2-17, which no own file passes (the back handling of other
// versions of those screens, which are built with their own callbacks). This file stays out of the build.

import action.SwitchingListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.chooser.PollResultsFragment
import app.dialog.DiscardConfirmDialogFragment
import app.functions.AnswerParamsMapFunction
import logging.ErrorReporter
import app.viewmodel.TutorialAnswerLauncher
import androidx.appcompat.app.AlertDialog
import app.pronounce.QuestionEditFragment
import app.prompts.showTutorialDialog
import app.tutorial.TutorialLauncher
import executors.ViewUtils
import answer.AnswerEditFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.ui.MainActivity
import com.bratetra.alrovio.ui.answeredit.AnswerEditActivity
import com.bratetra.alrovio.ui.billing.BillingActivity
import com.bratetra.alrovio.ui.correction.CorrectionActivity
import com.bratetra.alrovio.ui.correction.CorrectionEditActivity
import com.bratetra.alrovio.ui.countoryselector.CountrySelectorActivity
import com.bratetra.alrovio.ui.follow.FollowListActivity
import com.bratetra.alrovio.ui.loggedout.LoggedOutHomeActivity
import com.bratetra.alrovio.ui.pollresults.PollResultsActivity
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.questionedit.QuestionEditActivity
import com.bratetra.alrovio.ui.signin.SignInActivity
import com.bratetra.alrovio.ui.signup.SignUpActivity
import com.bratetra.alrovio.ui.tutorial.TutorialActivity
import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerActivity
import app.audio.AppPrefs
import app.prompts.showTutorialExitDialog
import app.template.TemplateSelectCallback
import io.TemplateSelectFragment

/**
 * Keeps no state of its own: every decision reads fields of the target passed in, so the same call
 * can act differently as that screen's state changes.
 */
internal object BackPressedCallbackLibraryParts {
    /**
     * Each branch ends the call on its own, and the early returns in kinds 8 and 14 leave the
     * whole method, not just the branch.
     */
    fun handleOnBackPressed(target: Any, kind: Int) {
        when (kind) {
        // Always shows the dialog and never finishes here; whether the activity closes depends on
        // which button the user picks.
        2 -> {
            val activity = target as CorrectionActivity
            val builder = AlertDialog.Builder(activity, R.style.ConfirmDialogTheme)
            builder.setMessage(R.string.correct_cancel_alert_description)
            builder.setPositiveButton(R.string.correct_cancel_alert_continue_title, CancelListener(4)).setNegativeButton(R.string.correct_cancel_alert_close_title, DismissClickListener(activity, 8)).show()
        }
        3 -> {
            val activity = target as CorrectionEditActivity
            val button = activity.submitButton
            // An enabled submit button is taken as a sign of pending edits. A null or disabled
            // button finishes at once without asking.
            if (button != null && button.isEnabled) {
                val builder = AlertDialog.Builder(activity, R.style.ConfirmDialogTheme)
                builder.setMessage(R.string.correct_cancel_alert_description)
                builder.setPositiveButton(R.string.correct_cancel_alert_continue_title, CancelListener(5)).setNegativeButton(R.string.correct_cancel_alert_close_title, DismissClickListener(activity, 9)).show()
            } else {
                activity.finish()
            }
        }
        4 -> (target as CountrySelectorActivity).finish()
        6 -> {
            val activity = target as QuestionDetailActivity
            // The result is set before any finish, so the caller receives the isCountryQuestion
            // extra only when the launch source equals "action_post". When isTutorialPending is
            // false, the press sets at most this result and the screen stays open.
            if (activity.launchSource.value == "action_post") {
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("isCountryQuestion", activity.lazyFlag.value))
            }
            if (activity.isTutorialPending) {
                try {
                    val fragment2 = activity.supportFragmentManager.findFragmentByTag("QuestionDetailFragment")
                    // A pending feedback swallows the press. A missing fragment, or one of another
                    // type, makes the safe call yield null, which passes the != true test, so the
                    // screen leaves.
                    if ((fragment2 as? QuestionDetailFragment)?.isFeedbackPending() != true) {
                        // Finishing the task root alone would empty the task, so MainActivity is
                        // started first.
                        if (activity.isTaskRoot) {
                            activity.startActivity(Intent(activity, MainActivity::class.java))
                            activity.finish()
                        } else {
                            activity.finish()
                        }
                    }
                } catch (throwable: IllegalStateException) {
                    ErrorReporter.e(throwable)
                    try {
                        activity.supportFragmentManager.popBackStackImmediate()
                    } catch (throwable: IllegalStateException) {
                        ErrorReporter.e(throwable)
                    }
                }
            }
        }
        7 -> (target as SignInActivity).finish()
        8 -> {
            val activity = target as AnswerEditActivity
            val fragmentManager = activity.supportFragmentManager
            val fragment = fragmentManager.findFragmentById(R.id.answerEditFragment)
            val fragment2 = fragment as? AnswerEditFragment
            if (fragment2 != null) {
                val rightPanel = fragment2.binding.rightPanel
                // While the right panel shows, back acts on the panel and the activity stays open:
                // it clicks the recording button if that is visible, otherwise it clicks send, but
                // only when send is enabled.
                if (ViewUtils.isVisible(rightPanel.root)) {
                    if (ViewUtils.isVisible(rightPanel.recordingButton)) {
                        rightPanel.recordingButton.callOnClick()
                    } else {
                        if (rightPanel.sendButton.isEnabled) {
                            rightPanel.sendButton.callOnClick()
                        }
                    }
                    return
                }
                val presenter = fragment2.presenter
                // Leaving without asking needs all of these: no media id or path, and edit text
                // equal to pendingPath. For example, pendingPath "abc" with text "abc" finishes,
                // while text "abcd" shows the dialog.
                if (presenter.imageId == null && presenter.audioId == null && presenter.videoId == null
                    && TextUtils.isEmpty(presenter.imagePath) && TextUtils.isEmpty(presenter.audioPath)) {
                    val path = presenter.pendingPath
                    val editText = (presenter.view as AnswerEditFragment).binding.answerEditText
                    if (path == editText.text.toString()) {
                        activity.finish()
                        return
                    }
                }
                val dialogFragment = DiscardConfirmDialogFragment()
                // The Bundle must exist before requireArguments, which throws when arguments are
                // null. The dialog is shown on the host activity's fragment manager under the tag
                // "BackConfirmationDialog".
                dialogFragment.arguments = Bundle()
                dialogFragment.requireArguments().putInt("message_key", R.string.answer_edit_confirmation_edited_message)
                dialogFragment.callback = SwitchingListener(fragment2, 26)
                dialogFragment.show(fragment2.requireActivity().supportFragmentManager, "BackConfirmationDialog")
            } else activity.finish()
        }
        9 -> {
            val activity = target as SignUpActivity
            // When isBackEnabled is false, the press is ignored and the screen stays.
            if (activity.isBackEnabled) {
                // With no fragment back stack entries, LoggedOutHomeActivity is started with the
                // given flags before finishing; otherwise the activity only finishes.
                if (activity.getSupportFragmentManager().backStackEntryCount == 0) {
                    val intent = Intent(activity, LoggedOutHomeActivity::class.java)
                    intent.flags = 268468224
                    activity.startActivity(intent)
                }
                activity.finish()
            }
        }
        10 -> {
            val activity = target as BillingActivity
            // When isBackDisabled holds true, the press is ignored.
            if (!activity.isBackDisabled.value) {
                activity.finish()
            }
        }
        11 -> {
            val activity = target as TutorialActivity
            // Pages 1 to 3 scroll back one page with animation, for example page 2 goes to 1. Page
            // 0 and any page above 3 show the tutorial dialog instead, with TutorialLauncher built
            // with 1 or 2 respectively.
            when (activity.binding.viewPager.currentItem) {
                0 -> showTutorialDialog(activity, TutorialLauncher(activity, 1))
                1 -> activity.binding.viewPager.setCurrentItem(0, true)
                2 -> activity.binding.viewPager.setCurrentItem(1, true)
                3 -> activity.binding.viewPager.setCurrentItem(2, true)
                else -> showTutorialDialog(activity, TutorialLauncher(activity, 2))
            }
        }
        12 -> (target as FollowListActivity).finish()
        13 -> {
            val activity = target as TutorialAnswerActivity
            val fragment = activity.supportFragmentManager.findFragmentByTag("QuestionDetailFragment")
            // Uses the same feedback-pending test as kind 6, but a passing press opens a dialog
            // rather than finishing.
            if ((fragment as? QuestionDetailFragment)?.isFeedbackPending() != true) {
                showTutorialDialog(activity, TutorialAnswerLauncher(activity, 1))
            }
        }
        14 -> {
            val activity = target as QuestionEditActivity
            val fragment = activity.supportFragmentManager.findFragmentByTag(QuestionEditFragment.TAG)
            val fragment2 = fragment as? QuestionEditFragment
            // Repeats the header handling of kind 15, reached from the activity side. A missing
            // fragment or a hidden header falls through to finish.
            if (fragment2 != null) {
                val header = fragment2.binding.bodyBinding.headerBinding
                if (ViewUtils.isVisible(header.root)) {
                    if (ViewUtils.isVisible(header.recordingButton)) {
                        header.recordingButton.callOnClick()
                    } else {
                        if (header.sendButton.isEnabled) {
                            header.sendButton.callOnClick()
                        }
                    }
                    return
                }
            }
            activity.finish()
        }
        15 -> {
            // The target here is the fragment itself. requireActivity throws if the fragment is no
            // longer attached.
            val fragment2 = target as QuestionEditFragment
            val header = fragment2.binding.bodyBinding.headerBinding
            if (ViewUtils.isVisible(header.root)) {
                if (ViewUtils.isVisible(header.recordingButton)) {
                    header.recordingButton.callOnClick()
                } else {
                    if (header.sendButton.isEnabled) {
                        header.sendButton.callOnClick()
                    }
                }
            } else {
                fragment2.requireActivity().finish()
            }
        }
        16 -> {
            val activity = target as PollResultsActivity
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
            val fragment2 = fragment as? PollResultsFragment
            // A missing fragment counts as nothing deleted. Only a deleted choice sets RESULT_OK
            // with the extra true; either way the activity finishes.
            val deleted = fragment2 != null && fragment2.choiceDeleted
            if (deleted) {
                val result = Intent()
                result.putExtra("shouldUpdateQuestionDetail", deleted)
                activity.setResult(Activity.RESULT_OK, result)
            }
            activity.finish()
        }
        17 -> {
            val activity = target as ProfileEditActivity
            // Checks run in priority order: unsaved changes show the dialog; otherwise editing
            // mode submits the update and leaves edit mode with the screen open; otherwise the
            // cached profile is reset and the activity finishes. So after an update, a second
            // press finishes.
            if (activity.hasChanges) {
                val dialogFragment = DiscardConfirmDialogFragment()
                dialogFragment.arguments = Bundle()
                dialogFragment.requireArguments().putInt("message_key", R.string.answer_edit_confirmation_edited_message)
                dialogFragment.callback = AnswerParamsMapFunction(activity, 26)
                dialogFragment.show(activity.supportFragmentManager, "BackConfirmationDialog")
            } else if (activity.isEditing) {
                activity.getPresenter().updateProfile(activity.getInputText(), activity.getDescriptionText())
                activity.isEditing = false
            } else {
                activity.getPresenter().repository
                ProfileCachePref.reset()
                activity.finish()
            }
        }
        5 -> {
            val fragment = target as TemplateSelectFragment
            val activity = fragment.activity
            if (activity != null) {
                // RESULT_CANCELED is set before both paths, so the result stays cancelled even
                // while the tutorial exit dialog is showing. A detached fragment has a null
                // activity and the press does nothing.
                activity.setResult(Activity.RESULT_CANCELED)
                // チュートリアル未実行の場合
                if (!AppPrefs.isTutorialFinished) {
                    showTutorialExitDialog(activity, TemplateSelectCallback(fragment, 2))
                } else {
                    fragment.activity?.finish()
                }
            }
        }
        }
    }
}
