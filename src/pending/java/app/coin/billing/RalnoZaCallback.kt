/*
 * Routes several callbacks from CoinBillingFragment through one function type: caseIndex chooses
 * the branch, and the untyped value is cast to what that branch expects. Case 0 builds the plan
 * list from the loaded subscription and one-time products, and gives each row a case-2 instance
 * that starts a purchase and logs it. Case 3 passes purchase lists to the view model. The final
 * branch reacts to PurchaseState changes by hiding progress, acknowledging purchases, adding
 * bought coins to owner.coinEntities and showing tagged dialogs. Case 1 then handles those
 * dialogs' button events, refreshing the coin totals after a success dialog that carries data.
 */
package app.coin.billing

import adapters.ProductDetail
import com.android.billingclient.api.Purchase
import android.app.Activity
import android.os.Bundle
import app.analytics.CoinFlowLogger
import app.analytics.GiftSendingLiveLogs
import app.analytics.PostQuestionCoinPurchaseLogs
import app.analytics.PurchaseFlow
import app.billing2.CoinPurchaseInfo
import coin2.CoinHistoryFrom
import app.dialog.Params
import app.ui.misc.DialogButton
import app.ui.misc.DialogEvent
import app.viewmodel2.PurchaseSource
import billing.Consumed
import billing.Error
import billing.Fail
import billing.InBillingFlow
import billing.ItemAlreadyOwn
import billing.PlanDefault
import billing.PlanSelection
import billing.PremiumPlan
import billing.PurchaseState
import billing.PurchaseSuccess
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.OneTimeProductUnit
import com.bratetra.alrovio.data.entity.UserCoinEntity
import com.bratetra.alrovio.ui.common.webview.WebViewActivity
import listitems.CoinBillingItem
import logging.ErrorReporter
import tracking.Analytics
import executors.ViewUtils

/**
 * Each instance is bound to one branch for life. The non-generic casts throw ClassCastException if
 * a value of another type is passed.
 */
class RalnoZaCallback(private val owner: CoinBillingFragment, private val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val adapter = owner.adapter
                // The pair must hold subscription details first and one-time product units second,
                // because destructuring takes them in that order.
                val (subscriptionRaw, oneTimeRaw) = value as Pair<List<ProductDetail>, List<OneTimeProductUnit>>

                // Both lists are keyed by productId so each plan can be matched directly, and if
                // two entries share an id the later one wins.
                val subscriptionProducts = subscriptionRaw.associateBy { it.productId }
                val oneTimeProducts = oneTimeRaw.associateBy { it.productId }

                // Only show plans that exist in both product lists
                val allPremiumPlans = PremiumPlan.getPremiumPlans()
                // Plans keep the order returned by getPremiumPlans, and the getValue calls below
                // cannot throw because the filter has already checked both keys.
                val items = allPremiumPlans
                    .filter { plan ->
                        subscriptionProducts.containsKey(plan.productId) &&
                                oneTimeProducts.containsKey(plan.productId)
                    }
                    .map { plan ->
                        val oneTimeProduct = oneTimeProducts.getValue(plan.productId)
                        val subscriptionProduct = subscriptionProducts.getValue(plan.productId)
                        val purchaseInfo = CoinPurchaseInfo(plan, oneTimeProduct, subscriptionProduct)
                        // The case-2 callback means a tap on a row sends that row's
                        // CoinPurchaseInfo into the purchase branch.
                        CoinBillingItem(
                            purchaseInfo,
                            RalnoZaCallback(owner, 2)
                        )
                    }

                // Clearing before submit replaces the rows instead of appending, so reloaded
                // products never duplicate, and an empty items list leaves the list empty.
                adapter.value.clear()
                adapter.value.submit(
                    items
                )
            }
            1 -> {
                // Events with a tag that matches none of the three cases fall straight through to
                // the state reset below.
                val event = value as DialogEvent
                when (event.tag) {
                    "dialog_tag_on_success" -> {
                        val dataMap = event.data
                        val coinEntityItems = owner.coinEntities
                        // The final branch builds the success dialog with a bundle; if no data is
                        // attached, the totals are not refreshed.
                        if (dataMap != null) {
                            val binding = owner.binding
                            binding.totalCoinsText.text = owner.combinedTotalCoins.toString()

                            val breakdownText =
                                binding.breakdownText
                            // Example: userCoins with 100 paid and 20 free, plus one purchased
                            // entity of 50 paid and 10 free, gives 150 paid and 30 free.
                            val totalPaidCoins =
                                owner.userCoins.paidCoins + coinEntityItems.sumOf { it.paidCoins }
                            val totalFreeCoins =
                                owner.userCoins.freeCoins + coinEntityItems.sumOf { it.freeCoins }
                            breakdownText.text = owner.formatCoinBreakdown(
                                totalPaidCoins,
                                totalFreeCoins
                            )

                            // Set result and finish activity when opened from billing
                            if (owner.flowContext.purchaseSource == PurchaseSource.BILLING) {
                                val activity = owner.activity
                                // activity is null once the fragment is detached, and in that case
                                // no result is set and nothing finishes.
                                if (activity != null) {
                                    activity.setResult(
                                        Activity.RESULT_OK
                                    )
                                    activity.finish()
                                }
                            }
                        }
                    }

                    "dialog_tag_on_failure" -> {}

                    "dialog_tag_on_failure_with_item_already_own" -> if (event.type == DialogButton.OnPositiveButton) {
                        // Only the positive button opens the help page in a web view; the negative
                        // button just reaches the reset below.
                        val activity = owner.activity
                        if (activity != null) {
                            activity.startActivity(
                                WebViewActivity.createUrlIntent(

                                    owner.requireContext(),

                                                                    "https://support.google.com/googleplay/answer/7513003#zippy=%2Cplay-%E3%82%B9%E3%83%88%E3%82%A2%E3%81%AE%E3%82%AD%E3%83%A3%E3%83%83%E3%82%B7%E3%83%A5%E3%81%A8%E3%83%87%E3%83%BC%E3%82%BF%E3%82%92%E5%89%8A%E9%99%A4%E3%81%99%E3%82%8B"
                                )
                            )
                        }
                    }
                }
                // This runs after every dialog event, whatever its tag or button, and the final
                // branch's YEARLY case does nothing.
                owner.viewModel.billingState.value =
                    PlanSelection.YEARLY
            }
            2 -> {
                val coinPurchaseInfo = value as CoinPurchaseInfo

                AppController.getPreferences()
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity.
                owner.viewModel.queryPlan(owner.requireActivity(), coinPurchaseInfo.billingItem)

                // Use flowContext.liveId if available, otherwise fallback to generic logging
                val liveId = owner.flowContext.liveId
                if (liveId != null) {
                    // Log gift sending live event
                    val hasCoins = owner.userCoins.totalCoins != 0L
                    // An unset redirect is logged as false.
                    val params = GiftSendingLiveLogs.GiftSendingLiveParams(
                        hasCoins,
                        owner.flowContext.redirect
                                ?: false,
                        liveId.toLong(),
                        "coin_store_purchase"
                    )
                    val event = GiftSendingLiveLogs(params)
                    Analytics.log(event)
                } else {
                    // Use CoinFlowLogger for generic coin purchase logging
                    CoinFlowLogger.logCoinFlow(
                        owner.userCoins.totalCoins,
                        PurchaseFlow.COIN_STORE_PURCHASE,
                        owner.flowContext,

                                                             owner.listener.value as CoinHistoryFrom
                    )
                }
            }
            3 -> {
                // The nullable cast lets null through, and the check below turns it into a no-op
                // instead of a crash.
                val purchases = value as List<Purchase>?

                // Check if purchases list is null and return early
                if (purchases == null) {
                    return
                }

                // Proceed with purchase handling when list is non-null
                val currentViewModel = owner.viewModel
                // The list is passed on whole, even when it is empty.
                currentViewModel.fetchProducts(purchases)
            }
            else -> {
                // Every state is logged before dispatch, so the log shows each transition,
                // including states that trigger no action such as DEFAULT and YEARLY.
                val purchaseState = value as PurchaseState
                val log = ErrorReporter
                log.log(purchaseState.toString())
                // LIFETIME, MONTHLY, YEARLY and DEFAULT are matched by equality and the rest by
                // type; a state that matches none of them does nothing.
                when (purchaseState) {
                    is InBillingFlow -> {
                        val binding = owner.binding
                        val progressContainer =
                            binding.progressContainer
                        // This branch hides the progress view directly instead of calling
                        // hideProgress as the other branches do.
                        ViewUtils.hide(progressContainer)

                        // Log post_question_coin_purchase_finish when coins are purchased from option
                        val isFromQuestionOption = owner.arguments?.getBoolean("args_is_from_question_option") == true
                        if (isFromQuestionOption) {
                            val params = PostQuestionCoinPurchaseLogs.CoinPurchaseParams(
                                currentCoins = owner.userCoins.totalCoins,
                                action = "coin_store_purchase"
                            )
                            // The same event is logged again with action coin_purchase_finish when
                            // PurchaseSuccess arrives.
                            Analytics.log(PostQuestionCoinPurchaseLogs(params))
                        }
                    }

                    is PurchaseSuccess -> {
                        owner.hideProgress()

                        val viewModel = owner.viewModel
                        val purchases =
                            purchaseState.purchases
                        viewModel.acknowledgePurchases(purchases)

                        val bundle = Bundle()
                        // Only the first product of each purchase is recorded, and first() throws
                        // NoSuchElementException if a purchase lists no products.
                        val productIds = purchases.map { it.products.first() }
                        // The ids travel in the dialog's bundle, and the same bundle is read back
                        // below to find the bought products.
                        bundle.putStringArray("on_success_product_ids", productIds.toTypedArray())

                        // The key is the tag case 1 checks, and that is where the displayed totals
                        // are refreshed.
                        owner.showDialog(

                            Params(
                                key = "dialog_tag_on_success",
                                message = owner.getString(R.string.landing_status_successInPurchasing),
                                positiveButtonText = owner.getString(R.string.common_ok),
                                data = bundle
                            )
                        )

                        val productIds2 =
                            bundle.getStringArray("on_success_product_ids")
                        // Each found unit becomes one UserCoinEntity with quantity as paid coins
                        // and bonusQuantity as free coins, e.g. quantity 100 with bonus 20 gives
                        // 120 total, 100 paid and 20 free.
                        if (productIds2 != null) {
                            // Look up the purchased products among the loaded one-time products
                            val purchasedProducts = productIds2.mapNotNull { productId ->
                                val pair = viewModel.mediator.value
                                val productDetails =
                                    pair?.second
                                productDetails?.find { it.productId == productId }
                            }

                            // Convert to coin entities
                            val newEntities =
                                purchasedProducts.map { product ->
                                    UserCoinEntity(
                                        totalCoins = product.quantity + product.bonusQuantity,
                                        freeCoins = product.bonusQuantity,
                                        paidCoins = product.quantity
                                    )
                                }

                            // Add to our coin entities list
                            owner.coinEntities.addAll(newEntities.toList())
                        }

                        // This is read after coinEntities is extended, unlike the question-option
                        // log below, which uses owner.userCoins.totalCoins.
                        val totalCoins = owner.combinedTotalCoins

                        // Log live coin purchase event if liveId exists
                        val liveId = owner.flowContext.liveId
                        if (liveId != null) {
                            val hasCoins = totalCoins != 0L
                            val params = GiftSendingLiveLogs.GiftSendingLiveParams(
                                hasCoins,
                                owner.flowContext.redirect
                                        ?: false,
                                liveId.toLong(),
                                "coin_purchase_finish"
                            )
                            val event = GiftSendingLiveLogs(params)
                            Analytics.log(event)
                        } else {
                            // Use CoinFlowLogger for generic coin purchase success logging
                            CoinFlowLogger.logCoinFlow(
                                totalCoins,
                                PurchaseFlow.COIN_PURCHASE_FINISH,
                                owner.flowContext,
                                owner.listener.value as CoinHistoryFrom
                            )
                        }

                        // Log post_question_coin_purchase_finish when coins are purchased from option
                        val isFromQuestionOption = owner.arguments?.getBoolean("args_is_from_question_option") == true
                        if (isFromQuestionOption) {
                            val params = PostQuestionCoinPurchaseLogs.CoinPurchaseParams(
                                currentCoins = owner.userCoins.totalCoins,
                                action = "coin_purchase_finish"
                            )
                            Analytics.log(PostQuestionCoinPurchaseLogs(params))
                        }
                    }

                    // The on-hold dialog's tag matches no case in branch 1, so dismissing it only
                    // resets the state.
                    PlanSelection.LIFETIME -> {
                        owner.hideProgress()

                        owner.showDialog(

                                                              Params(
                                                                  key = "dialog_tag_on_hold",
                                                                  message = owner.getString(R.string.landing_status_holdInPurchasing),
                                                                  positiveButtonText = owner.getString(R.string.common_ok)
                                                              )
                        )
                    }

                    // Only the progress view is hidden; no dialog is shown and nothing is logged.
                    PlanSelection.MONTHLY -> {
                        owner.hideProgress()
                    }

                    is Fail -> {
                        // Fail and Error both report the exception, but only Fail shows a dialog,
                        // and case 1 ignores that dialog's tag.
                        log.error(purchaseState.exception)

                        owner.hideProgress()

                        owner.showDialog(

                                                              Params(
                                                                  key = "dialog_tag_on_failure",
                                                                  message = owner.getString(R.string.landing_status_failureInPurchasing),
                                                                  positiveButtonText = owner.getString(R.string.common_ok)
                                                              )
                        )
                    }

                    is Error -> {
                        log.error(purchaseState.exception)

                        owner.hideProgress()
                    }

                    PlanDefault.DEFAULT -> {}
                    is ItemAlreadyOwn -> {
                        val viewModel4 = owner.viewModel
                        val purchases2 =
                            purchaseState.purchases
                        // The owned purchases go to the view model before the dialog appears, and
                        // choosing yes there opens the help page through case 1.
                        viewModel4.handleOwnedPurchases(purchases2)
                        log.error(purchaseState.exception)

                        owner.hideProgress()

                        owner.showDialog(

                                                              Params(
                                                                  key = "dialog_tag_on_failure_with_item_already_own",
                                                                  title = owner.getString(R.string.common_dialog_suggest_confirm_detail),
                                                                  message = owner.getString(R.string.common_billing_error_item_already_owned),
                                                                  positiveButtonText = owner.getString(
                                                                      R.string.common_yes
                                                                  ),
                                                                  negativeButtonText = owner.getString(
                                                                      R.string.common_no
                                                                  )
                                                              )
                        )
                    }

                    is Consumed -> {
                        // Only the token is logged: this state changes no UI and does not hide
                        // progress.
                        log.log(
                            "Consumed: " + purchaseState.purchaseToken
                        )
                    }

                    // YEARLY is the value case 1 writes after each dialog event, so reaching it
                    // here does nothing.
                    PlanSelection.YEARLY -> {}
                }
            }
        }
    }
}
