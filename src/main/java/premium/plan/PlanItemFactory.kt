package premium.plan

import billing.SubscriptionConfig

/**
 * Builds the rows of a premium landing page, in order, for the loaded plans. The alert click
 * callback is handed to the payment-issue row when the stored subscription state shows one.
 */
interface PlanItemFactory {
    fun buildItems(subsPlanViewConfig: SubscriptionConfig, onPaymentIssueAlertClick: () -> Unit): List<Any>
}
