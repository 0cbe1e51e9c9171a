package coin2

import androidx.annotation.StringRes
import com.bratetra.alrovio.R

/**
 * What a coin history row tells of: the server's event_type code and the label the row shows for
 * it. A code not listed here is shown with the gift label (see coin.CoinRowItem).
 */
enum class CoinHistoryEvent(val code: String, @StringRes val labelRes: Int) {
    GIFT("gift", R.string.common_gift),
    SIGN_UP_BONUS("sign_up_bonus", R.string.coinHistory_label_signUpBonus),
}
