/*
 * Supplies the coin screen's history pages: one CoinHistoryFragment per CoinHistoryType, in enum
 * order. Each page is given its type and, when present, the purchase source through its arguments.
 */
package app.viewmodel2

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.billing2.CoinPurchaseSource
import com.bratetra.alrovio.ui.coin.data.CoinHistoryType
import ha.c_2

class CoinHistoryPagerAdapter(fragment: CoinFragment, private val historyFrom: CoinPurchaseSource?) : c_2(fragment) {
    override fun C(position: Int): Fragment {
        // Out-of-range positions fall back to CREDIT; the argument keys must match the ones
        // CoinHistoryFragment reads.
        val type = CoinHistoryType.values().getOrElse(position) { CoinHistoryType.CREDIT }
        val historyFragment = CoinHistoryFragment()
        val bundle = Bundle()
        bundle.putParcelable("coin_history_type", type)
        val from = historyFrom
        if (from != null) {
            bundle.putSerializable("coin_history_from", from)
        }
        historyFragment.arguments = bundle
        return historyFragment
    }

    override fun k(): Int {
        val count = CoinHistoryType.values().size
        return count
    }
}
