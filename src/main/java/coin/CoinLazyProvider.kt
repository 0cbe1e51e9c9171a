/*
 * Lazily yields one of two values for a CoinActivity. For specialization 0 it inflates
 * coin_activity as the activity's content view and returns that binding; otherwise it returns the
 * intent's FlowContext extra, or a default FlowContext when the intent or extra is absent.
 */
package coin

import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.coin.CoinActivity
import com.bratetra.alrovio.ui.coin.data.FlowContext
import databinding.CoinActivityBinding

class CoinLazyProvider(
    val activityHost: CoinActivity,
    val specialization: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (specialization) {
            0 -> {
                DataBindingUtil.setContentView<CoinActivityBinding>(activityHost, R.layout.coin_activity)
            }
            else -> {
                activityHost.intent?.getParcelableExtra<FlowContext>(FlowContext.EXTRA_FLOW_CONTEXT) ?: FlowContext()
            }
        }
    }
}
