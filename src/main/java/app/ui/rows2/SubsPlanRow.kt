/*
 * Shows a subscription plan entry: a ticket-count line built from master-data preferences,
 * followed by a plan view configured from the given SubscriptionConfig.
 */
package app.ui.rows2

import androidx.core.view.isVisible
import billing.SubscriptionConfig
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.MasterDataPref
import app.binding.SubsPlanItemBinding
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem

class SubsPlanRow(
    private val config: SubscriptionConfig,
):BindableItem<ViewDataBinding>() {

    /**
     * Fixed at true, so the ticket line is always made visible and filled in.
     */
    private val showTicketInfo: Boolean = true

    override fun getLayout(): Int = R.layout.row_subs_plan

    override fun bind(viewDataBinding: ViewDataBinding, pos: Int) {
        // priceText is the ticket info text (TicketInfoBinding's ticket_info_text_view).
        val binding = viewDataBinding as SubsPlanItemBinding
        binding.priceText.isVisible = showTicketInfo
        if (showTicketInfo) {
            val context = AppController.instance
            // The bold string is formatted with the single-purchase ticket count, then passed with
            // the monthly Premium ticket count into the outer title string.
            binding.priceText.text = context.getString(R.string.premium_lp_select_course_sale_title, context.getString(R.string.premium_lp_select_course_sale_title_bold, MasterDataPref.getNormalTicketCountPerSinglePurchase()), MasterDataPref.getNormalTicketCountPerMonthForPremium())
        }
        binding.planView.setup(config)
    }
}
