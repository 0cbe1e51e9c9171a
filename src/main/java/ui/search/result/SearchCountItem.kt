/*
 * Shows one number in a list row, in one of two layouts chosen by kind: kind 0 formats it as a
 * search result count, and any other kind formats it as a payment message.
 */
package ui.search.result

import androidx.databinding.ViewDataBinding
import app.list.BaseListItem
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import app.binding.LabelBinding
import app.binding.TextOnlyBinding2

class SearchCountItem(
    private val value: Long,
    private val kind: Int,
) : BaseListItem() {
    override fun getLayoutId(): Int {
            // getLayoutId and bind must use the same kind check. Otherwise the binding cast in bind
            // throws ClassCastException.
            when (kind) {
                0 -> {
                    return R.layout.row_search_result_count
                }
                else -> {
                    return R.layout.row_lp_payment_schedule
                }
            }
        }

    override fun bind(
        binding: ViewDataBinding,
        position: Int,
    ) {
        when (kind) {
            0 -> {
                binding as TextOnlyBinding2
                // Uses the row's own context, and passes value in its string form, so 42 is passed
                // as "42".
                binding.textView.text =
                    binding.root.context.getString(R.string.feed_search_result_count, value.toString())
            }
            else -> {
                binding as LabelBinding
                // Unlike kind 0, value is passed as a Long and not as text, and the string comes
                // from the application instance.
                binding.textView.text = AppController.instance.getString(
                    R.string.premium_payment_message_LP,
                    value
                )
            }
        }
    }
}
