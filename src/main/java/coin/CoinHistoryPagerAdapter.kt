/*
 * Supplies one CoinHistoryFragment for each CoinHistoryType value. The type, and the entry point
 * when one is given, are passed to the fragment through its arguments bundle.
 */
package coin

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bratetra.alrovio.ui.coin.data.CoinHistoryType
import coin2.CoinHistoryFrom
import androidx.viewpager2.adapter.FragmentStateAdapter

class CoinHistoryPagerAdapter(
    fragment: CoinFragment,
    private val entryPoint: CoinHistoryFrom?
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = CoinHistoryType.values().size

    override fun createFragment(position: Int): Fragment {
        // Positions follow the enum's declaration order, and a position past the end falls back to
        // CREDIT.
        val historyType = CoinHistoryType.values().getOrNull(position) ?: CoinHistoryType.CREDIT
        return CoinHistoryFragment().apply {
            arguments = Bundle().apply {
                putParcelable(BUNDLE_COIN_HISTORY_TYPE, historyType)
                entryPoint?.also {
                    putSerializable(CoinHistoryFragment.BUNDLE_COIN_HISTORY_FROM, it)
                }
            }
        }
    }

    companion object {
        /**
         * This must equal the fragment's own private key string, because the fragment reads its
         * type under that key.
         */
        private const val BUNDLE_COIN_HISTORY_TYPE = "coin_history_type"
    }
}
