package app.compose.node

import actions.ClickActions
import app.account.ReportState
import android.content.Context
import android.text.Html
import coin.CoinFragment
import coin.CoinHistoryFragment
import coin.CoinHistoryItem
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.CoinHistoriesResponseEntity
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.UserCoinEntity
import com.bratetra.alrovio.ui.coin.data.CoinHistoryType
import com.bratetra.alrovio.ui.gift.select.GiftProductItem
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.util.customView.FloatingHintView
import common.buildSubscriber
import app.util.AbstractAppHelper.showToast
import core.AppProvider
import dao.SearchHistoryDaoImpl
import databinding.FragmentCoinBinding
import databinding.GiftTabHost
import databinding.TranslationTicketBinding
import app.callbacks2.CallbackDispatcher
import detail.DetailFragment
import detail.DetailLoader
import dialog.AppDialogFragment
import search2.SearchQuery
import event.EventAppTransition
import event.EventGiftInsufficientGem
import event.EventGiftSendInsufficientGem
import feed.FeedFragment
import gift.CoinPurchaseDialog
import gift.GiftEntryPoint
import gift.GiftProductListFragment
import gift.GiftSelectFragment
import listeners.ClickListenerDispatcher
import loading.LoadFailed
import state.LoadState
import loading.Loaded
import popup.PopupDialogFragment
import ui.search.result.SearchFragment
import settings.AccountSettingPresenter
import app.changepassword.ActivationEmailFragment
import app.util.DialogHelper
import billing.ToastHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import tracker.Tracker
import username.UserNameCallbacks
import username.UserNameFragment
import executors.hide
import executors.show

/**
 * Function object that runs one of several callbacks, chosen by [caseId],
 * each working on the [captured] value.
 */
class LambdaDispatcher(@JvmField val captured: Any?, @JvmField val caseId: Int) : Function1<Any?, Any?> {

  /**
   * Selects case 8, capturing entity as the value to delete.
   */
  constructor(dao: SearchHistoryDaoImpl, entity: SearchQuery?) : this(entity, 8)

  override operator fun invoke(arg: Any?): Any? {
    return when (caseId) {
      5 -> {
        val binding = captured as FragmentCoinBinding
        val progressContainer = binding.progressContainer
        val actionButton = binding.actionButton
        // The button stays disabled while progress is shown, which prevents repeated actions.
        if (arg as Boolean) {
          actionButton.isEnabled = false
          show(progressContainer)
        } else {
          hide(progressContainer)
          actionButton.isEnabled = true
        }
        Unit
      }
      6 -> {
        val fragment = captured as CoinFragment
        val error = arg as Throwable
        ToastHelper.showToast(fragment, R.string.error_common_message)
        Timber.e(error)
        Unit
      }
      7 -> {
        val fragment = captured as CoinHistoryFragment
        val response = arg as CoinHistoriesResponseEntity
        val coinHistoryList = response.coinHistories
        (fragment.adapter.value as tr.d_2).B(coinHistoryList.map { coinHistoryEntity ->
          CoinHistoryItem(coinHistoryEntity, fragment.historyType.value as CoinHistoryType)
        })
        fragment.pagination = response.pagination
        Unit
      }
      8 -> {
        val entity = captured as SearchQuery?
        val connection = arg as u9.a_2
        // A null entity deletes nothing. The id binds to placeholder 1, the first one, since SQL
        // indexes are 1-based.
        if (entity != null) {
          connection.m0("DELETE FROM `search_history` WHERE `id` = ?").use { statement ->
            statement.b(1, entity.id)
            statement.e0()
          }
          Tracker.totalChangedRows(connection)
        }
        Unit
      }
      9 -> {
        val fragment = captured as FeedFragment
        val position = arg as Int
        // Tracking only happens while the binding exists.
        if (fragment.binding != null) {
          Tracker.track(
            EventAppTransition(
              EventAppTransition.Params("open_feed_search", position)
            )
          )
        }
        Unit
      }
      12 -> {
        val listFragment = captured as GiftProductListFragment
        val item = arg as GiftProductItem
        val fragment = listFragment.listener as GiftSelectFragment
        val userCoin = fragment.viewModel.userCoin.d() as UserCoinEntity?
        val totalCoins = userCoin?.totalCoins ?: 0L

        // A price equal to the balance is allowed; only a lower balance opens the purchase dialog.
        if (totalCoins < item.product.price) {
          val purchaseDialog = CoinPurchaseDialog()
          purchaseDialog.setTargetFragment(fragment, 211)
          val parentFragmentManager = fragment.parentFragmentManager
          val simpleName = CoinPurchaseDialog::class.java.simpleName
          DialogHelper.showDialog(purchaseDialog, parentFragmentManager, simpleName)
          when (fragment.entryPoint) {
            GiftEntryPoint.GIFT_OPTION_ANIMATION -> {
              val questionId = fragment.questionId
              val isOwner = fragment.isOwner
              val source = fragment.source.value as String
              Tracker.track(
                EventGiftSendInsufficientGem(
                  "gift_sending_question_detail",
                  EventGiftSendInsufficientGem.Params(totalCoins, "coin_purchase_pop_up", source, questionId, isOwner)
                )
              )
            }
            GiftEntryPoint.SEND_GIFT_FROM_GIFT_ANIMATION -> {
              val hasCoins = totalCoins != 0L
              val isOwner = fragment.isOwner
              val targetId = (fragment.targetId.value as Number).toLong()
              Tracker.track(
                EventGiftInsufficientGem(
                  EventGiftInsufficientGem.Params(hasCoins, isOwner, targetId, "coin_purchase_pop_up")
                )
              )
            }
            // With no entry point the dialog is still shown, but nothing is tracked.
            null -> {}
            else -> throw NoWhenBranchMatchedException()
          }
        } else {
          fragment.viewModel.selectedItem.i(item)
        }

        Unit
      }
      13 -> {
        val fragment = captured as GiftSelectFragment
        val error = arg as Throwable
        ToastHelper.showToast(fragment, R.string.error_common_message)
        Timber.e(error)
        Unit
      }
      14 -> {
        val progressContainer = (captured as GiftTabHost).progressContainer
        if (arg as Boolean) {
          show(progressContainer)
        } else {
          hide(progressContainer)
        }
        Unit
      }
      15 -> {
        val fragment = captured as SearchFragment
        val visible = arg as Boolean
        val searchForm = fragment.searchForm
        if (searchForm != null) {
          if (visible) {
            show(searchForm.cancelButton)
            searchForm.cancelButton.setOnClickListener(ClickListenerDispatcher(searchForm, 12))
          } else {
            hide(searchForm.cancelButton)
          }
        }
        Unit
      }
      17 -> {
        (captured as AppDialogFragment).requireDialog().setCancelable(true)
        Unit
      }
      18 -> {
        (captured as HomeActivity).onUserPrefUpdated()
        Unit
      }
      21 -> {
        val fragment = captured as DetailFragment
        val result = arg as LoadState
        if (result is Loaded) {
          fragment.detail = result.data
        } else if (result is LoadFailed) {
          fragment.showErrorMessage(R.string.error_common_message)
        }
        Unit
      }
      22 -> {
        val loader = captured as DetailLoader
        arg as Throwable
        loader.fragment.showErrorMessage(R.string.error_common_message)
        Unit
      }
      23 -> {
        val fragment = captured as UserNameFragment
        val userName = arg as String
        val presenter = fragment.presenter
        val validator = presenter.validator
        // The second pair value is the validity flag; the first pair value is the message shown
        // when it is false.
        if (validator.h(userName).second as Boolean) {
          val disposables = presenter.disposables
          // Runs on the io scheduler and is observed on the main thread; the result is added to the presenter's
          // disposables so it is released with them.
          val request = AppProvider.get().getComponent().newApiClient.checkUserName(userName)
            .subscribeOn(Schedulers.io())
          val observed = request.observeOn(AndroidSchedulers.mainThread())
          val subscriber = buildSubscriber(observed, UserNameCallbacks(presenter, 0))
          subscriber.onError = UserNameCallbacks(presenter, 1)
          subscriber.onFinally = CallbackDispatcher(3)
          disposables.c(subscriber.build())
        } else {
          presenter.view.showErrorMessage(validator.h(userName).first as String)
          presenter.view.setButtonEnabled(false)
        }
        Unit
      }
      24 -> {
        val presenter = captured as AccountSettingPresenter
        val profile = arg as ProfileEntity
        val view = presenter.accountSettingView
        val binding = view.binding as TranslationTicketBinding
        binding.ticketCounterView.setRemainTicketCounter(profile)
        val translation = profile.translation
        val context = view.context as Context
        // Color as six hex digits (RGB), the alpha is given in the tag
        val countPrimaryColor = "%06X".format(context.getColor(R.color.primary) and 0xFFFFFF)
        // E.g. remaining 3 of 10 shows "3/10" with only the 3 coloured.
        val text = "<font color=\"#FF" + countPrimaryColor + "\">" + translation.remainingCount + "</font>/" +
          translation.maxCount
        binding.remainingCountRow.textView.text = Html.fromHtml(text)
        binding.refreshTimeRow.textView.text =
          context.getString(R.string.account_google_translation_time, translation.hoursUntilNextCountRefresh)
        binding.linkRow.textView.setOnClickListener(ClickActions(view, 0))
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
      26 -> {
        (captured as FloatingHintView).dismiss()
        Unit
      }
      27 -> {
        val fragment = captured as PopupDialogFragment
        val message = fragment.getString(R.string.error_common_message)
        ToastHelper.showToast(fragment, message)
        fragment.dismiss()
        Unit
      }
      // The other kinds were library code (see LambdaDispatcherLibraryParts); no own file passes them.
      else -> throw NotImplementedError()
    }
  }
}

