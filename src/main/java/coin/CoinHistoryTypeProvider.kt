/*
 * Lazily yields the host fragment's apiClient for specialization 0; for any other value it yields
 * the fragment's coin_history_type argument, falling back to CREDIT when that argument is missing.
 */
package coin

import com.bratetra.alrovio.ui.coin.data.CoinHistoryType

class CoinHistoryTypeProvider(
    val fragmentHost: CoinHistoryFragment,
    val specialization: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (specialization) {
            0 -> fragmentHost.apiClient
            else -> fragmentHost.requireArguments().getParcelable<CoinHistoryType>("coin_history_type")
                ?: CoinHistoryType.CREDIT
        }
    }
}
