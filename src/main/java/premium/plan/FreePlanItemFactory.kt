package premium.plan

import android.content.Context

import billing.Config as LpPlanConfig
import app.ui.rows.MixedRowItem as RowItem
import com.bratetra.alrovio.data.preference.UserPref
import app.ui.rows2.SubsPlanRow as PlanSectionItem

/**
 * Free-plan layout: an optional payment-issue alert row first, then the plan row and its plan
 * section.
 */
class FreePlanItemFactory constructor(
    context: Context
) : PlanItemFactory {

    override fun buildItems(subsPlanViewConfig: LpPlanConfig, onPaymentIssueAlertClick: () -> Unit): List<Any> {
        return buildList<Any> {
            if (UserPref.subscriptionState.hasPaymentIssue()) {
                add(RowItem { onPaymentIssueAlertClick() })
            }
            add(RowItem(subsPlanViewConfig))
            add(PlanSectionItem(subsPlanViewConfig))
        }.toMutableList()
    }
}
