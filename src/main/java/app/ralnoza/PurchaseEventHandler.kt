/*
 * Handles the coin store screen of CoinBillingFragment, with kind choosing which event an instance
 * handles. Kind 0 rebuilds the store list. Each row's click builds a new handler of kind 2, which
 * starts the billing flow and posts a log. The fallback kind reacts to each PurchaseState by
 * switching the progress view, showing dialogs and recording bought coin units in
 * fragment.coinEntities. Kind 1 later receives the dialog's outcome, reads those entities for the
 * coin totals and resets purchaseState to SelectedPlan. Kind 3 forwards a non-empty purchase list
 * to updatePurchases.
 */
package app.ralnoza

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.analytics.GiftSendingLiveLogs
import app.analytics.CoinFlowLogger
import app.analytics.GiftStepType
import app.analytics.PostQuestionCoinPurchaseLogs
import billing.ItemAlreadyOwn
import billing.PurchaseStatus
import billing.Consumed
import billing.Error
import billing.Fail
import billing.InBillingFlow
import billing.PurchaseState
import billing.BillingConnected
import billing.PlanDefault
import billing.PlanSelection
import billing.PurchaseSuccess
import app.util5.AppUtils
import app.ui.misc.DialogEvent
import app.ui.misc.DialogButton
import app.utils.CompositeHelper
import app.viewmodel2.PurchaseSource
import coin.CoinRowItem
import coin2.CoinHistoryFrom
import coin2.CoinPurchaseInfo
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.OneTimeProductUnit
import com.bratetra.alrovio.data.entity.UserCoinEntity
import com.bratetra.alrovio.ui.billing.BillingItem
import app.dialog.Params as DialogParams
import executors.ViewUtils
import kotlinx.coroutines.launch
import logging.Logger3
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/** kind 값에 따라 코인 스토어 화면의 상품 목록, 다이얼로그, 구매 결과를 처리합니다. */
class PurchaseEventHandler(
    val fragment: CoinBillingFragment,
    val kind: Int
) : (Any?) -> Any {
    /**
     * The input type depends on kind: 0 takes the pair of coin units on sale and pending
     * purchases, 1 a DialogEvent, 2 a CoinPurchaseInfo, 3 a nullable List<Purchase>, and any other value
     * a PurchaseState. Every branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            // The coin units on sale and the pending purchases (CoinBillingViewModel.mediator); the
            // store's details of the units are the ones the load task put in the repository.
            val pair = p1 as Pair<List<OneTimeProductUnit>, List<Purchase>>
            val ralnoZaAdapter = fragment.adapter
            // A null productDetails value gives an empty map, so no rows are shown; with duplicate
            // productIds, associate keeps the last entry.
            val productInfoMap = fragment.getBillingViewModel().billingRepository.productDetails.value.orEmpty()
                .associate { it.productId to it }
            val billingItemMap = pair.first.associate { it.productId to it }
            // Rows keep the order of the consumable catalog, not the order of the units on sale.
            // An item is kept only if both maps have its sku: for catalog A, B, C, units A, C and
            // store details A, B, only A remains.
            val filteredConsumableList = BillingItem.getAllConsumableItems()
                .filter { item ->
                    productInfoMap.containsKey(item.sku) && billingItemMap.containsKey(item.sku)
                }
            // getValue cannot throw here, because the filter above already required both keys.
            val storeList = filteredConsumableList.map { item ->
                val coinPurchaseInfo = CoinPurchaseInfo(item, billingItemMap.getValue(item.sku), productInfoMap.getValue(item.sku))
                // Each click makes a fresh kind-2 handler on the same fragment, so a row holds no
                // handler state.
                CoinRowItem(coinPurchaseInfo, { PurchaseEventHandler(fragment, 2)(it) })
            }
            // The adapter is cleared and refilled as a whole on every emission, never merged.
            ralnoZaAdapter.clear()
            ralnoZaAdapter.addAll(storeList)
            Unit
        }
        1 -> {
            val dialogData = p1 as DialogEvent
            // A tag with no branch, such as "dialog_tag_on_hold", skips straight to the state
            // reset below.
            when (dialogData.tag) {
                "dialog_tag_on_success" -> {
                    val bundle = dialogData.data
                    val coinEntities = fragment.coinEntities
                    // The bundle is only the product ids the success branch attached; totals are
                    // updated only when it is present.
                    if (bundle != null) {
                        fragment.binding.totalCoins.text = fragment.totalCoins.toString()
                        // The purchased paid and free coins are sums over every entity that
                        // success branches have appended so far. For a user entity with 100 paid
                        // and 10 free, plus two entries of 50 paid and 5 free each, the breakdown
                        // shows 200 and 20.
                        val purchasedPaidCoins = coinEntities.map { purchasedCoins ->
                            purchasedCoins.paidCoins
                        }.sum()
                        val purchasedFreeCoins = coinEntities.map { purchasedCoins ->
                            purchasedCoins.freeCoins
                        }.sum()
                        fragment.binding.coinBreakdown.text = fragment.formatCoinBreakdown(
                            fragment.getUserCoinEntity().paidCoins + purchasedPaidCoins,
                            fragment.getUserCoinEntity().freeCoins + purchasedFreeCoins
                        )
                        val flowFrom = fragment.getFlowContext().purchaseSource
                        // Only a flow that started from PurchaseSource.BILLING closes the activity
                        // with RESULT_OK; a detached fragment (null activity) is left as is.
                        if (flowFrom == PurchaseSource.BILLING) {
                            val activity = fragment.activity
                            if (activity != null) {
                                activity.setResult(Activity.RESULT_OK)
                                activity.finish()
                            }
                        }
                    }
                }
                "dialog_tag_on_failure" -> Unit
                "dialog_tag_on_failure_with_item_already_own" -> {
                    val action = dialogData.type
                    when (action) {
                        // Only the positive button does anything: it opens a fixed help page in a
                        // web view. Any other button is ignored.
                        DialogButton.OnPositiveButton -> {
                            val activity = fragment.activity
                            if (activity != null) {
                                val intent = CompositeHelper.createWebViewIntent(
                                    fragment.requireContext(),
                                    "https://support.google.com/googleplay/answer/7513003#zippy=%2Cplay-%E3%82%B9%E3%83%88%E3%82%A2%E3%81%AE%E3%82%AD%E3%83%A3%E3%83%83%E3%82%B7%E3%83%A5%E3%81%A8%E3%83%87%E3%83%BC%E3%82%BF%E3%82%92%E5%89%8A%E9%99%A4%E3%81%99%E3%82%8B"
                                )
                                activity.startActivity(intent)
                            }
                        }
                        else -> Unit
                    }
                }
            }

            // Every dialog event, whatever its tag or button, ends by setting SelectedPlan; the
            // fallback branch treats that state as a no-op.
            fragment.getBillingViewModel().purchaseState.value = PurchaseStatus.SelectedPlan
            Unit
        }
        2 -> {
            val coinEntity = p1 as CoinPurchaseInfo
            AppController.instance
            val billingViewModel = fragment.getBillingViewModel()
            val activity = fragment.requireActivity()
            val billingItem = coinEntity.productDetails
            // The billing flow runs in a view model coroutine, so the logging below runs without
            // waiting for it to finish.
            billingViewModel.viewModelScope.launch {
                billingViewModel.launchBillingFlow(activity, billingItem)
            }
            // A live id selects the gift-sending log; without one, the coin-flow log is used. The
            // first flag sent is whether the user's total coins are non-zero.
            val questionIds = fragment.getFlowContext().liveId?.toLong()
            when (questionIds != null) {
                true -> {
                    val event = GiftSendingLiveLogs(
                        GiftSendingLiveLogs.GiftSendingLiveParams(
                            fragment.getUserCoinEntity().totalCoins != 0L,
                            fragment.getFlowContext().redirect == true,
                            questionIds,
                            "coin_store_purchase"
                        )
                    )
                    AppUtils.postEvent(event)
                }
                false -> {
                    // fragment.dialog is cast to CoinHistoryFrom, and the cast throws if it holds
                    // anything else.
                    CoinFlowLogger.logCoinFlow(
                        fragment.getUserCoinEntity().totalCoins,
                        GiftStepType.COIN_STORE_PURCHASE,
                        fragment.getFlowContext(),
                        fragment.dialog as CoinHistoryFrom
                    )
                }
            }

            Unit
        }
        3 -> {
            val list = p1 as List<Purchase>?

            if (list != null) {
                val billingViewModel = fragment.getBillingViewModel()
                // A null or empty list does nothing; otherwise the list goes to updatePurchases
                // with 0 as its first argument.
                if (list.isNotEmpty()) {
                    billingViewModel.viewModelScope.launch {
                        billingViewModel.updatePurchases(0, list)
                    }
                }
            }
            Unit
        }
        else -> {
            val result = p1 as PurchaseState
            // Every state is logged at debug level before being dispatched.
            Logger3.instance.debug(result.toString())
            when (result) {
                is InBillingFlow -> {
                    ViewUtils.showView(fragment.binding.progressContainer)
                    // The question-option log is posted only when that argument is explicitly
                    // true; a missing argument or missing bundle counts as false.
                    if (fragment.arguments?.getBoolean("args_is_from_question_option") == true) {
                        val totalCoins = fragment.getUserCoinEntity().totalCoins
                        val event = PostQuestionCoinPurchaseLogs(
                            PostQuestionCoinPurchaseLogs.Params(
                                totalCoins,
                                "coin_store_purchase"
                            )
                        )
                        AppUtils.postEvent(event)
                    }
                }
                is PurchaseSuccess -> {
                    fragment.hideProgress()
                    val billingViewModel = fragment.getBillingViewModel()
                    val purchases = result.purchases
                    // handlePurchases is launched without waiting, so the dialog and the
                    // bookkeeping below run at once.
                    billingViewModel.viewModelScope.launch {
                        billingViewModel.handlePurchases(purchases)
                    }
                    val bundle = Bundle()
                    // Only the first product of each purchase is kept; first() throws if a
                    // purchase lists no products.
                    val productIds = purchases.map {
                        it.products.first()
                    }.toTypedArray()
                    bundle.putStringArray("on_success_product_ids", productIds)
                    // The bundle travels with the dialog and comes back as DialogEvent.data in
                    // kind 1, where it decides whether totals are refreshed.
                    fragment.showDetailsDialog(
                        DialogParams(
                            "dialog_tag_on_success",
                            title = fragment.getString(R.string.landing_status_successInPurchasing),
                            positiveButtonText = fragment.getString(R.string.common_ok),
                            message = "",
                            data = bundle
                        )
                    )
                    // Each id is matched to a unit in the mediator's current value. Ids with no
                    // match, or a null mediator value, are dropped. A unit with quantity 100 and
                    // bonusQuantity 20 becomes UserCoinEntity(120, 20, 100).
                    bundle.getStringArray("on_success_product_ids")?.let { storedIds ->
                        val list = storedIds.map { productId ->
                            val pair = fragment.getBillingViewModel().mediator.value
                            pair?.first?.firstOrNull { unit ->
                                unit.productId == productId
                            }
                        }.filterNotNull().map { unit ->
                            UserCoinEntity(
                                (unit.quantity + unit.bonusQuantity).toLong(),
                                unit.bonusQuantity.toLong(),
                                unit.quantity.toLong()
                            )
                        }.toList()
                        // Entries accumulate across every purchase made while this fragment lives;
                        // kind 1 sums all of them.
                        fragment.coinEntities.addAll(list)
                    }

                    // The fragment's total coins are read after the append above, so they include
                    // this purchase.
                    val paidCoin = fragment.totalCoins
                    val questionId = fragment.getFlowContext().liveId?.toLong()

                    when (questionId != null) {
                        true -> {
                            val event =
                                GiftSendingLiveLogs(
                                    GiftSendingLiveLogs.GiftSendingLiveParams(
                                        paidCoin != 0L,
                                        fragment.getFlowContext().redirect == true,
                                        questionId,
                                        "coin_purchase_finish"
                                    )
                                )
                            AppUtils.postEvent(event)
                        }
                        false -> {
                            CoinFlowLogger.logCoinFlow(
                                paidCoin,
                                GiftStepType.COIN_PURCHASE_FINISH,
                                fragment.getFlowContext(),
                                fragment.dialog as CoinHistoryFrom
                            )
                        }
                    }

                    // Same guard as in InBillingFlow, but it posts the finish step with the user
                    // entity's current total.
                    if (fragment.arguments?.getBoolean("args_is_from_question_option") == true) {
                        val totalCoins = fragment.getUserCoinEntity().totalCoins
                        val event = PostQuestionCoinPurchaseLogs(
                            PostQuestionCoinPurchaseLogs.Params(
                                totalCoins,
                                "coin_purchase_finish"
                            )
                        )
                        AppUtils.postEvent(event)
                    }
                }
                // This plan selection is answered with an on-hold dialog; kind 1 has no branch for
                // its tag beyond the state reset.
                PlanSelection.LIFETIME -> {
                    fragment.hideProgress()
                    fragment.showDetailsDialog(
                        DialogParams(
                            "dialog_tag_on_hold",
                            message = "",
                            title = fragment.getString(R.string.landing_status_holdInPurchasing),
                            positiveButtonText = fragment.getString(R.string.common_ok)
                        )
                    )
                }
                // A cancelled purchase only hides the progress view, with no dialog or log.
                PurchaseStatus.Canceled -> {
                    fragment.hideProgress()
                }
                is Fail -> {
                    // The failure dialog's tag has an empty branch in kind 1, so dismissing it
                    // only resets the state.
                    Logger3.instance.error(result.exception)
                    fragment.hideProgress()
                    fragment.showDetailsDialog(
                        DialogParams(
                            "dialog_tag_on_failure",
                            message = "",
                            title = fragment.getString(R.string.landing_status_failureInPurchasing),
                            positiveButtonText = fragment.getString(R.string.common_ok)
                        )
                    )
                }
                is Error -> {
                    // Unlike Fail, this logs the error without showing a dialog.
                    Logger3.instance.error(result.exception)
                    fragment.hideProgress()
                }
                is BillingConnected -> {
                }
                is ItemAlreadyOwn -> {
                    val billingViewModel = fragment.getBillingViewModel()
                    val purchases = result.purchases
                    // Owned purchases are forwarded with 1 as the first argument, in contrast to 0
                    // in kind 3. The yes/no dialog below is shown whether or not the list is
                    // empty.
                    if (purchases.isNotEmpty()) {
                        billingViewModel.viewModelScope.launch {
                            billingViewModel.updatePurchases(1, purchases as List<Purchase>)
                        }
                    }
                    Logger3.instance.error(result.exception)
                    fragment.hideProgress()
                    fragment.showDetailsDialog(
                        DialogParams(
                            "dialog_tag_on_failure_with_item_already_own",
                            message = fragment.getString(R.string.common_dialog_suggest_confirm_detail),
                            title = fragment.getString(R.string.common_billing_error_item_already_owned),
                            positiveButtonText = fragment.getString(R.string.common_yes),
                            negativeButtonText = fragment.getString(R.string.common_no)
                        )
                    )
                }
                is Consumed -> {
                    // A consumed purchase is only logged by its token; coin bookkeeping happens in
                    // the success branch.
                    Logger3.instance.debug("Consumed: ${result.purchaseToken}")
                }
                // SelectedPlan, set by kind 1 after each dialog, needs no action here.
                PurchaseStatus.SelectedPlan -> {

                }
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
    }
}
