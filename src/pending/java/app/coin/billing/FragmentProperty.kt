/*
 * Returns a value from a CoinBillingFragment chosen by id on each invoke: ids 0 and 1 give its two
 * view model factories, 2 gives the flow context from its arguments, and any other id gives the
 * coin history source.
 */
package app.coin.billing

import coin2.CoinHistoryFrom
import com.bratetra.alrovio.ui.coin.data.FlowContext
import compat.BundleUtils

class FragmentProperty(val fragment: CoinBillingFragment, val id: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                return fragment.viewModelFactory
            }
            1 -> {
                return fragment.dialogViewModelFactory
            }
            2 -> {
                // Missing arguments and a missing entry both yield a new default FlowContext, so
                // this branch never returns null.
                val arguments = fragment.arguments
                if (arguments != null) {
                    return arguments.getParcelable<FlowContext>(FlowContext.BUNDLE_KEY) ?: FlowContext()
                }
                return FlowContext()
            }
            else -> {
                val arguments = fragment.arguments
                if (arguments != null) {
                    val source = BundleUtils.getTyped(arguments, "KEY_COIN_HISTORY_FROM", CoinHistoryFrom::class.java) as CoinHistoryFrom?
                    if (source != null) {
                        return source
                    }
                }
                // Absent arguments or an absent entry default to SETTING.
                return CoinHistoryFrom.SETTING
            }
        }
    }
}
