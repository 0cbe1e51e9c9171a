/*
 * Routes each value sent to one Observer into one of many handlers, chosen by the integer kind
 * fixed at construction, with target cast to the receiver that kind expects. onChanged casts
 * target and value inside each branch, so a mismatched target, value or kind throws on the first
 * emission rather than at construction. Kinds 0 and 1 forward values to a coroutine producer or a
 * plain callback. The other kinds refresh billing screens, remove a question from feed sections,
 * act on dialog buttons, start purchase handling and update audio view state. No state is kept
 * between calls except target and kind.
 */
package androidx.lifecycle

import app.analytics.PaymentIssueLogs
import app.audio.PlayerError
import app.audio.PlayerProgress
import app.audio.PostState
import app.audio.PostStateNone
import app.audio.PostStateProgress
import app.audio.PostStateSuccess
import app.audio.UserGradeObserver
import billing.BillingFlowFragment
import billing.BillingPlansFragment
import billing.Consumed
import billing.Fail
import billing.InBillingFlow
import billing.ItemAlreadyOwn
import billing.PlanDefault
import billing.PlanSelection
import billing.PremiumViewModel
import billing.PurchaseCanceled
import billing.PurchaseError
import billing.PurchasePending
import billing.PurchaseState
import billing.PurchaseSuccess
import ui.welrodor.CampaignLandingWeekDialog
import common.AppContextHolder
import app.ui.misc.DialogEvent
import app.feed.FeedFragment
import app.feed3.HomeFragment
import settings2.SettingsFragment
import tracking.Analytics
import app.unfolded.feed.UnfoldedFeedFragment
import executors.gone
import com.bratetra.alrovio.util.extension.invisible
import executors.visible

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.SubscriptionState
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import com.bratetra.alrovio.util.customView.AudioPlayerView
import com.bratetra.alrovio.util.customView.AudioThumbnailView

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope


/**
 * The cases of [ObserverDispatcher] that no own file reaches (R8 merged the app's observers into
 * this one class): lifecycle's own channel and lambda observers (kinds 0 and 1), and the cases whose kind no own
 * file passes (3, 4, 7 to 11, 13 and the else branch: billing flow/plans fragments, the feed's
 * removed-question observer, profile edit and deep-link dialog events, the audio player and
 * thumbnail views). Moved here as they stood; this file stays out of the build.
 */
class ObserverDispatcherLibraryParts(@JvmField val target: Any, @JvmField val kind: Int) : Observer<Any?> {
    /**
     * Dispatches on kind alone. Any kind without its own branch, including 2, 5, 6 and 12, falls
     * to else, which treats target as an AudioThumbnailView. Branches that cast value to a
     * non-null type throw on a null value before doing any work.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val producerScope = target as ProducerScope<Any?>
                // trySend does not suspend, so the send happens on the observer's own call. Its
                // result is ignored, so a value the channel cannot accept at that moment is
                // dropped without notice.
                producerScope.trySend(value)
            }
            1 -> {
                val block = target as Function1<Any, Unit>
                // Null emissions are skipped, so block receives only non-null values.
                value?.let { block(it) }
            }
            3 -> {
                val billingFlowFragment = target as BillingFlowFragment
                // The cast only checks that the value is a SubscriptionState; a null or other type
                // throws. The state itself is never read, and the product list is refreshed on
                // every emission.
                val sub = value as SubscriptionState
                billingFlowFragment.updateProductList()
            }
            4 -> {
                val billingPlansFragment = target as BillingPlansFragment
                // Works like kind 3, for the plans screen.
                val sub = value as SubscriptionState
                billingPlansFragment.updateProductList()
            }
            7 -> {
                val feedFragment = target as FeedFragment
                // The value is the id of a question to remove from every section of the feed
                // adapter that holds it.
                val questionId: Long = value as Long
                val adapter = feedFragment.getAdapter()
                val prioritySection = adapter.prioritySection
                val priorityItems = prioritySection.items
                // items and questionIds are kept index-aligned: the position found in the id list
                // is the position removed from items. Changing only one of the two lists would
                // make later removals drop the wrong item.
                val priorityIds = prioritySection.questionIds
                val priorityIndex = priorityIds.indexOf(questionId)
                if (priorityIndex >= 0) {
                    // remove takes the Long as an element, not an index, and drops its first
                    // occurrence, which is the same one indexOf found. A second copy of the id in
                    // the same section would stay.
                    priorityIds.remove(questionId)
                    priorityItems.removeAt(priorityIndex)
                    prioritySection.submit(priorityItems)
                }
                // Every regular section is searched, not just the first that matches, so an id
                // present in several sections is removed from each of them.
                for (section in adapter.questionSections) {
                    val items = section.items
                    val ids = section.questionIds
                    val index = ids.indexOf(questionId)
                    if (index >= 0) {
                        ids.remove(questionId)
                        items.removeAt(index)
                        section.submit(items)
                    }
                }
                for (foldedSection in adapter.foldedSections) {
                    val groups = foldedSection.groups
                    // In each folded section, only the first group whose questions contain the id
                    // is changed; questions are matched by their id field.
                    val group = groups.firstOrNull { folded -> folded.questions.firstOrNull { it.id == questionId } != null }
                    if (group != null) {
                        val questions = group.questions
                        // first cannot throw here, because this group was picked for containing
                        // that id. The whole groups list is resubmitted after the nested change.
                        questions.remove(questions.first { it.id == questionId })
                        foldedSection.submit(groups)
                    }
                }
            }
            8 -> {
                val activity = target as ProfileEditActivity
                val payload = value as DialogEvent
                // Only the CHANGE_NATIVE_LANGUAGE tag is handled; events with any other tag are
                // ignored.
                when (payload.tag) {
                    "CHANGE_NATIVE_LANGUAGE" -> {
                        when (payload.type) {
                            DialogEvent.DialogEventType.POSITIVE -> {
                                // Confirming the dialog saves the profile with the text the two
                                // input fields hold at the moment of the click. The negative,
                                // dismiss and show events change nothing.
                                activity.presenter.updateProfile(activity.getInputText(), activity.getDescriptionText())
                            }
                            DialogEvent.DialogEventType.NEGATIVE -> {
                                //////////////////// nothing to do
                            }
                            DialogEvent.DialogEventType.DISMISS -> {
                                //////////////////// nothing to do
                            }
                            DialogEvent.DialogEventType.SHOW -> {
                                //////////////////// nothing to do
                            }
                        }
                    }
                }
            }
            9 -> {
                val premiumViewModel = target as PremiumViewModel
                // The cast allows null. Null and empty lists are ignored, so handlePurchases is
                // never called with an empty list.
                val purchases = value as List<Any?>?
                if (purchases != null && purchases.isNotEmpty()) {
                    // handlePurchases runs inside premiumViewModel.launch, not directly in the
                    // observer call.
                    premiumViewModel.launch {
                        premiumViewModel.handlePurchases(purchases)
                    }
                }
            }
            10 -> {
                val activity = target as HomeActivity
                val ob = value as PurchaseState
                // Only PlanDefault starts the billing flow. Every other PurchaseState is listed so
                // that the when stays exhaustive, and each does nothing.
                when (ob) {
                    is PlanDefault -> {
                        val viewModel = activity.viewModel.value
                        AppContextHolder.getApp()
                        viewModel.launch {
                            viewModel.launchBillingFlow()
                        }
                    }
                    ItemAlreadyOwn, InBillingFlow, is Fail, is PurchaseError, is PurchaseSuccess,
                    is PlanSelection, is PurchaseCanceled, Consumed, is PurchasePending -> {
                    }
                }
            }
            11 -> {
                val fragment = target as HomeFragment
                val payload = value as DialogEvent
                when (payload.tag) {
                    "PAYMENT_ISSUE" -> {
                        when (payload.type) {
                            DialogEvent.DialogEventType.POSITIVE -> {
                                // The deep link opens only while the fragment has an activity. The
                                // analytics event below is sent even when activity is null.
                                fragment.activity?.run {
                                    AppContextHolder.openDeepLink(
                                        this,
                                        fragment.getString(R.string.google_play_subscriptions_screen_deeplink)
                                    )
                                }
                                // Logs the pop-up choice as "update". The negative branch logs
                                // "later" with the same "pop_up" source.
                                Analytics.send(
                                    PaymentIssueLogs(
                                        PaymentIssueLogs.Params(
                                            "pop_up",
                                            "UPDATE".lowercase()
                                        )
                                    )
                                )
                            }
                            DialogEvent.DialogEventType.NEGATIVE -> {
                                Analytics.send(
                                    PaymentIssueLogs(
                                        PaymentIssueLogs.Params(
                                            "pop_up",
                                            "LATER".lowercase()
                                        )
                                    )
                                )
                            }
                            DialogEvent.DialogEventType.DISMISS -> {
                            }
                            DialogEvent.DialogEventType.SHOW -> {
                            }
                        }
                    }
                }
            }
            13 -> {
                val view = target as AudioPlayerView
                val pair = value as Pair<Int, PostState>
                // Each event carries an item position, and this view reacts only when that
                // position equals its own. Events meant for other positions are ignored.
                if (pair.first == view.position) {
                    val binding = view.binding
                    val state = pair.second
                    when (state) {
                        // pending makes the bar indeterminate and hides the speaker icon with
                        // invisible, which keeps its layout space, so the row does not shift.
                        PostStateProgress.pending -> {
                            binding.progressBar.isIndeterminate = true
                            binding.icon.isSelected = true
                            binding.speakerImage.invisible()
                            binding.remainTime.visible()
                        }
                        PostStateProgress.running -> {
                        }
                        PostStateProgress.completed -> {
                            binding.icon.isSelected = false
                            binding.speakerImage.visible()
                            binding.remainTime.visible()
                        }
                        PostStateProgress.cancelled -> {
                            binding.icon.isSelected = true
                            binding.speakerImage.invisible()
                            binding.remainTime.visible()
                        }
                        is PlayerProgress -> {
                            // PlayerProgress is the only state that moves the bar and rewrites the
                            // remaining-time text. The other states only toggle visibility or
                            // reset the view.
                            binding.progressBar.progress = state.progress
                            binding.remainTime.text = state.text
                        }
                        // Success returns the view to its idle look: playing is false, the bar is
                        // at 0 and no longer indeterminate, and the time reads "0:00".
                        PostStateSuccess -> {
                            view.playing = false
                            binding.icon.isSelected = false
                            binding.speakerImage.visible()
                            binding.remainTime.text = "0:00"
                            binding.remainTime.visible()
                            binding.progressBar.progress = 0
                            binding.progressBar.isIndeterminate = false
                        }
                        PostStateNone -> {
                            // None clears indeterminate mode and sets max to 100, so later
                            // PlayerProgress values are measured against 100.
                            binding.progressBar.isIndeterminate = false
                            binding.progressBar.max = 100
                        }
                        is PlayerError -> {
                        }
                    }
                }
            }
            else -> {
                val view = target as AudioThumbnailView
                val pair = value as Pair<Int, PostState>
                // The thumbnail reacts only to events whose first value is -20; all other pairs
                // are ignored.
                if (pair.first == -20) {
                    val binding = view.binding
                    val state = pair.second
                    when (state) {
                        PostStateProgress.pending -> {
                        }
                        PostStateProgress.running -> {
                        }
                        // completed, PostStateSuccess and PlayerError all end in unbind. cancelled
                        // and None instead show the playing image and hide the other two with
                        // gone, which also removes them from layout.
                        PostStateProgress.completed -> {
                            view.unbind()
                        }
                        PostStateProgress.cancelled -> {
                            binding.playingImage.visible()
                            binding.deleteImage.gone()
                            binding.defaultImage.gone()
                        }
                        is PlayerProgress -> {
                        }
                        PostStateSuccess -> {
                            view.unbind()
                        }
                        PostStateNone -> {
                            binding.playingImage.visible()
                            binding.deleteImage.gone()
                            binding.defaultImage.gone()
                        }
                        is PlayerError -> {
                            view.unbind()
                        }
                    }
                }
            }
        }
    }
}
