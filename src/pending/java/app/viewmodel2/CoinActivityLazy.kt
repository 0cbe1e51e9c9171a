package app.viewmodel2

import app.binding.ToolbarBinding7
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.coin.CoinActivity
import com.bratetra.alrovio.ui.coin.data.FlowContext
import kotlin.jvm.functions.Function0

/**
 * Lazy initializer for [CoinActivity]: kind 0 sets the content view and yields its binding,
 * any other kind yields the flow context passed in the launching intent.
 */
class CoinActivityLazy(private val activity: CoinActivity, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            // Kind 0 inflates R.layout.activity_coin as the activity's content and returns that
            // binding.
            val binding = u5.d_2.d(activity, R.layout.activity_coin) as ToolbarBinding7
            binding
        }
        else -> {
            val intent = activity.intent
            // A missing intent or a missing extra both fall back to a default FlowContext, so this
            // branch never returns null.
            val flowContext = if (intent != null) {
                val extra = intent.getParcelableExtra<FlowContext>(FlowContext.EXTRA_FLOW_CONTEXT)
                val result = if (extra == null) FlowContext() else extra
                result
            } else {
                val result = FlowContext()
                result
            }
            flowContext
        }
    }
}
