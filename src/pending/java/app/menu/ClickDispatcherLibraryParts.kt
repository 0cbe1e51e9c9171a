/*
 * Two click listeners each hold a target, an argument and an integer kind fixed at construction,
 * and route every click through one switch on that kind. Each branch casts target and argument to
 * the types it expects, then runs one action: a fragment transaction, an activity launch or
 * result, a dialog, an analytics event, or an Rx subscription. Nothing is shared between instances
 * and no call order is needed, but a kind paired with the wrong object types fails with
 * ClassCastException only when the view is clicked. In the first class, unlisted kinds fall to a
 * default that treats target as a ClickAction; in the second, unlisted kinds do nothing.
 */
package app.menu

import android.content.Context
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.viewModelScope
import app.analytics.LandingLogs
import app.answer2.DefaultValueSupplier
import app.billing2.BillingSource
import app.billing2.FeatureName
import app.bookmark.BookmarkFragment
import app.callbacks2.CallbackDispatcher
import app.changepassword.BlockUserAdapter
import app.changepassword.BlockUsersFragment
import app.coin.RowItem
import androidx.browser.customtabs.CustomTabsIntent
import countryselector.CompositeDelegate
import app.dialog.PremiumCancelDialog
import app.dialog.PremiumWebCancelDialog
import app.diamond.HelpFragment
import cylavan.TagInfo
import com.bratetra.alrovio.ui.CountryInfo
import app.lifecycle.LiveDataUtils
import logging.ErrorReporter
import app.premium.ui.PremiumTrialAdDialog
import app.premium2.PremiumNoOpConsumer
import app.premium2.PremiumSettingFragment
import app.profile.StickerMenuAdapter
import app.profile.StickerMenuItem
import app.questiondetail.dialog.IconOption
import app.questiondetail.dialog.AiAnswerOptionDialog
import app.questiondetail.dialog.QuestionMenuItem
import app.ui.dialog.ReportMenuItem
import app.rx.LanguageSource
import app.languageselector.SelectorAdapter
import app.signup.NativeLanguageCallback
import app.signup.SignUpNativeLanguageFragment
import app.ui.databinding.ProfileFormBinding
import app.util.IdUtils
import app.util.SubscriberHelper
import app.work.WorkStatusProvider
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.SystemAnnouncementEntity
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.ui.common.webview.AnnouncementWebViewActivity
import com.bratetra.alrovio.ui.countoryselector.CountrySelectorActivity
import io.reactivex.rxjava3.core.Observable

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventAction
import app.analytics.PaymentIssueLogs
import app.answerlist.AnswerListController
import app.answers.AnswerGiftListener
import app.billing2.PlanSource
import app.billing2.PremiumFeature
import billing.PremiumParams
import app.click.ClickAction
import app.click.ControllerHolder
import coin.gift.GiftSelectionDialog
import coin2.CoinHistoryFrom
import coin.CoinFragment
import app.ralnoza.CoinBillingFragment
import app.dialog.AlertDialogFragment
import app.dialog.DialogParams
import app.dialog.PermissionRationaleDialog
import executors.ViewUtils
import app.feed2.FeedCallbacks
import app.gift.GifterBottomSheetDialog
import app.campaign.HomeFragment
import app.language.LanguageIntents
import app.likelist.LikeUserAdapter
import app.list.ItemClickHook
import app.list.ListItemAdapter
import app.list.hook.ClickHook
import app.list.item.ListItem
import app.navigation.Navigator
import permission.AttachmentOption
import app.profile.ScrollStateHost
import billing.ToastHelper
import databinding.AlertBinding
import databinding.RowFooterBinding
import app.util3.CommonUtils
import app.util5.AppUtils
import recycler.BaseViewHolder
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.UserHolderEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.billing.BillingActivity
import com.bratetra.alrovio.ui.gift.select.GiftProductItem
import com.bratetra.alrovio.ui.gift.send.SendGiftActivity
import com.bratetra.alrovio.ui.languageselector.LanguageSelectorActivity
import com.bratetra.alrovio.ui.languageselector.LevelSelectorActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.videoplay.VideoPlayActivity
import com.bratetra.alrovio.util.customView.CheckableImage
import com.bratetra.alrovio.util.customView.FeedbackButton
import com.bratetra.alrovio.util.customView.SentGiftView
import com.bratetra.alrovio.util.customView.UseTicketOptionView
import java.io.File
import kotlinx.coroutines.launch
import kotlin.NoWhenBranchMatchedException

// Parts of app.menu.ClickDispatcher that no own file passes (R8 merge): kinds 1 to 7, 10 to 13, 20, 23 and the default (22, the fragment's video thumbnail, stands in ClickDispatcher), moved as they stood. Stays out of the build.
class ClickDispatcherLibraryParts(target: Any?, argument: Any?, type: Int) : View.OnClickListener {
    /**
     * The three constructor values are never changed and are read only in onClick, so the casts
     * below check their types at click time, not when the listener is attached.
     */
    val target = target
    val argument = argument
    val type = type
    override fun onClick(v: View?) {
        // Any kind not matched below reaches the else branch, which needs a ClickAction target and
        // a ControllerHolder argument.
        when (type) {
            1 -> {
                val fragment = target as CoinFragment
                val from = argument as CoinHistoryFrom
                // addToBackStack is recorded in the same transaction as replace, so Back pops
                // CoinBillingFragment and restores what fragment_container held before; the same
                // TAG names both the back-stack entry and the fragment.
                fragment.parentFragmentManager.commit {
                    addToBackStack(CoinBillingFragment.TAG)
                    replace(
                        R.id.fragment_container,
                        CoinBillingFragment.newInstance(from = from),
                        CoinBillingFragment.TAG
                    )
                }
            }
            2 -> {
                val dialog = target as GiftSelectionDialog
                val item = argument as GiftProductItem
                // The selection is cleared before the answer check, so it is reset even on the
                // error path that dismisses the dialog.
                dialog.viewModel.selection.value = null
                // A negative answerId is treated as no answer to gift: the user sees the common
                // error toast and the dialog closes without starting SendGiftActivity.
                if (dialog.answerId < 0) {
                    ToastHelper.show(dialog, R.string.error_common_message)
                    dialog.dismiss()
                    return
                }
                // A missing balance becomes 0L, so arg_total_coins is always put as a Long.
                val totalCoin = dialog.viewModel.coinBalance.value?.totalCoins ?: 0L
                val context = dialog.requireContext()
                val intent = Intent(context, SendGiftActivity::class.java)
                intent.putExtra("arg_answer_id", dialog.answerId)
                intent.putExtra("arg_coin_product_id", item.product.id)
                intent.putExtra("arg_total_coins", totalCoin)
                intent.putExtra("arg_is_redirect", dialog.purchaseCompleted)
                // Started for result from the dialog, so the result comes back to this dialog
                // under request code 212.
                dialog.startActivityForResult(intent, 212)
            }
            3 -> {
                val binding = argument as RowFooterBinding
                (target as FeedCallbacks).callback.invoke()
                // After the reload callback runs, the footer shows its progress bar instead of the
                // error layout.
                ViewUtils.hide(binding.errorLayout)
                ViewUtils.show(binding.progressBar)
            }
            4 -> {
                // With a null listener or null launcher nothing is launched, but the dialog is
                // still dismissed on the next line.
                val option = argument as AttachmentOption
                (target as PermissionRationaleDialog).listener?.permissionLauncher?.launch(
                    option.kind,
                    null
                )
                (target as PermissionRationaleDialog).dismiss()
            }
            5 -> {
                // The payment-issue banner is hidden first, then the recovered dialog and the
                // analytics event follow.
                ViewUtils.hide((target as AlertBinding).alertView)
                with(argument as HomeFragment) {
                    val alert = DialogParams(
                        tag = "PAYMENT_ISSUE_RECOVERED",
                        title = getString(R.string.payment_method_recovered_alert_title),
                        message = getString(R.string.payment_method_recovered_alert_message),
                        positiveLabel = getString(R.string.common_ok)
                    )
                    // The dialog reads its DialogParams from the "params" argument, so
                    // DialogParams has to be Serializable for putSerializable to accept it.
                    AlertDialogFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("params", alert)
                        }
                    }.show(parentFragmentManager, AlertDialogFragment::class.java.simpleName)
                    // Logs the pop-up with the lowercased FINISH name, for example "finish", as
                    // the action.
                    AppUtils.postEvent(event = PaymentIssueLogs(params = PaymentIssueLogs.PaymentIssueParams(
                        "pop_up",
                        EventAction.FINISH.name.lowercase()
                    )))
                }
            }
            6 -> {
                // The click passes only if the item view carries a ListItemAdapter tag, has a real
                // adapter position, carries a ListItem tag, and the adapter has an item at that
                // position; if any check fails the click does nothing.
                val viewHolder = target as BaseViewHolder
                val hook = argument as ClickHook
                val itemView = viewHolder.itemView
                val adapter = itemView.getTag(R.id.fastadapter_item_adapter) as? ListItemAdapter
                if (adapter != null) {
                    val position = viewHolder.adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        val item = itemView.getTag(R.id.fastadapter_item) as? ListItem
                        if (item != null) {
                            // This cast throws if the hook passed in is not an ItemClickHook.
                            hook as ItemClickHook
                            if (adapter.getItem(position) != null) {
                                val extensions = adapter.extensionsCache.values.iterator()
                                // With an empty extensions cache the click ends here silently;
                                // with any entry the existing comment's exception is thrown.
                                if (extensions.hasNext()) {
                                    extensions.next()
                                    // no registered extension has the type this hook expects
                                    throw ClassCastException()
                                }
                            }
                        }
                    }
                }
            }
            7 -> {
                val context = (target as ScrollStateHost).requireContext()
                // The isPremiumPro flag picks the billing source: PlanSource when set, the
                // PREMIUM_MARK feature otherwise; both open billing with the
                // "premium_mark_profile" label.
                val hasPremiumAppMark = (argument as UserPrefEntity).isPremiumPro
                val platform = if (hasPremiumAppMark) PlanSource else PremiumFeature.PREMIUM_MARK
                target.startActivity(BillingActivity.createIntent(context, PremiumParams(platform, "premium_mark_profile"), false))
            }
            10 -> {
                (target as View.OnClickListener?)?.onClick(v)
                (argument as CheckableImage).toggle()
            }
            // All of the work is done in FeedbackButton.handleClick, which gets the button, the
            // wrapped listener and the clicked view.
            11 -> FeedbackButton.handleClick(target as FeedbackButton, argument as View.OnClickListener, v)
            12 -> {
                val view = target as SentGiftView
                val answer = argument as AnswerEntity
                val listener = view.giftListener
                // Without a gift listener the click is ignored; with one, the listener's owner has
                // to be an AnswerListController, or the cast throws.
                if (listener != null) {
                    val answerId = answer.id
                    val fragment = ((listener as AnswerGiftListener).owner as AnswerListController).fragment
                    val dialog = GifterBottomSheetDialog()
                    dialog.arguments = bundleOf("answer_id" to answerId)
                    // The gifter sheet is shown on the fragment's child fragment manager, so it
                    // belongs to that fragment rather than to the activity.
                    dialog.show(fragment.childFragmentManager, GifterBottomSheetDialog::class.simpleName)
                }
            }
            13 -> {
                // Only a count strictly above the maximum unchecks the box and runs the callback;
                // for example, 3 against a max of 2 does, while 2 against 2 leaves the box
                // checked.
                if ((target as UseTicketOptionView).currentCount > target.maxCount) {
                    target.binding.checkBox.isChecked = false
                    (argument as () -> Unit).invoke()
                }
            }
            20 -> {
                val activity = target as LanguageSelectorActivity
                val info = argument as LanguageInfo
                val launcher = activity.resultLauncher
                // The action of the intent that opened the selector picks the outcome; a null or
                // unlisted action makes the click do nothing.
                when (activity.intent.action) {
                    "REQUEST_CHANGE_EXISTED_NATIVE_LANGUAGE",
                    "REQUEST_CHANGE_EXISTED_STUDY_LANGUAGE",
                    "REQUEST_CHANGE_ADDED_STUDY_LANGUAGE",
                    "REQUEST_CHANGE_ADDED_NATIVE_LANGUAGE" -> {
                        val intent = Intent()
                        val bundle = Bundle()
                        // The old id is read from the "languageId" extra and becomes -1 when that
                        // extra is absent.
                        bundle.putInt("oldLanguageId", activity.intent.getIntExtra("languageId", -1))
                        bundle.putParcelable("LANGUAGE_INFO", info)
                        intent.putExtras(bundle)
                        // These change requests return the full LanguageInfo to the caller and
                        // close the selector.
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                    "REQUEST_CHANGE_STUDY_LANGUAGE_SIGN_UP",
                    "REQUEST_CHANGE_NATIVE_LANGUAGE_SIGN_UP" -> {
                        val intent = Intent()
                        val bundle = Bundle()
                        bundle.putInt("oldLanguageId", activity.intent.getIntExtra("languageId", -1))
                        // The sign-up variants return a LanguageEntity built from the chosen id
                        // alone, not the whole LanguageInfo.
                        bundle.putParcelable("LANGUAGE", LanguageEntity(id = info.id))
                        intent.putExtras(bundle)
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                    "REQUEST_ADD_STUDY_LANGUAGE_SIGN_UP" -> {
                        // The request code is stored on the activity before the launch, since the
                        // launcher is given only the intent and null options.
                        activity.requestCode = 5
                        val languageId = info.id
                        val intent = Intent(activity, LevelSelectorActivity::class.java)
                        intent.putExtra("LANGUAGE_ID", languageId)
                        intent.action = "REQUEST_SELECT_LANGUAGE_LEVEL_SIGN_UP_STUDY"
                        launcher.launch(intent, null)
                    }
                    "REQUEST_ADD_STUDY_LANGUAGE" -> {
                        val pref = UserPref
                        // Billing opens only when all three flags are false; for example, a
                        // non-premium user whose account allows many study languages goes straight
                        // to level selection.
                        if (!pref.isPremium && !pref.isPremiumPro && !pref.user.canHaveManyStudyLanguages) {
                            val params = PremiumParams(PremiumFeature.STUDY_LANGUAGE_LIMIT, "premium_language_restrict")
                            val intent = Intent(activity, BillingActivity::class.java)
                            intent.putExtra("params", params)
                            intent.putExtra("hide_back_navigation", false)
                            // CLEAR_TOP with SINGLE_TOP brings an existing BillingActivity in the
                            // task to the front, clearing activities above it, instead of stacking
                            // a new one.
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            activity.startActivity(intent)
                        } else {
                            val intent = LanguageIntents.createLevelIntent(activity, null, null, 1004, info.id)
                            // If createLevelIntent returns null, nothing is launched and
                            // activity.requestCode is left as it was.
                            if (intent != null) {
                                activity.requestCode = 1004
                                launcher.launch(intent, null)
                            }
                        }
                    }
                    "REQUEST_ADD_NATIVE_LANGUAGE" -> {
                        // Same flow as adding a study language, with 1003 in place of 1004 and no
                        // premium check.
                        val intent = LanguageIntents.createLevelIntent(activity, null, null, 1003, info.id)
                        if (intent != null) {
                            activity.requestCode = 1003
                            launcher.launch(intent, null)
                        }
                    }
                }
            }
            23 -> {
                val adapter = target as LikeUserAdapter
                val group = argument as ViewGroup?
                adapter.listener?.let { fragment ->
                    val users = adapter.users
                    // The clicked row's index comes from the RecyclerView child position of v, so
                    // v has to be non-null and a direct child of that list; with no listener set
                    // nothing happens.
                    val recyclerView = group as RecyclerView
                    val entity = users[recyclerView.getChildAdapterPosition(v!!)] as UserHolderEntity
                    fragment.startActivity(CommonUtils.createProfileIntent(entity.user.id))
                }
            }
            else -> {
                // UserPref.user is read at click time, so the premium check uses the user state
                // current at that moment.
                val action = argument as ControllerHolder
                val ordinal = (target as ClickAction).ordinal
                var user = UserPref.user
                // Ordinal 0 does nothing, 1 runs the premium or the free action depending on
                // user.isPremium, and 2 always runs the premium action; any other ordinal throws.
                when (ordinal) {
                    0 -> {}
                    1 -> {
                        when {
                            // Only the free path passes the controller's config, to onFreeAction;
                            // onPremiumAction takes no arguments.
                            user.isPremium -> action.controller.onPremiumAction.invoke()
                            else -> {
                                action.controller.let { controller ->
                                    controller.onFreeAction.invoke(controller.config)
                                }
                            }
                        }
                    }
                    2 -> action.controller.onPremiumAction.invoke()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}

// Moved from ClickDispatcher: kinds that only files staying out pass, moved as they stood: 15
// (app/coin/RowItem, the other copy of MixedRowItem), 18 (the bookmark search menu, passed only by
// SearchMenuProviderLibraryParts), 19 (app/premium2/PremiumResponseHandler, the other version of the
// premium settings screen's handlers) and 28 (app/premium/ui/PremiumTrialAdDialog, the twin of the
// built app/premium3 dialog). Also 27 (app/signup/SignUpNativeLanguageFragment), staying out (14, the
// required-coin dialog's close, stands in ClickDispatcher). Stays out of the build.
class ClickDispatcherStayingOutParts(val target: Any?, val argument: Any?, val type: Int) : View.OnClickListener {
    /**
     * Unlike the first class, v is non-null here, and there is no else branch, so unmatched kinds
     * are ignored.
     */
    override fun onClick(v: View) {
        when (type) {
            15 -> {
                // Both the context and the localized URL are forced non-null, so a null in either
                // throws before any activity starts.
                val context = target as Context?
                val url = ((argument as RowItem).data as SystemAnnouncementEntity).currentLocalizedUrl!!
                // AnnouncementWebViewActivity receives the URL under the "url" extra.
                val intent = Intent(context!!, AnnouncementWebViewActivity::class.java)
                intent.putExtra("url", url)
                context.startActivity(intent)
            }
            18 -> {
                val bookmarkFragment = argument as BookmarkFragment
                // The animation is loaded with the fragment's activity as context, so the fragment
                // has to be attached when this runs.
                val searchAnimation = AnimationUtils.loadAnimation(
                    bookmarkFragment.activity,
                    R.anim.slide_in_right_fast
                )
                (target as SearchView).animation = searchAnimation
                // An empty query with clear = true redraws the suggestions when the search view
                // opens.
                bookmarkFragment.presenter.search("", clear = true)
            }
            19 -> {
                // The profile's premium platform string picks the cancellation route; any value
                // other than "android" or "ios", null included, gets the web cancel dialog.
                val premiumPlatform = (target as ProfileEntity).premiumPlatform
                val fragment = argument as PremiumSettingFragment
                fragment.apply {
                    when (premiumPlatform) {
                        "android" -> PremiumCancelDialog().show(requireActivity().supportFragmentManager, "premiumCancelConfirmDialog")
                        "ios" -> {
                            // The iOS route only opens the cancellation information page in a
                            // Custom Tab with the app's primary toolbar color and the page title
                            // shown.
                            val url = getString(R.string.premium_information_url_cancellacion)
                            AppUtils.launchCustomTab(CustomTabsIntent.Builder().apply {
                                setToolbarColor(requireContext().getColor(R.color.primary))
                                setShowTitle(true)
                            }.build(), requireActivity(), Uri.parse(url))
                        }
                        else -> PremiumWebCancelDialog().apply { arguments = Bundle() }.apply {
                            // The settings fragment is set as the dialog's target with request
                            // code 10000 before showing, so the dialog can reach it as its target
                            // fragment.
                            setTargetFragment(fragment, 10000)
                        }.show(requireActivity().supportFragmentManager, "premiumWebCancelConfirmDialog")
                    }
                }
            }
            28 -> {
                val dialog = target as PremiumTrialAdDialog
                val ab = argument as String
                // The landing event is posted before billing opens and carries the dialog's
                // openFrom source, an empty field and the string passed as argument.
                AppUtils.postEvent(LandingLogs(params = LandingLogs.LandingParams(
                    "landing",
                    dialog.openFrom,
                    "",
                    ab
                )))
                // Billing gets the same openFrom as its source label, with true as the third
                // argument, unlike the false used in the first class.
                dialog.startActivity(
                    BillingActivity.createIntent(
                        dialog.requireContext(),
                        PremiumParams(FeatureName, dialog.openFrom, BillingSource),
                        true
                    )
                )
            }
            27 -> {
                // The chosen language is handed to NativeLanguageCallback together with the
                // presenter; the use case has to be a CompositeDelegate or the cast throws.
                val language = argument as LanguageEntity
                val presenter = (target as SignUpNativeLanguageFragment).presenter
                val compositeSubscription = presenter.compositeSubscription
                val useCase = presenter.useCase as CompositeDelegate
                val list = ArrayList<LanguageEntity>()
                // The observable is built from the use case and a new empty list, so each click
                // starts from an empty list.
                val observable = Observable.create(LanguageSource(useCase, list, 4))
                val subscriber = SubscriberHelper.subscriber(observable, NativeLanguageCallback(presenter, language, 2))
                // The error and completion handlers are set before subscribe(), so they are in
                // place before any event can arrive.
                subscriber.onError = PremiumNoOpConsumer(12)
                subscriber.onComplete = DefaultValueSupplier(10)
                // The subscription is stored in the presenter's compositeSubscription next to its
                // other subscriptions instead of being held by this listener.
                compositeSubscription.add(subscriber.subscribe())
            }
        }
    }
}
