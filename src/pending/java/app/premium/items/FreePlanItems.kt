/*
 * Builds the rows for a plan screen: an optional payment-issue alert, a config-driven row, then a
 * plan selector without top spacing.
 */
package app.premium.items

import premium.plan.PlanItemFactory
import android.content.Context
import app.ui.rows.MixedRowItem
import app.ui.rows2.PlanSelectorRow
import billing.SubscriptionConfig
import com.bratetra.alrovio.data.preference.UserPref

class FreePlanItems(context: Context) : PlanItemFactory {

    /**
     * listOfNotNull drops the null branch, so the list has three rows when the stored subscription
     * state reports a payment issue and two otherwise.
     */
    override fun buildItems(
        subsPlanViewConfig: SubscriptionConfig,
        onPaymentIssueAlertClick: () -> Unit,
    ) = listOfNotNull(
        if (UserPref.subscriptionState.hasPaymentIssue()) MixedRowItem { onPaymentIssueAlertClick() } else null,
        MixedRowItem(subsPlanViewConfig),
        PlanSelectorRow(subsPlanViewConfig, showTopSpacing = false),
    )
}
