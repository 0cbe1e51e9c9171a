package app.callbacks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnswerActionResult as ParamsType
import app.analytics.PaymentIssueLogs
import app.analytics.PostQuestionWithCoinLogs
import app.analytics.PremiumCampaignLogs
import app.analytics.SubscriptionAction
import com.bratetra.alrovio.databinding.FragmentDiamondBinding
import app.binding.ErrorRetryBaseBinding
import app.binding.PaymentAlertBinding
import app.binding.TranslationRowBinding
import app.binding.TransliterationRowBinding
import androidx.browser.customtabs.CustomTabsIntent
import app.util5.AppUtils
import ui.welrodor.CampaignLandingWeekDialog
import coin2.CoinHistoryFrom
import app.chooser.Tag
import app.coin.billing.CoinBillingFragment
import app.coin.gift.GiftSelectionDialog
import app.common.QuestionOptionIntents
import com.bratetra.alrovio.ui.CountryInfo
import diamond.DiamondFragment
import app.dialog.Params as DialogParams
import app.dialog.MessageDialogFragment
import app.dialog.PermissionRationaleDialog
import app.dialog.PremiumCancelDialogFragment
import app.dialog.PremiumWebCancelDialogFragment
import billing.ToastHelper
import app.feed3.HomeFragment
import feed.rows.FooterItem
import app.languages.LevelIntents
import logging.Logger
import app.menu.MenuEntry
import app.permission.PermissionType
import app.pronounce.QuestionEditFragment
import app.premium2.PremiumSettingFragment
import app.questionlist.QuestionListFragment
import app.questionoption.QuestionOptionMode
import app.coin.RowItem
import app.bookmark.BookmarkFragment
import app.signup.NativeLanguageSelectFragment
import app.alrovio.support.SharedHelper
import tracking.Analytics
import premium.dialog.PremiumTrial1MonthAdDialog
import app.ui.animation.MixedAdapter
import app.ui.dialog.ActionMenuItem
import app.ui.dialog.MenuAdapter
import app.ui.dialog.MenuItem2
import app.ui.dialog.ReportMenuItem
import app.ui.dialog.StateEvent
import app.ui.rows.MixedRowItem
import app.ui.rows2.PlanButtonType
import app.ui.rows2.PlanSelectorRow
import app.users.UserListAdapter
import executors.disable
import executors.gone
import com.bratetra.alrovio.util.extension.invisible
import executors.visible
import app.viewmodel2.CoinFragment
import billing.LandingDivider
import billing.LandingFeatures
import billing.PremiumParams
import billing.PriorityFeature
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.SystemAnnouncementEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.billing.BillingActivity
import com.bratetra.alrovio.ui.common.webview.AnnouncementWebViewActivity
import com.bratetra.alrovio.ui.countoryselector.CountrySelectorActivity
import com.bratetra.alrovio.ui.gift.select.GiftProductItem
import com.bratetra.alrovio.ui.gift.send.SendGiftActivity
import com.bratetra.alrovio.ui.languageselector.LanguageSelectorActivity
import com.bratetra.alrovio.ui.languageselector.LevelSelectorActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.videoplay.VideoPlayActivity
import java.io.File
import kotlin.NoWhenBranchMatchedException
import kotlin.Pair

/**
 * One shared click listener for many rows and dialogs, chosen by kind. Each branch casts target
 * and argument to fixed types, so a listener built with a kind that does not match its two objects
 * fails with ClassCastException at click time, not at construction.
 */
class ClickDispatcher(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val kind: Int,
) : View.OnClickListener {
    /**
     * The view passed in is only read by kind 9, which looks up the clicked row's position from
     * it. The other branches act on target and argument alone.
     */
    override fun onClick(view: View?) {
        // Any kind from 29 upward, or below 0, falls into the last branch and is treated as the
        // payment-recovered alert.
        when (kind) {
            0 -> {
                // The analytics entry reports the user's current coin total. An unloaded coin
                // LiveData counts as 0 rather than skipping the event.
                val paramsType = target as ParamsType
                val dialog = argument as CoinQuestionDialog
                val userCoinLiveData = dialog.viewModel.userCoin
                Analytics.send(
                    PostQuestionWithCoinLogs(
                        PostQuestionWithCoinLogs.Params(
                            type = paramsType.value,
                            action = "close",
                            hasCoin = userCoinLiveData.value?.totalCoins ?: 0L,
                        ),
                    ),
                )
                // Dismissal allows state loss, so a close tap that comes after the host has saved
                // its state still closes the dialog instead of throwing.
                dialog.dismissAllowingStateLoss()
            }
            1 -> {
                val context = target as Context
                val item = argument as MixedRowItem
                val entity = item.data as SystemAnnouncementEntity
                // This throws if the announcement has no localized URL. Such rows must not be
                // wired to this kind.
                val currentLocalizedUrl = entity.currentLocalizedUrl!!
                context.startActivity(
                    Intent(
                        context,
                        AnnouncementWebViewActivity::class.java,
                    ).apply { putExtra("url", currentLocalizedUrl) },
                )
            }
            2 -> {
                val listener = target as CountrySelectorActivity
                val countryInfo = argument as CountryInfo
                // The listener must be the selector activity itself, because the result goes back
                // through that activity's intent action and setResult.
                val activity: Activity = listener as CountrySelectorActivity
                Logger.tree.debug(countryInfo.name)
                val countryId = countryInfo.id
                // The extra types differ by request. Interested-country requests return countryId
                // as a Long, well-known and live-broadcast requests return it as a String, and
                // callers must read the matching type. An action not listed here does nothing, so
                // the activity stays open.
                when (activity.intent.action) {
                    "REQUEST_ADD_INTERESTED_COUNTRY" -> {
                        val intent = Intent()
                        intent.putExtra("countryId", countryId.toLong())
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                    "REQUEST_ADD_WELL_KNOWN_COUNTRY",
                    "REQUEST_LIVE_BROADCAST_COUNTRY",
                    "REQUEST_CHANGE_WELL_KNOWN_COUNTRY",
                    -> {
                        val intent = Intent()
                        intent.putExtra("countryId", countryId.toString())
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                    "REQUEST_CHANGE_INTERESTED_COUNTRY" -> {
                        val intent = Intent()
                        // The id being replaced comes from the launching intent. If it was absent
                        // the caller gets -1.
                        intent.putExtra(
                            "oldCountryId",
                            activity.intent.getIntExtra("countryId", -1).toLong(),
                        )
                        intent.putExtra("countryId", countryId.toLong())
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                }
            }
            3 -> {
                val self = target as FragmentDiamondBinding
                val fragment = argument as DiamondFragment
                // Empty or non-numeric input becomes 0, so the view model receives 0 rather than
                // an exception. Any check of the amount happens there.
                val amount = self.inputField.text.toString().toIntOrNull() ?: 0
                val agreed = self.checkBox.isChecked
                fragment.viewModel.requestDiamondPayout(amount, agreed)
            }
            4 -> {
                val self = target as SearchView
                val fragment = argument as BookmarkFragment
                self.animation =
                    AnimationUtils.loadAnimation(
                        fragment.activity,
                        R.anim.slide_in_right_fast,
                    )
                // An empty query with the flag set opens the search state without a term.
                fragment.presenter.search("", true)
            }
            5 -> {
                val user = target as ProfileEntity
                val fragment = argument as PremiumSettingFragment
                // Cancellation follows the store the subscription was bought through. Android
                // opens the in-app cancel dialog, iOS opens a web page, and every other value,
                // including null, falls back to the web-cancel dialog.
                when (user.premiumPlatform) {
                    "android" -> {
                        PremiumCancelDialogFragment().show(
                            fragment.requireActivity().supportFragmentManager,
                            "premiumCancelConfirmDialog",
                        )
                    }
                    "ios" -> {
                        val url = fragment.getString(R.string.premium_information_url_cancellacion)
                        val builder = CustomTabsIntent.Builder()
                        builder.setToolbarColor(ContextCompat.getColor(fragment.requireContext(), R.color.primary))
                        builder.setShowTitle(true)
                        val browserIntent = builder.build()
                        AppUtils.launchCustomTab(browserIntent, fragment.requireActivity(), Uri.parse(url))
                    }
                    else -> {
                        val dialog = PremiumWebCancelDialogFragment()
                        dialog.arguments = Bundle()
                        // Request code 10000 lets the fragment tell this dialog's result apart
                        // from others.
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
            6 -> {
                val listener = target as LanguageSelectorActivity
                val languageInfo = argument as LanguageInfo
                val activity = listener as LanguageSelectorActivity
                val launcher = activity.levelLauncher
                // Change requests return right away with the old id (-1 if it was not passed). Add
                // requests first go to a level selector. Unknown actions do nothing.
                when (activity.intent.action) {
                    "REQUEST_CHANGE_EXISTED_NATIVE_LANGUAGE",
                    "REQUEST_CHANGE_EXISTED_STUDY_LANGUAGE",
                    "REQUEST_CHANGE_ADDED_STUDY_LANGUAGE",
                    "REQUEST_CHANGE_ADDED_NATIVE_LANGUAGE",
                    -> {
                        val intent = Intent()
                        val bundle = Bundle()
                        bundle.putInt("oldLanguageId", activity.intent.getIntExtra("languageId", -1))
                        // Existing-language changes return the LanguageInfo under "LANGUAGE_INFO".
                        // Sign-up changes instead return a LanguageEntity under "LANGUAGE" that
                        // carries only the id.
                        bundle.putParcelable("LANGUAGE_INFO", languageInfo)
                        intent.putExtras(bundle)
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                    "REQUEST_CHANGE_STUDY_LANGUAGE_SIGN_UP",
                    "REQUEST_CHANGE_NATIVE_LANGUAGE_SIGN_UP",
                    -> {
                        val intent = Intent()
                        val bundle = Bundle()
                        bundle.putInt("oldLanguageId", activity.intent.getIntExtra("languageId", -1))
                        bundle.putParcelable(
                            "LANGUAGE",
                            LanguageEntity(languageId = languageInfo.idAsLong),
                        )
                        intent.putExtras(bundle)
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                    "REQUEST_ADD_STUDY_LANGUAGE_SIGN_UP" -> {
                        // requestCode is stored on the activity before launching, so the shared
                        // launcher's callback can tell which request produced the result.
                        activity.requestCode = 5
                        val intent = Intent(activity, LevelSelectorActivity::class.java)
                        intent.putExtra("LANGUAGE_ID", languageInfo.idAsLong)
                        intent.action = "REQUEST_SELECT_LANGUAGE_LEVEL_SIGN_UP_STUDY"
                        launcher.launch(intent)
                    }
                    "REQUEST_ADD_STUDY_LANGUAGE" -> {
                        // A free user who is not allowed several study languages is sent to the
                        // billing landing instead of the level selector.
                        if (!UserPref.isPremium() &&
                            !UserPref.isPremiumPro() &&
                            !UserPref.user.canHaveManyStudyLanguages
                        ) {
                            val params =
                                PremiumParams(
                                    LandingFeatures.LANGUAGE_RESTRICT,
                                    "premium_language_restrict",
                                )
                            val intent = Intent(activity, BillingActivity::class.java)
                            intent.putExtra("params", params)
                            intent.putExtra("hide_back_navigation", false)
                            // These flags reuse an existing billing screen already on the stack
                            // rather than stacking a second copy.
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            activity.startActivity(intent)
                        } else {
                            val intent = LevelIntents.create(activity, null, null, 1004, languageInfo.idAsLong)
                            // When no level intent is returned, nothing happens and requestCode is
                            // left unchanged.
                            if (intent != null) {
                                activity.requestCode = 1004
                                launcher.launch(intent)
                            }
                        }
                    }
                    "REQUEST_ADD_NATIVE_LANGUAGE" -> {
                        val intent = LevelIntents.create(activity, null, null, 1003, languageInfo.idAsLong)
                        if (intent != null) {
                            activity.requestCode = 1003
                            launcher.launch(intent)
                        }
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
                // The argument is a local file path, so it is passed as a file URI under
                // "video_uri". Kind 17 passes a remote URL under "video_url".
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
                if (fragment != null) {
                    val users = self.users
                    val recyclerView = parent as RecyclerView
                    // The position comes from the clicked view inside the RecyclerView and is used
                    // to index users directly. A view that is no longer bound can give a position
                    // outside the list.
                    val entity = users[RecyclerView.M(view)]
                    fragment.startActivity(Analytics.profileIntent(entity.user.id))
                }
            }
            10 -> {
                val self = target as MenuAdapter
                val item = argument as ReportMenuItem
                // Report items always send StateEvent.REPORT whatever the item holds. Other menu
                // items send their own event.
                self.onSelected.invoke(StateEvent.REPORT)
            }
            11 -> {
                val self = target as MenuAdapter
                val item = argument as ActionMenuItem
                self.onSelected.invoke(item.event)
            }
            12 -> {
                val self = target as MenuAdapter
                val item = argument as MenuItem2
                self.onSelected.invoke(item.action)
            }
            13 -> {
                val self = target as NativeLanguageSelectFragment
                val languageEntity = argument as LanguageEntity
                self.presenter.selectLanguage(languageEntity)
            }
            14 -> {
                val self = target as CampaignLandingWeekDialog
                val campaignType = argument as String
                // Kinds 14 and 16 log the same campaign event and build the same params. They
                // differ only in the boolean passed to createBillingIntent and in whether the
                // dialog is dismissed afterwards.
                Analytics.send(
                    PremiumCampaignLogs(
                        PremiumCampaignLogs.Params(
                            "landing",
                            self.openFrom,
                            "",
                            campaignType,
                        ),
                    ),
                )
                val params =
                    PremiumParams(
                        PriorityFeature.PRIORITY,
                        self.openFrom,
                        LandingDivider.INSTANCE,
                    )
                self.startActivity(
                    SharedHelper.createBillingIntent(
                        self.requireContext(),
                        params,
                        true,
                    ),
                )
            }
            15 -> {
                val type = target as PlanButtonType
                val rowView = argument as PlanSelectorRow
                val user = UserPref.user
                // Ordinals follow the declaration order of PlanButtonType.
                when (type.ordinal) {
                    0 -> Unit
                    // Premium users are shown upgrade help instead of starting a purchase of the
                    // selected plan.
                    1 ->
                        if (user.isPremium) {
                            rowView.config.onShowUpgradeHelp.invoke()
                        } else {
                            val config = rowView.config
                            config.onBillingStartClicked.invoke(config.selectedPlan)
                        }
                    2 -> rowView.config.onShowUpgradeHelp.invoke()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            16 -> {
                val dlg = target as PremiumTrial1MonthAdDialog
                val campaignType = argument as String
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
                dlg.dismiss()
            }
            21 -> {
                val self = target as QuestionEditFragment
                val editBtn = argument as Button
                // The handler is replaced on every tap, tied to this fragment through callback
                // type 1.
                self.handler = Handler(MessageCallback(self, 1))
                val launcher = self.audioLauncher
                val context = editBtn.context
                val questionType = self.getQuestionType()
                val questionForm = self.getQuestionForm()
                val formQuestionType = self.getQuestionType()
                val fields = ArrayList<Pair<Long, String>>()
                // Each field is keyed by the EditText's view id, so the form JSON maps answers
                // back to their views.
                for (text in self.editTexts) {
                    fields.add(Pair(text.id.toLong(), text.text.toString()))
                }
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
            22 -> {
                val self = target as QuestionAdapter
                val question = argument as QuestionEntity
                // This throws if the question has no user.
                self.context.startActivity(Analytics.profileIntent(question.user!!.id))
            }
            23 -> {
                val self = target as SearchView
                val fragment = argument as QuestionListFragment
                Logger.tree.debug("onClick(Search)")
                self.animation =
                    AnimationUtils.loadAnimation(
                        fragment.activity,
                        R.anim.slide_in_right_fast,
                    )
                fragment.openSearch()
            }
            24 -> {
                val self = target as MenuAdapter
                val item = argument as MenuEntry
                self.onSelected.invoke(item.event)
            }
            25 -> {
                val self = target as CoinFragment
                val param = argument as CoinHistoryFrom?
                val transaction = self.parentFragmentManager.beginTransaction()
                val tag = CoinBillingFragment.TAG
                // The billing screen is added on top, not replacing the current one, and back pops
                // it.
                transaction.addToBackStack(tag)
                transaction.add(
                    R.id.fragment_container,
                    Tag.createCoinBillingFragment(Tag(), null, param, 4),
                    tag,
                )
                transaction.commit()
            }
            26 -> {
                val self = target as GiftSelectionDialog
                val coinProductItem = argument as GiftProductItem
                // The selection is cleared first, so the dialog does not keep a chosen product
                // after this tap, even on the error path.
                self.viewModel.selectedItem.value = null
                // A negative answer id means there is no target answer. The tap shows an error and
                // closes instead of opening the gift screen.
                if (self.getAnswerId() < 0L) {
                    ToastHelper.showToast(self, R.string.error_common_message)
                    self.dismiss()
                    return
                }
                val userCoin = self.viewModel.userCoin.value?.totalCoins ?: 0L
                val intent = Intent(self.requireContext(), SendGiftActivity::class.java)
                intent.putExtra("arg_answer_id", self.getAnswerId())
                intent.putExtra("arg_coin_product_id", coinProductItem.coinProduct.id)
                intent.putExtra("arg_total_coins", userCoin)
                intent.putExtra("arg_is_redirect", self.isRedirect)
                // Request code 212 identifies the send-gift result when it comes back to this
                // dialog.
                self.startActivityForResult(intent, 212)
            }
            27 -> {
                val self = target as FooterItem
                val item = argument as ErrorRetryBaseBinding
                // Retry runs before the error is hidden and the progress is shown. The callback
                // should not depend on the layout's visibility.
                self.onRetry.invoke()
                item.errorLayout.gone()
                item.progressBar.visible()
            }
            28 -> {
                val self = target as PermissionRationaleDialog
                val param = argument as PermissionType
                // With no requesting fragment, the dialog just closes without asking for the
                // permission.
                self.listener?.requestPermission(param)
                self.dismiss()
            }
            else -> {
                val self = target as PaymentAlertBinding
                val fragment = argument as HomeFragment
                // The banner is hidden before the confirmation dialog is shown, so it does not
                // stay visible under it.
                self.alertView.gone()
                val title = fragment.getString(R.string.payment_method_recovered_alert_title)
                val body = fragment.getString(R.string.payment_method_recovered_alert_message)
                val positive = fragment.getString(R.string.common_ok)
                val params =
                    DialogParams(
                        "PAYMENT_ISSUE_RECOVERED",
                        title,
                        body,
                        positive,
                    )
                val dialog = MessageDialogFragment()
                val bundle = Bundle()
                bundle.putSerializable("params", params)
                dialog.arguments = bundle
                dialog.show(fragment.parentFragmentManager, MessageDialogFragment::class.java.simpleName)
                // The subscription action is logged in lowercase, for example "finish".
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
