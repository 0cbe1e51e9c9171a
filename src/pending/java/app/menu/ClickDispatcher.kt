package app.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics.LandingLogs
import app.analytics.AnswerActionResult as ParamsType
import app.analytics.SubscriptionEvent
import app.answer2.DefaultValueSupplier
import app.billing2.BillingSource
import app.billing2.FeatureName
import billing.PremiumParams
import app.bookmark.BookmarkFragment
import app.callbacks2.CallbackDispatcher
import app.changepassword.BlockUserAdapter
import app.changepassword.BlockUsersFragment
import app.click.ClickAction
import app.coin.RowItem
import app.coroutines3.ToolbarConfigBuilder
import countryselector.CompositeDelegate
import app.dialog.PremiumCancelDialog
import app.dialog.PremiumWebCancelDialog
import app.diamond.HelpFragment
import cylavan.TagInfo
import com.bratetra.alrovio.ui.CountryInfo as Country
import app.lifecycle.LiveDataUtils
import logging.ErrorReporter as AppLog
import app.premium.ui.PremiumTrialAdDialog
import app.premium2.PremiumNoOpConsumer
import app.premium2.PremiumSettingFragment
import app.profile.StickerMenuAdapter
import app.profile.StickerMenuItem
import app.purchase.RequiredCoinDialogFragment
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
import app.util5.AppUtils
import app.work.WorkStatusProvider
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.SystemAnnouncementEntity
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.ui.billing.BillingActivity
import com.bratetra.alrovio.ui.common.webview.AnnouncementWebViewActivity
import com.bratetra.alrovio.ui.countoryselector.CountrySelectorActivity
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.launch

/**
 * Click listener shared by many views: [type] selects the handler, [target] and [argument] are the values it works on.
 */
class ClickDispatcher(target: Any?, argument: Any?, type: Int) : View.OnClickListener {

    val target = target
    val argument = argument
    /**
     * Picks a branch below (the kinds that own files pass; the others stand in
     * ClickDispatcherLibraryParts.kt). Each branch casts target and argument without checks, so a
     * mismatched pair throws ClassCastException on the first click.
     */
    val type = type


    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as MenuAdapter).holderFactory.invoke((argument as MenuOption).action)
            8 -> (argument as StickerMenuItem).also { it ->
                (target as StickerMenuAdapter).listener.invoke(it.value)
            }
            9 -> {
                val listener = (target as BlockUserAdapter).listener
                val blockedUser = argument as UserEntity
                // The user id is turned into a UUID because the work request for unblocking is
                // looked up by that id.
                val uuid = IdUtils.toUuid(blockedUser.id)
                val fragment = listener.primary as BlockUsersFragment
                val recyclerView = listener.secondary as RecyclerView
                val workInfo = WorkStatusProvider.getInstance(fragment.requireContext()).workInfoById(uuid)
                // Observing with the view lifecycle owner stops updates once the fragment's view
                // is destroyed, so the recycler view is never touched after that.
                LiveDataUtils.observe(workInfo, fragment.viewLifecycleOwner, CallbackDispatcher(fragment, recyclerView, 20))
            }
            14 -> {
                val paramsType = target as ParamsType
                val dialog = argument as RequiredCoinDialogFragment
                // A coin count that has not loaded yet is logged as 0.
                val coins = dialog.viewModel.userCoin.value?.totalCoins ?: 0L
                val params = SubscriptionEvent.SubscriptionParams(coins, 8, paramsType.name, "close")
                AppUtils.postEvent(SubscriptionEvent(params = params))
                // The state-loss variant avoids an exception when the click lands after the host's
                // state was saved.
                dialog.dismissAllowingStateLoss()
            }
            15 -> {
                val context = target as Context?
                val url = ((argument as RowItem).data as SystemAnnouncementEntity).currentLocalizedUrl!!
                val intent = Intent(context!!, AnnouncementWebViewActivity::class.java)
                intent.putExtra("url", url)
                context.startActivity(intent)
            }
            16 -> {
                val activity = target as CountrySelectorActivity
                val country = argument as Country
                AppLog.logger.d(country.name)
                val countryId = country.id
                // The incoming action sets the extra's type: interested-country requests return
                // the id as a Long, well-known and live-broadcast requests return it as a String.
                // Any other action sets no result and leaves the activity open.
                when (activity.intent.action) {
                    "REQUEST_ADD_INTERESTED_COUNTRY" -> {
                        val intent = Intent()
                        intent.putExtra("countryId", countryId.toLong())
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                    "REQUEST_ADD_WELL_KNOWN_COUNTRY",
                    "REQUEST_LIVE_BROADCAST_COUNTRY",
                    "REQUEST_CHANGE_WELL_KNOWN_COUNTRY" -> {
                        val intent = Intent()
                        intent.putExtra("countryId", countryId.toString())
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                    "REQUEST_CHANGE_INTERESTED_COUNTRY" -> {
                        val intent = Intent()
                        // The old id falls back to -1 when the caller sent no "countryId" extra.
                        intent.putExtra("oldCountryId", activity.intent.getIntExtra("countryId", -1).toLong())
                        intent.putExtra("countryId", countryId.toLong())
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                }
            }
            17 -> {
                val binding = target as ProfileFormBinding
                val fragment = argument as HelpFragment
                // Empty or non-numeric input is sent as 0 coins.
                val coins = binding.inputField.text.toString().toIntOrNull() ?: 0
                val isChecked = binding.checkBox.isChecked
                val viewModel = fragment.viewModel
                // viewModelScope cancels the request if the ViewModel is cleared before it
                // finishes.
                viewModel.viewModelScope.launch {
                    viewModel.applyForPayment(coins, isChecked)
                }
            }
            18 -> {
                val bookmarkFragment = argument as BookmarkFragment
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
                val premiumPlatform = (target as ProfileEntity).premiumPlatform
                val fragment = argument as PremiumSettingFragment
                fragment.apply {
                    // A platform of "android" uses the in-app cancel dialog and "ios" opens the
                    // cancellation page in a custom tab. Any other value, null included, gets the
                    // web cancel dialog.
                    when (premiumPlatform) {
                        "android" -> PremiumCancelDialog().show(requireActivity().supportFragmentManager, "premiumCancelConfirmDialog")
                        "ios" -> {
                            val url = getString(R.string.premium_information_url_cancellacion)
                            AppUtils.launchCustomTab(ToolbarConfigBuilder().apply {
                                color = requireContext().getColor(R.color.primary)
                                showTitle()
                            }.build(), requireActivity(), Uri.parse(url))
                        }
                        else -> PremiumWebCancelDialog().apply { arguments = Bundle() }.apply {
                            // Request code 10000 routes the web dialog's result back to this
                            // fragment.
                            setTargetFragment(fragment, 10000)
                        }.show(requireActivity().supportFragmentManager, "premiumWebCancelConfirmDialog")
                    }
                }
            }
            21 -> (target as SelectorAdapter).listener.invoke(argument as TagInfo)
            24 -> {
                // The cast only checks the type; the dispatched action is always REPORT, whatever
                // the item holds.
                argument as ReportMenuItem
                val event = AiAnswerOptionDialog.Action.REPORT
                (target as MenuAdapter).holderFactory.invoke(event)
            }
            25 -> {
                val option = argument as IconOption
                (target as MenuAdapter).holderFactory.invoke((option).action)
            }
            26 -> {
                val action = (argument as QuestionMenuItem).action
                (target as MenuAdapter).holderFactory.invoke(action)
            }
            27 -> {
                val language = argument as LanguageEntity
                val presenter = (target as SignUpNativeLanguageFragment).presenter
                val compositeSubscription = presenter.compositeSubscription
                val useCase = presenter.useCase as CompositeDelegate
                val list = ArrayList<LanguageEntity>()
                val observable = Observable.create(LanguageSource(useCase, list, 4))
                val subscriber = SubscriberHelper.subscriber(observable, NativeLanguageCallback(presenter, language, 2))
                // Both handlers are assigned before subscribe() is called on the next line;
                // assigning them afterwards would leave that subscription without them.
                subscriber.onError = PremiumNoOpConsumer(12)
                subscriber.onComplete = DefaultValueSupplier(10)
                // Adding to the presenter's composite ties the subscription's disposal to that
                // composite rather than to this click.
                compositeSubscription.add(subscriber.subscribe())
            }
            28 -> {
                val dialog = target as PremiumTrialAdDialog
                val ab = argument as String
                AppUtils.postEvent(LandingLogs(params = LandingLogs.LandingParams(
                    "landing",
                    dialog.openFrom,
                    "",
                    ab
                )))
                dialog.startActivity(
                    BillingActivity.createIntent(
                        dialog.requireContext(),
                        PremiumParams(FeatureName, dialog.openFrom, BillingSource),
                        true
                    )
                )
            }
        }
    }
}
