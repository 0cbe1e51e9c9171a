package app.viewmodel2

import com.bratetra.alrovio.ui.coin.data.CoinHistoryType
import kotlin.jvm.functions.Function0

/**
 * Lazy initializer for [CoinHistoryFragment]: kind 0 yields the view model factory,
 * any other kind yields the history type from the arguments.
 */
class CoinFragmentLazy(private val fragment: CoinHistoryFragment, private val kind: Int) : Function0<Any> {
    /**
     * Kind 0 supplies the view model factory for CoinHistoryFragment, and any other kind supplies
     * its history type.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            val factory = fragment.viewModelFactory
            factory
        }
        else -> {
            val arguments = fragment.requireArguments()
            val stored = arguments.getParcelable<CoinHistoryType>("coin_history_type")
            // Missing arguments or a missing type both fall back to CREDIT, which matches the
            // pager adapter's fallback.
            val type = if (stored == null) CoinHistoryType.CREDIT else stored
            type
        }
    }
}
