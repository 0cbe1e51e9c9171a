/*
 * Dispatches each observed value to one of several targets. The integer kind, fixed at
 * construction, chooses the handler branch and the types that target and value are cast to. Kinds
 * 2, 5, 6 and 12 have branches, and any other kind ignores every value.
 */
package androidx.lifecycle

import app.audio.UserGradeObserver
import billing.Consumed
import billing.Error
import billing.Fail
import billing.InBillingFlow
import billing.ItemAlreadyOwn
import billing.PlanDefault
import billing.PlanSelection
import billing.PremiumViewModel
import billing.PurchaseState
import billing.PurchaseSuccess
import ui.welrodor.CampaignLandingWeekDialog
import common.AppContextHolder
import settings2.SettingsFragment
import app.unfolded.feed.UnfoldedFeedFragment

import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity

import kotlinx.coroutines.launch

// Observer whose handler is selected by kind; target is the object the handler works on.
class ObserverDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : Observer<Any?> {
    /**
     * Called with each new value. The kind value fixed at construction picks which branch runs, and
     * target is cast to the type that branch expects, so a mismatched pair fails with a
     * ClassCastException on the first value.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> {
                val unfoldedFeedFragment = target as UnfoldedFeedFragment
                val questionId: Long = value as Long
                val list = unfoldedFeedFragment.questions
                // first throws NoSuchElementException when no question has this id. When questions
                // is null, question stays null and the safe calls skip the removal below, but
                // submitQuestions still runs.
                val question = list?.first { it.id == questionId }
                (unfoldedFeedFragment.questions as MutableCollection<QuestionEntity?>?)?.remove(question)
                unfoldedFeedFragment.submitQuestions()
            }
            5 -> {
                val dialog = target as CampaignLandingWeekDialog
                val user = value as UserPrefEntity
                if (user.eligiblePremiumFeatures()) {
                    dialog.dismissAllowingStateLoss()
                }
            }
            6 -> {
                val observer = target as UserGradeObserver
                val user = value as UserPrefEntity
                // Only a change in either premium flag counts. For example, a stored isPremium of
                // false and a new value of true fires the callback, while a new user with the same
                // two flags is ignored.
                if (user.isPremium != observer.user.isPremium || user.isPremiumPro != observer.user.isPremiumPro) {
                    observer.onUserGradeChanged(user)
                    // Stored after the callback, so onUserGradeChanged can still read the previous
                    // user through observer.user.
                    observer.user = user
                }
            }
            12 -> {
                val settingsFragment = target as SettingsFragment
                val ob = value as PurchaseState
                // Only PlanDefault starts the billing flow in the view model's coroutine, and
                // every other listed state is a no-op.
                when (ob) {
                    is PlanDefault -> {
                        val viewModel = settingsFragment.viewModel
                        AppContextHolder.getApp()
                        viewModel.launch {
                            viewModel.launchBillingFlow()
                        }
                    }
                    is ItemAlreadyOwn, is InBillingFlow, is Fail, is Error, is PurchaseSuccess,
                    is PlanSelection, is Consumed -> {
                    }
                }
            }
        }
    }
}
