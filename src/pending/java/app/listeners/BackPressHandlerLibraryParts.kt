/*
 * Handles the system back press for two screens and one callable, chosen by the type code that
 * comes with the target. The callback is enabled from construction, so it receives every back
 * press while it is registered. Type 1 hands the press to the target callable along with this
 * handler. Type 12 finishes the billing screen only when its back arrow is off. Type 13 moves a
 * tutorial pager back one page from pages 1 to 3 and asks the user to confirm exit on page 0 or on
 * any page past 3. The target must have the type that its code expects, or the cast fails at the
 * first back press.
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
import app.template.TemplateCallback
import app.template.TemplateSelectFragment
import app.util5.AppUtils
import androidx.appcompat.app.AlertDialog
import answer.AnswerAudioFragment
import answertutorial.TutorialAnswerCallback
import app.callbacks.DismissClickListener
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.ui.MainActivity
import com.bratetra.alrovio.ui.answeredit.AnswerEditActivity
import com.bratetra.alrovio.ui.billing.BillingActivity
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
import com.bratetra.alrovio.ui.tutorial.TutorialActivity
import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerActivity
import app.dialog.DiscardConfirmDialogFragment
import executors.ViewUtils
import language.LanguageRepository
import logging.Logger3
import androidx.activity.OnBackPressedCallback
import onboarding.TutorialCallback
import chooser.InfoHostFragment

// Part of BackPressHandler (R8 merge) that no own file reaches: the BillingActivity (12) and
// TutorialActivity (13) cases, whose screens register no BackPressHandler, and the lambda callback
// (1), passed only by app/feed3/FeedFragment (stays out); moved as they stood.
// Stays out of the build.
class BackPressHandlerLibraryParts(val target: Any, val type: Int) : OnBackPressedCallback(true) {

    /**
     * Any type other than 1, 12 or 13 falls through the when. The press is still consumed, because
     * the callback stays enabled, but nothing happens.
     */
    override fun handleOnBackPressed() {
        when (type) {
            // region lambda callback (moved from BackPressHandler: passed only by app/feed3/FeedFragment, which stays out)
            1 -> {
                (target as kotlin.jvm.internal.SignUpLambdaDispatcher).invoke(this)
            }
            // endregion lambda callback

            // region BillingActivity
            12 -> {
                val activity: BillingActivity = target as BillingActivity

                val initialState = BillingActivity.initialState
                // backArrowEnabled.value is forced non-null, so a null value throws here. While
                // the arrow is enabled the press does nothing in this branch, and the screen stays
                // open.
                if (!activity.backArrowEnabled.value!!) {
                    activity.finish()
                }
            }
            // endregion BillingActivity

            // region TutorialActivity
            13 -> {
                val activity: TutorialActivity = target as TutorialActivity
                // The page index drives the choice. For example, page 2 animates to page 1, page 0
                // calls confirmExit with a TutorialCallback of code 1, and page 4 or later uses
                // code 2.
                val currentItem = activity.binding.viewPager.currentItem

                if (currentItem != 0) {
                    if (currentItem != 1) {
                        if (currentItem != 2) {
                            if (currentItem != 3) {
                                // Pages past 3 get the exit confirmation with code 2 instead of
                                // stepping back.
                                AppUtils.confirmExit(activity, TutorialCallback(activity, 2))
                            } else {
                                // The true argument makes setCurrentItem animate the swipe back
                                // instead of jumping.
                                activity.binding.viewPager.setCurrentItem(2, true)
                            }
                        } else {
                            activity.binding.viewPager.setCurrentItem(1, true)
                        }
                    } else {
                        activity.binding.viewPager.setCurrentItem(0, true)
                    }
                } else {
                    AppUtils.confirmExit(activity, TutorialCallback(activity, 1))
                }
            }
            // endregion TutorialActivity

        }
    }
}
