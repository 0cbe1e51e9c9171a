/*
 * Routes system back presses for many screens through one OnBackPressedCallback that is enabled
 * from construction, choosing the behaviour by the integer type and casting target to the screen
 * class that type expects. Each branch either asks for confirmation through a dialog, forwards the
 * press to a child fragment or a recording control, sets an activity result, or finishes the
 * activity. A type paired with the wrong kind of target throws ClassCastException on the first
 * press. While enabled and registered, the callback consumes every back press from its dispatcher,
 * so default back handling never runs for these screens.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.audio.AppPreferences
import app.audio.CancelClickListener
import app.media.ErrorMapper
import app.unfolded.feed.UnfoldedFeedFragment
import app.purchase.QuestionCreateFragment
import app.pronounce.QuestionEditFragment
import app.template.TemplateSelectFragment
import app.util5.AppUtils
import androidx.appcompat.app.AlertDialog
import answer.AnswerEditFragment
import app.dialog.Callback2
import app.callbacks.DismissClickListener
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.ui.MainActivity
import com.bratetra.alrovio.ui.answeredit.AnswerEditActivity
import com.bratetra.alrovio.ui.correction.CorrectionActivity
import com.bratetra.alrovio.ui.correction.CorrectionEditActivity
import com.bratetra.alrovio.ui.countoryselector.CountrySelectorActivity
import com.bratetra.alrovio.ui.follow.FollowListActivity
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.ui.loggedout.LoggedOutHomeActivity
import com.bratetra.alrovio.ui.pollresults.PollResultsActivity
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.questionedit.QuestionEditActivity
import com.bratetra.alrovio.ui.signin.SignInActivity
import com.bratetra.alrovio.ui.signup.SignUpActivity
import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerActivity
import app.dialog.DiscardConfirmDialogFragment
import executors.ViewUtils
import logging.Logger3
import androidx.activity.OnBackPressedCallback
import app.chooser.PollResultsFragment

/**
 * target is held untyped, and type picks the branch in handleOnBackPressed, so type alone decides
 * which class target must be.
 */
class BackPressHandler(val target: Any, val type: Int) : OnBackPressedCallback(true) {

    /**
     * The default back behaviour is never invoked here, so a screen that a branch does not finish
     * stays open after the press.
     */
    override fun handleOnBackPressed() {
        when (type) {
            // region ProfileEditActivity
            0 -> {
                val activity: ProfileEditActivity = target as ProfileEditActivity

                // Unsaved edits show the discard dialog, and the dialog's callback is an
                // ErrorMapper built with the activity and 13.
                if (activity.isEdited) {
                    DiscardConfirmDialogFragment().apply {
                        arguments = Bundle()
                        // The arguments bundle is created and filled before show(), so the message
                        // resource id travels under the "message_key" entry.
                        requireArguments().putInt("message_key", R.string.answer_edit_confirmation_edited_message)
                        callback = ErrorMapper(activity, 13)
                    }.show(activity.supportFragmentManager, "BackConfirmationDialog")
                } else {
                    // A pending profile update is submitted instead of closing, and the flag is
                    // cleared so that a later press with no edits takes the finishing path below.
                    if (activity.shouldProfileUpdate) {
                        activity.presenter.submitProfile(activity.getDialogText(), activity.getInterestedCountryText())
                        activity.shouldProfileUpdate = false
                    } else {
                        activity.presenter.useCase

                        // The cached profile preference is reset just before the activity
                        // finishes.
                        ProfileCachePref.reset()
                        activity.finish()
                    }
                }
            }
            // endregion ProfileEditActivity

            // Kind 1 (a lambda callback, passed only by app/feed3/FeedFragment, which stays out)
            // stands in BackPressHandlerLibraryParts.kt.

            // region HomeActivity
            2 -> {
                val activity: HomeActivity = target as HomeActivity

                // When the back stack is not empty, the activity closes only if the feed fragment is present,
                // and otherwise the press does nothing.
                if (activity.supportFragmentManager.backStackEntryCount != 0) {
                    if (activity.supportFragmentManager.findFragmentByTag(UnfoldedFeedFragment.TAG) != null) {
                        activity.finish()
                    }
                } else {
                    val i = HomeActivity.DEFAULT_VALUE
                    // On an empty back stack, a first press from another tab moves the bottom
                    // navigation to home and shows the question feed; a second press, now on home,
                    // finishes the activity.
                    if (activity.binding.bottomNavigation.selectedItemId == R.id.nav_home) {
                        activity.finish()
                    } else {
                        // we set the bottom nav to "home" item
                        activity.binding.bottomNavigation.selectedItemId = R.id.nav_home

                        activity.showQuestionFeed()
                    }
                }
            }
            // endregion HomeActivity

            // region QuestionCreateFragment
            3 -> {
                // The whole decision is delegated to a static handler on the fragment class, which
                // receives the fragment itself.
                QuestionCreateFragment.handleBackPress(target as QuestionCreateFragment)
            }
            // endregion QuestionCreateFragment

            // region CorrectionActivity
            4 -> {
                val activity: CorrectionActivity = target as CorrectionActivity
                val i = CorrectionActivity.DEFAULT_VALUE
                // The confirmation is shown on every press and the activity is not finished here;
                // each button's action is left to its listener and the code passed to it.
                AlertDialog.Builder(activity, R.style.ConfirmDialogTheme).apply {
                    setMessage(R.string.correct_cancel_alert_description)
                }.setPositiveButton(R.string.correct_cancel_alert_continue_title, CancelClickListener(7)).setNegativeButton(R.string.correct_cancel_alert_close_title, DismissClickListener(activity, 16)).show()
            }
            // endregion CorrectionActivity

            // region CorrectionEditActivity
            5 -> {
                val activity: CorrectionEditActivity = target as CorrectionEditActivity
                val view = activity.postButton

                // Only an enabled post button leads to the confirmation dialog; when the button is
                // null or disabled, the activity finishes straight away.
                if (view != null && view.isEnabled) {
                    AlertDialog.Builder(activity, R.style.ConfirmDialogTheme).apply {
                        setMessage(R.string.correct_cancel_alert_description)
                    }.setPositiveButton(R.string.correct_cancel_alert_continue_title, CancelClickListener(8)).setNegativeButton(R.string.correct_cancel_alert_close_title, DismissClickListener(activity, 17)).show()
                } else {
                    activity.finish()
                }
            }
            // endregion CorrectionEditActivity

            // region CountrySelectorActivity
            6 -> {
                (target as CountrySelectorActivity).finish()
            }
            // endregion CountrySelectorActivity

            // region TemplateSelectFragment
            7 -> {
                val fragment: TemplateSelectFragment = target as TemplateSelectFragment
                fragment.activity?.let {
                    // RESULT_CANCELED is set before either path, so the caller sees a cancel
                    // whether the screen closes now or after confirmation; nothing happens when
                    // the fragment has no activity.
                    it.setResult(Activity.RESULT_CANCELED)
                    // Until the tutorial is finished, leaving requires the exit confirmation.
                    if (!AppPreferences.isTutorialFinished()) {
                        // Confirming the cancel closes the screen.
                        AppUtils.showExitConfirmation(it) { it.finish() }
                    } else {
                        // Once the tutorial is finished, the screen closes without a prompt.
                        fragment.activity?.finish()
                    }
                }
            }
            // endregion TemplateSelectFragment

            // region QuestionDetailActivity
            8 -> {
                val activity: QuestionDetailActivity = target as QuestionDetailActivity

                // Only when the screen was opened with the "action_post" key does it return
                // RESULT_OK, carrying the isCountryQuestion flag in the result intent.
                if (activity.fromKey == "action_post") {
                    activity.setResult(Activity.RESULT_OK, Intent().putExtra("isCountryQuestion", activity.isCountryQuestion))
                }

                // When tutorialPending is false, the press sets at most the result above and
                // neither finishes the activity nor pops the back stack.
                if (activity.tutorialPending) {
                    try {
                        val fragment = activity.supportFragmentManager.findFragmentByTag("QuestionDetailFragment")

                        // The detail fragment gets the press first; the activity closes only when
                        // that fragment is absent, is of another type, or returns false from
                        // handleBackPress.
                        if (fragment !is QuestionDetailFragment || !fragment.handleBackPress()) {
                            // As the task root, the activity starts MainActivity before finishing
                            // so that the task is not left empty.
                            if (activity.isTaskRoot) {
                                val defaultRequestCode = MainActivity.DEFAULT_REQUEST_CODE
                                activity.startActivity(Intent(activity, MainActivity::class.java))
                                activity.finish()
                            } else {
                                activity.finish()
                            }
                        }
                    } catch (ex: IllegalStateException) {
                        // The failure is logged and popBackStackImmediate() is tried. Its own IllegalStateException is
                        // logged too, so no exception leaves this handler.
                        Logger3.instance.e(ex)
                        try {
                            activity.supportFragmentManager.popBackStackImmediate()
                        } catch (exception: IllegalStateException) {
                            Logger3.instance.e(exception)
                        }
                    }
                }
            }
            // endregion QuestionDetailActivity

            // region SignInActivity
            9 -> {
                (target as SignInActivity).finish()
            }
            // endregion SignInActivity

            // region AnswerEditActivity
            10 -> {
                val activity: AnswerEditActivity = target as AnswerEditActivity
                // The fragment is found by its container id; when none is found, the activity
                // simply finishes.
                val fragment = activity.supportFragmentManager.findFragmentById(R.id.answerEditFragment) as? AnswerEditFragment

                if (fragment != null) {
                    val binding = fragment.binding

                    // With the right panel open, the press stops recording if the recording button
                    // is visible, otherwise closes the panel if its close button is enabled; the
                    // activity stays open in both cases, and the press does nothing when neither
                    // applies.
                    if (ViewUtils.isVisible(binding.rightPanel.root)) {
                        if (ViewUtils.isVisible(binding.rightPanel.recordingButton)) {
                            binding.rightPanel.recordingButton.callOnClick()
                        } else if (binding.rightPanel.closeButton.isEnabled) {
                            binding.rightPanel.closeButton.callOnClick()
                        }
                    } else {
                        val presenter = fragment.presenter
                        // Confirmation is needed when any image, audio or video id or path is set,
                        // or when the pending text differs from the field's current text. The view
                        // must be an AnswerEditFragment or the cast throws.
                        val shouldShowConfirmation = presenter.imageId != null ||
                            presenter.audioId != null ||
                            presenter.videoId != null ||
                            !TextUtils.isEmpty(presenter.imagePath) ||
                            !TextUtils.isEmpty(presenter.audioPath) ||
                            presenter.pendingPath != (presenter.view as AnswerEditFragment).binding.answerEditText.text.toString()
                        // The dialog's callback finishes the fragment's host activity when the
                        // dialog invokes it; with nothing pending, the activity finishes at once.
                        if (shouldShowConfirmation) {
                            DiscardConfirmDialogFragment().apply {
                                arguments = Bundle()
                                requireArguments().putInt("message_key", R.string.answer_edit_confirmation_edited_message)
                                callback = Callback2 { fragment.requireActivity().finish() }
                            }.show(fragment.requireActivity().supportFragmentManager, "BackConfirmationDialog")
                        } else {
                            activity.finish()
                        }
                    }
                } else {
                    activity.finish()
                }
            }
            // endregion AnswerEditActivity

            // region SignUpActivity
            11 -> {
                val activity: SignUpActivity = target as SignUpActivity

                // An inactive activity ignores the press entirely.
                if (activity.isActive) {
                    // When the back stack is empty, LoggedOutHomeActivity is started with NEW_TASK and
                    // CLEAR_TASK, replacing the task, before this activity finishes.
                    if (activity.supportFragmentManager.backStackEntryCount == 0) {
                        activity.startActivity(Intent(activity, LoggedOutHomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    }
                    // A non-empty fragment back stack is not popped here; the activity finishes
                    // either way.
                    activity.finish()
                }
            }
            // endregion SignUpActivity

            // region FollowListActivity
            14 -> {
                (target as FollowListActivity).finish()
            }
            // endregion FollowListActivity

            // region TutorialAnswerActivity
            15 -> {
                val activity: TutorialAnswerActivity = target as TutorialAnswerActivity
                // As in the question detail branch, the fragment may consume the press before the
                // exit confirmation is offered.
                val fragment = activity.supportFragmentManager.findFragmentByTag("QuestionDetailFragment")

                if (fragment !is QuestionDetailFragment || !fragment.handleBackPress()) {
                    // Confirming leaves the tutorial's answer screen.
                    AppUtils.showExitConfirmation(activity) { activity.finish() }
                }
            }
            // endregion TutorialAnswerActivity

            // region QuestionEditActivity
            16 -> {
                val activity: QuestionEditActivity = target as QuestionEditActivity
                // The fragment is looked up by tag, and a missing fragment finishes the activity
                // directly.
                val fragment: QuestionEditFragment? = activity.supportFragmentManager.findFragmentByTag(QuestionEditFragment.TAG) as? QuestionEditFragment

                if (fragment != null) {
                    val binding= fragment.binding

                    // This uses the same recorder handling as the answer edit branch: stop
                    // recording first, otherwise close the recorder, otherwise ignore the press;
                    // with the recorder hidden, the activity finishes.
                    if (ViewUtils.isVisible(binding.composeToolbar.audioRecorderLayout.root)) {
                        if (ViewUtils.isVisible(binding.composeToolbar.audioRecorderLayout.recordingButton)) {
                            binding.composeToolbar.audioRecorderLayout.recordingButton.callOnClick()
                        } else if (binding.composeToolbar.audioRecorderLayout.closeButton.isEnabled) {
                            binding.composeToolbar.audioRecorderLayout.closeButton.callOnClick()
                        }
                    } else {
                        activity.finish()
                    }
                } else {
                    activity.finish()
                }
            }
            // endregion QuestionEditActivity

            // region QuestionEditFragment
            17 -> {
                // This applies the recorder logic of type 16 when the fragment itself is the
                // target; with the recorder hidden it finishes the host activity, and
                // requireActivity throws if the fragment is detached.
                val fragment: QuestionEditFragment = target as QuestionEditFragment
                val binding = fragment.binding

                if (ViewUtils.isVisible(binding.composeToolbar.audioRecorderLayout.root)) {
                    if (ViewUtils.isVisible(binding.composeToolbar.audioRecorderLayout.recordingButton)) {
                        binding.composeToolbar.audioRecorderLayout.recordingButton.callOnClick()
                    } else if (binding.composeToolbar.audioRecorderLayout.closeButton.isEnabled) {
                        binding.composeToolbar.audioRecorderLayout.closeButton.callOnClick()
                    }
                } else {
                    fragment.requireActivity().finish()
                }
            }
            // endregion QuestionEditFragment

            // region PollResultsActivity
            else -> {
                // Every type value not matched above lands here, so target must be a
                // PollResultsActivity or the cast throws.
                val activity: PollResultsActivity = target as PollResultsActivity
                val infoHostFragment: PollResultsFragment? = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? PollResultsFragment
                // Only a PollResultsFragment in fragment_container with choiceDeleted set asks the
                // caller to refresh; otherwise the activity finishes without setting a result.
                val shouldUpdate: Boolean = if (infoHostFragment != null)
                    infoHostFragment.choiceDeleted
                else
                    false

                if (shouldUpdate) {
                    val intent = Intent()
                    intent.putExtra("shouldUpdateQuestionDetail", shouldUpdate)
                    // The "shouldUpdateQuestionDetail" extra is only ever put as true, because
                    // this block runs only when shouldUpdate holds.
                    activity.setResult(Activity.RESULT_OK, intent)
                }

                activity.finish()
            }
            // endregion PollResultsActivity
        }
    }

}
