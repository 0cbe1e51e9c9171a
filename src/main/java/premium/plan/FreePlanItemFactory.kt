/*
 * Builds the free-plan screen's rows: an optional payment-issue alert row whose click runs the
 * given callback, then a MixedRowItem and a SubsPlanRow, both built from one Config.
 */
package premium.plan

import android.content.Context

import billing.Config
import app.ui.rows.MixedRowItem
import com.bratetra.alrovio.data.preference.UserPref
import app.ui.rows2.SubsPlanRow

class FreePlanItemFactory constructor(
    context: Context
) : PlanItemFactory {

    override fun buildItems(subsPlanViewConfig: Config, onPaymentIssueAlertClick: () -> Unit): List<Any> {
        return buildList<Any> {
            if (UserPref.subscriptionState.hasPaymentIssue()) {
                add(MixedRowItem { onPaymentIssueAlertClick() })
            }
            add(MixedRowItem(subsPlanViewConfig))
            add(SubsPlanRow(subsPlanViewConfig))
        }.toMutableList()
    }
}
