package coin2

import androidx.annotation.StringRes
import com.bratetra.alrovio.R

/**
 * The kind of coins a credit history row holds: the server's coin_type code and its label, the
 * same as the coin breakdown's.
 */
enum class CoinTypeName(val code: String, @StringRes val labelRes: Int) {
    PAID("paid", R.string.coinHistory_label_coinBreakdown_detailPaid),
    FREE("free", R.string.coinHistory_label_coinBreakdown_detailFree),
}
