package app.ui.rows2

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import app.binding.LabelBinding
import app.binding.TextOnlyBinding2
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem

/**
 * @param type 0 shows the payment schedule row, any other value shows the search result count row.
 */
class PaymentScheduleRow(
    private val count: Long,
    private val type: Int
    ): BindableItem<ViewDataBinding>() {

    /**
     * The layout and the binding cast in bind() must agree: type 0 pairs with LabelBinding, anything
     * else with TextOnlyBinding2.
     */
    override fun getLayout(): Int {
        return when (type) {
            0 -> R.layout.row_lp_payment_schedule
            else -> R.layout.row_search_result_count
        }
    }

    override fun bind(viewDataBinding: ViewDataBinding, pos: Int) {

        when (type) {
            0 -> {
                (viewDataBinding as LabelBinding).textView.text = AppController.instance.getString(R.string.premium_payment_message_LP, count)
            }
            else -> {
                (viewDataBinding as TextOnlyBinding2)
                // The smart cast from the line above lets textView be used here; count is passed
                // as a String, not a Long.
                viewDataBinding.textView.text = viewDataBinding.root.context.getString(R.string.feed_search_result_count, count.toString())
            }
        }
    }

}
