/*
 * Routes a click to one of several handlers chosen by an integer kind. The clicked target and an
 * extra argument arrive untyped, and each branch casts them to the types that kind expects. All
 * work happens in one onClick on a stateless object: each branch logs analytics, opens a screen or
 * dialog, or calls back into an adapter or row config. Callers must pair each kind with matching
 * target and argument types, because a mismatch throws ClassCastException at the cast. Any kind
 * not listed here falls to the payment-recovered branch at the end.
 */
package app.callbacks

// Library parts of the R8-merged ClickDispatcher, moved here as they stood in ClickDispatcher.onClick: the
// `when` cases whose kind no own file passes (lambdas of other versions whose screens are built
// without them, and library internals). This file stays out of the build.

import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnswerActionResult
import app.analytics.PaymentIssueLogs
import app.analytics.PostQuestionWithCoinLogs
import app.analytics.PremiumCampaignLogs
import app.analytics.SubscriptionAction
import app.binding.ErrorRetryBaseBinding
import app.binding.PaymentAlertBinding
import androidx.browser.customtabs.CustomTabsIntent
import app.util5.AppUtils
import app.dialog.Params
import app.dialog.MessageDialogFragment
import app.dialog.PremiumCancelDialogFragment
import app.dialog.PremiumWebCancelDialogFragment
import app.feed3.HomeFragment
import feed.rows.FooterItem
import app.premium2.PremiumSettingFragment
import app.coin.RowItem
import app.alrovio.support.SharedHelper
import tracking.Analytics
import premium.dialog.PremiumTrial1MonthAdDialog
import app.ui.animation.MixedAdapter
import app.ui.dialog.ActionMenuItem
import app.ui.dialog.MenuAdapter
import app.ui.dialog.MenuItem2
import app.ui.dialog.ReportMenuItem
import app.ui.dialog.StateEvent
import app.ui.rows2.PlanButtonType
import app.ui.rows2.PlanSelectorRow
import app.users.UserListAdapter
import executors.gone
import executors.visible
import billing.LandingDivider
import billing.PremiumParams
import billing.PriorityFeature
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.videoplay.VideoPlayActivity
import java.io.File
import kotlin.NoWhenBranchMatchedException
import android.os.Handler
import android.widget.Button
import app.common.QuestionOptionIntents
import app.pronounce.QuestionEditFragment
import app.questionoption.QuestionOptionMode
import kotlin.Pair
import app.coin.gift.GiftSelectionDialog
import billing.ToastHelper
import com.bratetra.alrovio.ui.gift.select.GiftProductItem
import com.bratetra.alrovio.ui.gift.send.SendGiftActivity
import com.bratetra.alrovio.databinding.FragmentDiamondBinding
import coin2.CoinHistoryFrom
import app.chooser.Tag
import app.coin.billing.CoinBillingFragment
import diamond.DiamondFragment
import app.viewmodel2.CoinFragment
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.SearchView
import logging.Logger
import app.questionlist.QuestionListFragment

/**
 * Holds no state of its own, so all data comes in through the arguments; view is read only by kind
 * 9.
 */
internal object ClickDispatcherLibraryParts {
    /**
     * Every branch casts target and argument before doing anything else, so a wrong pairing throws
     * before any log is sent or screen is opened.
     */
    fun onClick(target: Any?, argument: Any?, kind: Int, view: View?) {
        when (kind) {
        0 -> {
            // The target carries the question type whose value is written into the close log.
            val paramsType = target as AnswerActionResult
            val dialog = argument as CoinQuestionDialog
            val userCoinLiveData = dialog.viewModel.userCoin
            // Logs the close with the user's current coin total; if the LiveData holds no value
            // yet, hasCoin is logged as 0.
            Analytics.send(
                PostQuestionWithCoinLogs(
                    PostQuestionWithCoinLogs.Params(
                        type = paramsType.value,
                        action = "close",
                        hasCoin = userCoinLiveData.value?.totalCoins ?: 0L,
                    ),
                ),
            )
            // Dismisses only after the log is sent; the allowing-state-loss variant does not throw
            // if the activity has already saved its state.
            dialog.dismissAllowingStateLoss()
        }
        5 -> {
            val user = target as ProfileEntity
            val fragment = argument as PremiumSettingFragment
            // Picks the cancel path by the store the plan came from: "android" shows the in-app
            // cancel dialog, "ios" opens a web page, and any other value shows the web-cancel
            // dialog.
            when (user.premiumPlatform) {
                "android" -> {
                    PremiumCancelDialogFragment().show(
                        fragment.requireActivity().supportFragmentManager,
                        "premiumCancelConfirmDialog",
                    )
                }
                "ios" -> {
                    // The iOS path opens the cancellation info URL in a Custom Tab that shows the
                    // page title and uses the app's primary color for its toolbar.
                    val url = fragment.getString(R.string.premium_information_url_cancellacion)
                    val builder = CustomTabsIntent.Builder()
                    builder.setToolbarColor(ContextCompat.getColor(fragment.requireContext(), R.color.primary))
                    builder.setShowTitle(true)
                    val browserIntent = builder.build()
                    AppUtils.launchCustomTab(browserIntent, fragment.requireActivity(), Uri.parse(url))
                }
                else -> {
                    // In the fallback path the dialog gets an empty Bundle, and the settings
                    // fragment is set as its target with request code 10000, so any result the
                    // dialog sends back arrives under that code.
                    val dialog = PremiumWebCancelDialogFragment()
                    dialog.arguments = Bundle()
                    dialog.setTargetFragment(
                        fragment,
                        10000,
                    )
                    dialog.show(
                        fragment.requireActivity().supportFragmentManager,
                        "premiumWebCancelConfirmDialog",
                    )
                }
            }
        }
        7 -> {
            val adapter = target as MixedAdapter
            val row = argument as RowItem
            @Suppress("UNCHECKED_CAST")
            val onItemClick = adapter.onItemClick as Function1<RowItem, Unit>
            onItemClick.invoke(row)
        }
        8 -> {
            val self = target as QuestionDetailFragment
            val path = argument as String
            val intent =
                Intent(
                    self.requireContext(),
                    VideoPlayActivity::class.java,
                ).apply { putExtra("video_uri", Uri.fromFile(File(path))) }
            Analytics.startActivity(self.requireContext(), intent)
        }
        9 -> {
            val self = target as UserListAdapter
            val parent = argument as ViewGroup
            val fragment = self.fragment
            // Without an attached fragment the click is ignored.
            if (fragment != null) {
                val users = self.users
                val recyclerView = parent as RecyclerView
                val position = RecyclerView.M(view)
                // The bounds check skips positions outside the list, such as -1 or users.size, so
                // users[position] cannot throw.
                if (position in 0 until users.size) {
                    val entity = users[position]
                    fragment.startActivity(Analytics.profileIntent(entity.user.id))
                }
            }
        }
        10 -> {
            val self = target as MenuAdapter
            val item = argument as ReportMenuItem
            // Report rows always send StateEvent.REPORT, whatever the row holds.
            self.onSelected.invoke(StateEvent.REPORT)
        }
        // 11 (another version's menu rows: ActionMenuItem/onSelected) stands in ClickDispatcher, on
        // this version's MenuAdapter kind 1 rows (MenuItem3, clickHandler).
        12 -> {
            val self = target as MenuAdapter
            val item = argument as MenuItem2
            // Generic menu rows pass their own action to the same onSelected callback that report
            // rows use.
            self.onSelected.invoke(item.action)
        }
        15 -> {
            val type = target as PlanButtonType
            val rowView = argument as PlanSelectorRow
            // The user is read once before the switch, so premium status is taken as it stands at
            // the moment of the click.
            val user = UserPref.user
            // Ordinals follow the declaration order of PlanButtonType.
            when (type.ordinal) {
                // Ordinal 0 does nothing, and any ordinal above 2 throws
                // NoWhenBranchMatchedException.
                0 -> Unit
                // For ordinal 1, premium users get the upgrade help; everyone else starts billing
                // with whatever plan the row's config currently has selected.
                1 ->
                    if (user.isPremium) {
                        rowView.config.onShowUpgradeHelp.invoke()
                    } else {
                        val config = rowView.config
                        config.onBillingStartClicked.invoke(config.selectedPlan)
                    }
                // Ordinal 2 shows the upgrade help regardless of premium status.
                2 -> rowView.config.onShowUpgradeHelp.invoke()
                else -> throw NoWhenBranchMatchedException()
            }
        }
        16 -> {
            val dlg = target as PremiumTrial1MonthAdDialog
            val campaignType = argument as String
            // Logs the landing open with the dialog's openFrom source and the campaign type; the
            // third field is sent empty.
            Analytics.send(
                PremiumCampaignLogs(
                    PremiumCampaignLogs.Params(
                        "landing",
                        dlg.openFrom,
                        "",
                        campaignType,
                    ),
                ),
            )
            // Billing opens for the priority feature with the same openFrom source, so the log and
            // the billing screen share one origin value.
            val params =
                PremiumParams(
                    PriorityFeature.PRIORITY,
                    dlg.openFrom,
                    LandingDivider.INSTANCE,
                )
            dlg.startActivity(
                SharedHelper.createBillingIntent(
                    dlg.requireContext(),
                    params,
                    false,
                ),
            )
            // The dialog dismisses itself only after the billing activity has been started.
            dlg.dismiss()
        }
        22 -> {
            val self = target as QuestionAdapter
            val question = argument as QuestionEntity
            // question.user is asserted with !!, so a question without an author throws
            // NullPointerException instead of opening a profile.
            self.context.startActivity(Analytics.profileIntent(question.user!!.id))
        }
        27 -> {
            val self = target as FooterItem
            val item = argument as ErrorRetryBaseBinding
            // Retry is requested first, and then the footer switches from its error layout to the
            // progress bar.
            self.onRetry.invoke()
            item.errorLayout.gone()
            item.progressBar.visible()
        }
        21 -> {
            val self = target as QuestionEditFragment
            val editBtn = argument as Button
            // Each tap replaces the fragment's handler with a new one bound to a MessageCallback
            // of kind 1.
            self.handler = Handler(MessageCallback(self, 1))
            val launcher = self.audioLauncher
            val context = editBtn.context
            val questionType = self.getQuestionType()
            val questionForm = self.getQuestionForm()
            val formQuestionType = self.getQuestionType()
            // Each edit text contributes a pair of its view id, widened to Long, and its current
            // text; for example, a field with id 7 holding "Hi" adds (7L, "Hi").
            val fields = ArrayList<Pair<Long, String>>()
            for (text in self.editTexts) {
                fields.add(Pair(text.id.toLong(), text.text.toString()))
            }
            // The collected pairs and the main input text are turned into form JSON, and the
            // option screen is launched in EDIT mode through the fragment's audioLauncher.
            launcher.launch(
                QuestionOptionIntents.createIntent(
                    context,
                    questionType,
                    questionForm.convertFormJson(
                        formQuestionType,
                        fields,
                        self.binding.inputText.text.toString(),
                    ),
                    QuestionOptionMode.EDIT,
                    false,
                ),
            )
        }
        26 -> {
            val self = target as GiftSelectionDialog
            val coinProductItem = argument as GiftProductItem
            // The selection is cleared before anything else, so even the failure path below leaves
            // no item selected.
            self.viewModel.selectedItem.value = null
            // A negative answer id counts as invalid: the user sees the common error toast, the
            // dialog closes, and return ends onClick without opening the send screen.
            if (self.getAnswerId() < 0L) {
                ToastHelper.showToast(self, R.string.error_common_message)
                self.dismiss()
                return
            }
            // A balance that is not yet loaded is passed on as 0 coins.
            val userCoin = self.viewModel.userCoin.value?.totalCoins ?: 0L
            val intent = Intent(self.requireContext(), SendGiftActivity::class.java)
            intent.putExtra("arg_answer_id", self.getAnswerId())
            intent.putExtra("arg_coin_product_id", coinProductItem.coinProduct.id)
            intent.putExtra("arg_total_coins", userCoin)
            intent.putExtra("arg_is_redirect", self.isRedirect)
            // Started for a result under request code 212, so the outcome comes back to this
            // dialog's onActivityResult.
            self.startActivityForResult(intent, 212)
        }
        25 -> {
            val self = target as CoinFragment
            val param = argument as CoinHistoryFrom?
            val transaction = self.parentFragmentManager.beginTransaction()
            val tag = CoinBillingFragment.TAG
            // The billing fragment is added on top of the current one and pushed on the back stack
            // under CoinBillingFragment.TAG, so Back removes it and reveals the coin screen again.
            transaction.addToBackStack(tag)
            transaction.add(
                R.id.fragment_container,
                Tag.createCoinBillingFragment(Tag(), null, param, 4),
                tag,
            )
            transaction.commit()
        }
        3 -> {
            val self = target as FragmentDiamondBinding
            val fragment = argument as DiamondFragment
            // Blank input, non-numeric input and numbers beyond Int range all become 0; for
            // example, "12" requests 12, while "" or "abc" requests 0.
            val amount = self.inputField.text.toString().toIntOrNull() ?: 0
            // Neither the amount nor the checkbox state is checked in this branch before both go
            // to the view model.
            val agreed = self.checkBox.isChecked
            fragment.viewModel.requestDiamondPayout(amount, agreed)
        }
        else -> {
            // Every kind without its own branch lands here and expects a payment-alert binding
            // with a HomeFragment, so any other pairing throws ClassCastException.
            val self = target as PaymentAlertBinding
            val fragment = argument as HomeFragment
            // The inline alert is hidden before the recovered-message dialog is shown.
            self.alertView.gone()
            val title = fragment.getString(R.string.payment_method_recovered_alert_title)
            val body = fragment.getString(R.string.payment_method_recovered_alert_message)
            val positive = fragment.getString(R.string.common_ok)
            // The params carry the fixed key PAYMENT_ISSUE_RECOVERED with the recovered title,
            // message and OK label, and reach the dialog as a serialized bundle argument.
            val params =
                Params(
                    "PAYMENT_ISSUE_RECOVERED",
                    title,
                    body,
                    positive,
                )
            val dialog = MessageDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable("params", params)
            dialog.arguments = bundle
            // The dialog is shown on the parent fragment manager, tagged with its simple class
            // name.
            dialog.show(fragment.parentFragmentManager, MessageDialogFragment::class.java.simpleName)
            // Logs the pop-up with the FINISH subscription action in lower case, which gives
            // "finish".
            Analytics.send(
                PaymentIssueLogs(
                    PaymentIssueLogs.Params(
                        "pop_up",
                        SubscriptionAction.FINISH.name.lowercase(),
                    ),
                ),
            )
        }
        }
    }
}
