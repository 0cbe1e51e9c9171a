/*
 * Routes billing-screen callbacks for a BillingFlowFragment through one handler class, and classId
 * picks which callback an instance acts as. Code 1 builds the fragment's pageState from loaded
 * product details. Code 3 copies that state with new yearly and AI selection flags. Code 2 handles
 * a purchase tap: it logs analytics, sets isProcessing and launches receipt validation. Code 0
 * reacts to purchase states with dialogs, analytics and loading changes, and any other code passes
 * a purchase list to the view model. Because pageState and isProcessing live on the fragment, code
 * 1 must run before code 3, and code 2 sets the flag that code 0 checks.
 */
package billing

import analytics.Analytics
import android.os.Bundle
import app.analytics.FeedPremiumLeadLogs
import app.analytics.PlayAudioAnswerLogs
import app.analytics.PlayVideoAnswerLogs
import app.analytics.PremiumCampaignLogs
import app.analytics.PremiumLPABTestLogs
import app.analytics.PremiumLPDurationEventLogs
import app.analytics.PremiumSeasonalCampaignLogs
import app.coroutine.MultiSuspendLambda
import app.dialog.BillingErrorDialogFragment
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.params.ReceiptParams
import com.bratetra.alrovio.data.preference.PremiumPref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.remoteconfig.PremiumLPKonfig
import com.bratetra.alrovio.ui.billing.BillingActivity
import events.PremiumAnalyticsEvent
import extensions.ViewUtils
import freetrial.FreeTrialDialog
import java.time.Period
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.ErrorReporter
import util.BillingUtils

/**
 * Each instance is fixed to one callback role by classId when it is created. Code 1 creates new
 * instances with codes 2 and 3 and passes them into the SubscriptionConfig it builds, so every
 * handler shares the same fragment.
 */
class PremiumEventHandler(
    val fragment: BillingFlowFragment,
    val classId: Int,
) : (Any?) -> Unit {
    /**
     * value is cast to a different type in each branch, so a value of the wrong type for the
     * classId throws ClassCastException. A null value fails the casts in codes 0, 2 and 3, and it
     * fails the !! in code 1.
     */
    override fun invoke(value: Any?) {
        when (classId) {
            0 -> {
                val purchaseState = value as PurchaseState
                // The default state shows progress and launches RepositoryLambda on the view
                // model. Progress stays visible until a later state calls hideLoading.
                if (purchaseState == PlanDefault.DEFAULT) {
                    ViewUtils.show(fragment.binding.progress)
                    val billingViewModel = fragment.viewModel
                    billingViewModel.launch(block = RepositoryLambda(billingViewModel, null, 1))
                } else if (purchaseState is InBillingFlow) {
                    // While the billing flow is running, only the progress view is shown and
                    // isProcessing is left unchanged.
                    ViewUtils.show(fragment.binding.progress)
                } else if (purchaseState is PurchaseSuccess) {
                    fragment.hideLoading()
                    // True when at least one returned purchase maps to a subscription plan. Only
                    // the first product id of each purchase is checked, and ids that PremiumPlan
                    // does not know count as no match.
                    val hasSubscription = purchaseState.purchases.any { purchase ->
                        val premiumPlan = PremiumPlan.fromProductId(purchase.products.first())
                        premiumPlan != null && premiumPlan.type == ProductType.Subscription
                    }
                    // The free-trial dialog is considered only when the user is already flagged
                    // premium and this purchase included a subscription.
                    if (UserPref.isPremium() && hasSubscription) {
                        val subscriptionConfig = fragment.pageState
                        if (subscriptionConfig != null) {
                            // The dialog's plan label follows the current yearly or monthly
                            // selection in pageState.
                            val planName = if (subscriptionConfig.isYearlySelected) {
                                fragment.getString(R.string.premium_campaign_trial_yearly)
                            } else {
                                fragment.getString(R.string.premium_campaign_trial_monthly)
                            }
                            val productDetails = subscriptionConfig.selectedPlan
                            // Maps the view model's purchases to subscription plans the same way
                            // hasSubscription does. The result is null when purchases.value is
                            // null.
                            val subscriptionPlans = fragment.viewModel.purchases.value
                                ?.mapNotNull { purchase -> PremiumPlan.fromProductId(purchase.products.first()) }
                                ?.filter { premiumPlan -> premiumPlan.type == ProductType.Subscription }
                            // A free trial is only offered when no subscription has been bought yet
                            val freeTrialPeriod: String? = if (subscriptionPlans.isNullOrEmpty()) {
                                // Only products of type "subs" in the Play Billing library can
                                // carry a subscription trial phase, so other types skip the
                                // lookup.
                                if (productDetails.productType == "subs") {
                                    val trialPricingPhase = BillingUtils.trialPricingPhase(productDetails)
                                    // A trial phase counts as free only when its price is zero
                                    // micros, and then its billingPeriod string becomes the
                                    // dialog's period. A paid introductory phase yields null, and
                                    // no dialog is shown.
                                    if (trialPricingPhase != null && trialPricingPhase.priceAmountMicros.toInt() == 0) {
                                        trialPricingPhase.billingPeriod
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                            if (freeTrialPeriod != null) {
                                val userIcon = UserPref.user.imageUrl ?: ""
                                val freeTrialDialog = FreeTrialDialog()
                                val bundle = Bundle()
                                bundle.putString("userIcon", userIcon)
                                bundle.putString("planName", planName)
                                bundle.putString("freeTrialPeriod", freeTrialPeriod)
                                freeTrialDialog.arguments = bundle
                                freeTrialDialog.show(
                                    fragment.requireActivity().supportFragmentManager,
                                    FreeTrialDialog::class.java.name
                                )
                            }
                        }
                    }
                    // Success analytics are sent only when pageState has a selected plan. Code 2
                    // uses the same routing with "trial_click" instead of "start_trial" and event
                    // code "3" instead of "4".
                    val plan: String? = fragment.pageState?.selectedPlan?.productId
                    if (plan != null) {
                        val featureSource = fragment.destinationParams.featureSource
                        Analytics.send(PremiumAnalyticsEvent("4", featureSource, plan))
                        Analytics.send(
                            PremiumLPABTestLogs(
                                PremiumLPABTestLogs.PremiumLPABTestParams("4", featureSource, plan, PremiumLPKonfig.abTest)
                            )
                        )
                        // Entries from a feed balloon are recognised by their featureSource prefix
                        // and logged with the A/B label, where null becomes empty. Every other
                        // source falls through to the landing-type checks.
                        if (fragment.destinationParams.featureSource.startsWith("show_landing_page_from_balloon")) {
                            val ab = fragment.destinationParams.abTest ?: ""
                            Analytics.send(
                                FeedPremiumLeadLogs(FeedPremiumLeadLogs.FeedPremiumLeadParams("start_trial", ab, plan))
                            )
                        } else {
                            val keyParams = fragment.keyParams
                            // At most one campaign log is sent per landing type. A divider logs
                            // the source with a fixed "A" variant, while header and footer log the
                            // stored campaign extension count with the "feed_card" or "popup"
                            // placement. Other key types send nothing here.
                            if (keyParams is LandingDivider) {
                                val openFrom = fragment.destinationParams.featureSource
                                Analytics.send(
                                    PremiumCampaignLogs(
                                        PremiumCampaignLogs.PremiumCampaignParams("trial_start", openFrom, plan, "A")
                                    )
                                )
                            } else if (fragment.keyParams is LandingHeader) {
                                val campaignExtensionsCount = PremiumPref.campaignExtensionsCount
                                Analytics.send(
                                    PremiumSeasonalCampaignLogs(
                                        PremiumSeasonalCampaignLogs.PremiumSeasonalCampaignParams(
                                            campaignExtensionsCount, "trial_start", "feed_card", plan
                                        )
                                    )
                                )
                            } else if (fragment.keyParams is LandingFooter) {
                                val campaignExtensionsCount = PremiumPref.campaignExtensionsCount
                                Analytics.send(
                                    PremiumSeasonalCampaignLogs(
                                        PremiumSeasonalCampaignLogs.PremiumSeasonalCampaignParams(
                                            campaignExtensionsCount, "trial_start", "popup", plan
                                        )
                                    )
                                )
                            }
                        }
                        // Media answer logs are sent in addition to the landing logs when the page
                        // was opened from a played answer, and isVideo chooses the video or audio
                        // log.
                        val mediaParams = fragment.destinationParams.mediaParams
                        if (mediaParams is PlayVideoOrAudioParams) {
                            if (mediaParams.isVideo) {
                                Analytics.send(
                                    PlayVideoAnswerLogs(
                                        PlayVideoAnswerLogs.PlayVideoAnswerParams(
                                            "start_trial", mediaParams.questionId, mediaParams.answerId, mediaParams.mediaId
                                        )
                                    )
                                )
                            } else {
                                Analytics.send(
                                    PlayAudioAnswerLogs(
                                        PlayAudioAnswerLogs.PlayAudioAnswerParams(
                                            "start_trial", mediaParams.questionId, mediaParams.answerId, mediaParams.mediaId
                                        )
                                    )
                                )
                            }
                        }
                    }
                    // Success clears the processing flag. The host is finished only when it is a
                    // BillingActivity, so the page stays open in any other activity.
                    fragment.isProcessing = false
                    if (fragment.activity is BillingActivity) {
                        fragment.activity?.finish()
                    }
                } else if (purchaseState == PlanSelection.LIFETIME) {
                    fragment.hideLoading()
                    fragment.isProcessing = false
                } else if (purchaseState == PlanSelection.MONTHLY) {
                    fragment.hideLoading()
                    // The result coroutine runs only for a purchase this screen started, as marked
                    // by code 2 setting isProcessing.
                    if (fragment.isProcessing) {
                        val subscriptionConfig = fragment.pageState
                        if (subscriptionConfig != null) {
                            val trialPricingPhase = BillingUtils.trialPricingPhase(subscriptionConfig.selectedPlan)
                            // Trial length in whole months: "P1M" gives 1, "P1Y" gives 12, and
                            // "P7D" gives 0 because toTotalMonths ignores days.
                            val trialMonths = Period.parse(trialPricingPhase?.billingPeriod).toTotalMonths().toInt()
                            val price = BillingUtils.priceText(subscriptionConfig.selectedPlan) ?: ""
                            // The coroutine receives the trial months, the price text, the
                            // fragment and the current config, and it runs on the main dispatcher.
                            fragment.launch(
                                Dispatchers.Main,
                                block = PurchaseResultCoroutine(trialMonths, price, fragment, subscriptionConfig, null)
                            )
                        }
                    }
                    fragment.isProcessing = false
                } else if (purchaseState is Fail) {
                    fragment.hideLoading()
                    // The error dialog appears only for a flow started here. A failure seen while
                    // isProcessing is false hides loading without any dialog.
                    if (fragment.isProcessing) {
                        BillingErrorDialogFragment()
                            .show(fragment.requireActivity().supportFragmentManager, "BillingFailErrorDialog")
                    }
                    fragment.isProcessing = false
                } else if (purchaseState is Error) {
                    fragment.hideLoading()
                    // Errors are reported rather than shown. Like the other result branches, this
                    // one clears isProcessing.
                    ErrorReporter.e(purchaseState.exception)
                    fragment.isProcessing = false
                } else if (purchaseState !is Consumed && purchaseState !is ItemAlreadyOwn && purchaseState != PlanSelection.YEARLY) {
                    throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val products = value as List<ProductDetails>?
                val isBanner = fragment.keyParams is LandingBanner
                // Banner landings look up the banner yearly and monthly ids, and every other
                // landing uses the standard ids. The two AI plans are the same for both.
                fragment.primaryPlan = products!!.firstOrNull {
                    it.productId == if (!isBanner) PremiumPlan.YEARLY.productId else PremiumPlan.BANNER_YEARLY.productId
                } ?: return
                fragment.secondaryPlan = products.firstOrNull {
                    it.productId == if (!isBanner) PremiumPlan.MONTHLY.productId else PremiumPlan.BANNER_MONTHLY.productId
                } ?: return
                fragment.tertiaryPlan = products.firstOrNull { it.productId == PremiumPlan.AI_YEARLY.productId } ?: return
                fragment.extraPlan = products.firstOrNull { it.productId == PremiumPlan.AI_MONTHLY.productId } ?: return
                // These !! reads hold, because each assignment above either stored a product or
                // returned.
                val primaryPlan = fragment.primaryPlan!!
                val secondaryPlan = fragment.secondaryPlan!!
                val tertiaryPlan = fragment.tertiaryPlan!!
                val extraPlan = fragment.extraPlan!!
                // Both AI feature types set the same flag in the new config.
                val isAiFeature = fragment.billingFeature is AiAnswerFeature || fragment.billingFeature is EmptyAiFeature
                // Replaces pageState with a new config from the four plans. It wires this class
                // with codes 2 and 3 and PremiumPageAction with codes 0 to 3 as the page's
                // callbacks.
                fragment.pageState = SubscriptionConfig(
                    primaryPlan,
                    secondaryPlan,
                    tertiaryPlan,
                    extraPlan,
                    fragment.keyParams,
                    true,
                    isAiFeature,
                    PremiumEventHandler(fragment, 2),
                    PremiumPageAction(fragment, 0),
                    PremiumPageAction(fragment, 1),
                    PremiumPageAction(fragment, 2),
                    PremiumEventHandler(fragment, 3),
                    PremiumPageAction(fragment, 3)
                )
                // Called after pageState is assigned, so the product list is refreshed from the
                // new config.
                fragment.updateProductList()
            }
            2 -> {
                val productDetail = value as ProductDetails
                // isProcessing is set before anything else, so code 0 later treats the purchase
                // result as one started by this screen.
                fragment.isProcessing = true
                val plan: String? = fragment.pageState?.selectedPlan?.productId
                if (plan != null) {
                    val featureSource = fragment.destinationParams.featureSource
                    Analytics.send(PremiumAnalyticsEvent("3", featureSource, plan))
                    // konfig is also read for the duration log below.
                    val konfig = PremiumLPKonfig
                    Analytics.send(
                        PremiumLPABTestLogs(PremiumLPABTestLogs.PremiumLPABTestParams("3", featureSource, plan, konfig.abTest))
                    )
                    if (fragment.destinationParams.featureSource.startsWith("show_landing_page_from_balloon")) {
                        val ab = fragment.destinationParams.abTest ?: ""
                        Analytics.send(
                            FeedPremiumLeadLogs(FeedPremiumLeadLogs.FeedPremiumLeadParams("trial_click", ab, plan))
                        )
                    } else {
                        val keyParams = fragment.keyParams
                        if (keyParams is LandingDivider) {
                            val openFrom = fragment.destinationParams.featureSource
                            Analytics.send(
                                PremiumCampaignLogs(PremiumCampaignLogs.PremiumCampaignParams("trial_click", openFrom, plan, "A"))
                            )
                        } else if (fragment.keyParams is LandingHeader) {
                            val campaignExtensionsCount = PremiumPref.campaignExtensionsCount
                            Analytics.send(
                                PremiumSeasonalCampaignLogs(
                                    PremiumSeasonalCampaignLogs.PremiumSeasonalCampaignParams(
                                        campaignExtensionsCount, "trial_click", "feed_card", plan
                                    )
                                )
                            )
                        } else if (fragment.keyParams is LandingFooter) {
                            val campaignExtensionsCount = PremiumPref.campaignExtensionsCount
                            Analytics.send(
                                PremiumSeasonalCampaignLogs(
                                    PremiumSeasonalCampaignLogs.PremiumSeasonalCampaignParams(
                                        campaignExtensionsCount, "trial_click", "popup", plan
                                    )
                                )
                            )
                        }
                    }
                    val sessionStartTime = fragment.sessionStartTime
                    if (sessionStartTime != null) {
                        // Time on the page is logged once. A start of 1,000 and a current time of
                        // 61,000 ms give "60000". The start is then reset to null, so later taps
                        // skip this log.
                        val sessionTimeMSec = (System.currentTimeMillis() - sessionStartTime.toLong()).toString()
                        val source = fragment.destinationParams.featureSource
                        Analytics.send(
                            PremiumLPDurationEventLogs(
                                PremiumLPDurationEventLogs.PremiumLPDurationParams(sessionTimeMSec, source, "go", konfig.abTest)
                            )
                        )
                        fragment.sessionStartTime = null
                    }
                }
                // Receipt validation is launched only for product ids that PremiumPlan recognises.
                val billingItem = PremiumPlan.fromProductId(productDetail.productId)
                if (billingItem != null) {
                    val billingViewModel = fragment.viewModel
                    val activity = fragment.requireActivity()
                    // The membership sent with the receipt carries the billing feature key and the
                    // entry source.
                    val memberShip = ReceiptParams.MemberShip(fragment.billingFeature.key, fragment.destinationParams.featureSource)
                    billingViewModel.launch(
                        block = ValidateReceiptLambda(billingViewModel, activity, billingItem, memberShip, null)
                    )
                }
            }
            3 -> {
                val plan = value as ProductDetails
                val subscriptionConfig = fragment.pageState
                var updatedConfig: SubscriptionConfig? = null
                if (subscriptionConfig != null) {
                    // Selection flags come from == comparisons with the stored plans. Tapping
                    // tertiaryPlan sets both flags true, and tapping secondaryPlan sets both
                    // false. The !! reads assume code 1 has filled all four plans.
                    val isYearlySelected = plan == fragment.primaryPlan!! || plan == fragment.tertiaryPlan!!
                    val isAiPlanSelected = plan == fragment.tertiaryPlan!! || plan == fragment.extraPlan!!
                    updatedConfig = subscriptionConfig.copy(
                        isYearlySelected = isYearlySelected,
                        isAiPlanSelected = isAiPlanSelected
                    )
                }
                // When there was no pageState, null is assigned again, so a selection alone never
                // creates a config.
                fragment.pageState = updatedConfig
                fragment.updateProductList()
            }
            else -> {
                // Any classId other than 0 to 3 treats value as a purchase list. Null and empty
                // lists are ignored, and otherwise MultiSuspendLambda is launched on the view
                // model with the purchases.
                @Suppress("UNCHECKED_CAST")
                val purchases = value as List<Purchase>?
                if (purchases != null) {
                    val billingViewModel = fragment.viewModel
                    if (purchases.isNotEmpty()) {
                        billingViewModel.launch(block = MultiSuspendLambda(billingViewModel, purchases, null, 27))
                    }
                }
            }
        }
    }
}
