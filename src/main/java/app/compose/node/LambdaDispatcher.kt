package app.compose.node

import app.account.SettingClickListener
import app.account.ReportState
import android.content.Context
import android.text.Html
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.UserCoinEntity
import com.bratetra.alrovio.ui.gift.select.GiftProductItem
import app.util.AbstractAppHelper.showToast
import databinding.TranslationTicketBinding
import app.analytics.SearchEventLogs as EventAppTransition
import app.analytics.GiftSendingLiveLogs as EventGiftInsufficientGem
import app.analytics.CoinGiftLogs as EventGiftSendInsufficientGem
import app.home.feed.FeedItemManager
import coin.gift.LackCoinDialogFragment as CoinPurchaseDialog
import coin.gift.GiftSource as GiftEntryPoint
import coin.gift.GiftListFragment as GiftProductListFragment
import coin.gift.GiftSelectionDialog as GiftSelectFragment
import app.changepassword.AccountSettingFragment
import app.changepassword.ActivationEmailFragment
import app.util.DialogHelper
import app.util5.AppUtils as Tracker

/**
 * Function object that runs one of several callbacks, chosen by [caseId],
 * each working on the [captured] value.
 */
class LambdaDispatcher(@JvmField val captured: Any?, @JvmField val caseId: Int) : Function1<Any?, Any?> {

  override operator fun invoke(arg: Any?): Any? {
    return when (caseId) {
      9 -> {
        val fragment = (captured as FeedItemManager).fragment
        val position = arg as Int
        // Tracking only happens while the binding exists.
        if (fragment.binding != null) {
          Tracker.postEvent(
            EventAppTransition(
              EventAppTransition.SearchParams("open_feed_search", position)
            )
          )
        }
        Unit
      }
      12 -> {
        val listFragment = captured as GiftProductListFragment
        val item = arg as GiftProductItem
        val fragment = listFragment.callback as GiftSelectFragment
        val userCoin = fragment.viewModel.userCoin.value as UserCoinEntity?
        val totalCoins = userCoin?.totalCoins ?: 0L

        // A price equal to the balance is allowed; only a lower balance opens the purchase dialog.
        if (totalCoins < item.product.price) {
          val purchaseDialog = CoinPurchaseDialog()
          purchaseDialog.setTargetFragment(fragment, 211)
          val parentFragmentManager = fragment.parentFragmentManager
          val simpleName = CoinPurchaseDialog::class.java.simpleName
          DialogHelper.showDialog(purchaseDialog, parentFragmentManager, simpleName)
          when (fragment.source) {
            GiftEntryPoint.ANSWER -> {
              val questionId = fragment.answerId
              val isOwner = fragment.purchaseCompleted
              val source = fragment.purchaseSource as String
              Tracker.postEvent(
                EventGiftSendInsufficientGem(
                  "gift_sending_question_detail",
                  EventGiftSendInsufficientGem.Params(totalCoins, "coin_purchase_pop_up", source, questionId, isOwner)
                )
              )
            }
            GiftEntryPoint.LIVESTREAMING -> {
              val hasCoins = totalCoins != 0L
              val isOwner = fragment.purchaseCompleted
              val targetId = (fragment.userId as Number).toLong()
              Tracker.postEvent(
                EventGiftInsufficientGem(
                  EventGiftInsufficientGem.GiftSendingLiveParams(hasCoins, isOwner, targetId, "coin_purchase_pop_up")
                )
              )
            }
            // With no entry point the dialog is still shown, but nothing is tracked.
            null -> {}
            else -> throw NoWhenBranchMatchedException()
          }
        } else {
          fragment.viewModel.selectedItem.postValue(item)
        }

        Unit
      }
      24 -> {
        val fragment = captured as AccountSettingFragment
        val profile = arg as ProfileEntity
        val view = fragment.accountSettingView
        val binding = view.second as TranslationTicketBinding
        binding.ticketCounterView.setRemainTicketCounter(profile)
        val translation = profile.translation
        val context = view.first as Context
        // Color as six hex digits (RGB), the alpha is given in the tag
        val countPrimaryColor = "%06X".format(context.getColor(R.color.primary) and 0xFFFFFF)
        // E.g. remaining 3 of 10 shows "3/10" with only the 3 coloured.
        val text = "<font color=\"#FF" + countPrimaryColor + "\">" + translation.remainingCount + "</font>/" +
          translation.maxCount
        binding.remainingCountRow.textView.text = Html.fromHtml(text)
        binding.refreshTimeRow.textView.text =
          context.getString(R.string.account_google_translation_time, translation.hoursUntilNextCountRefresh)
        binding.linkRow.textView.setOnClickListener(SettingClickListener(view, 0))
        Unit
      }
      25 -> {
        val fragment = captured as ActivationEmailFragment
        val state = arg as ReportState
        if (state == ReportState.Success) {
          val context = fragment.requireContext()
          showToast(R.string.report_success_message, context)
        } else {
          // Only success and failure are valid; any other state throws.
          if (state != ReportState.Failure) {
            throw NoWhenBranchMatchedException()
          }
          val context = fragment.requireContext()
          showToast(R.string.error_common_message, context)
        }
        Unit
      }
      // The other kinds were library code (see LambdaDispatcherLibraryParts); no own file passes them.
      else -> throw NotImplementedError()
    }
  }
}

