/*
 * Builds one pager page per gift tab by filtering the shared gift list: every gift, the gifts
 * named in the stored history, or one price band. Each page is a GiftListFragment that gets its
 * gifts as a parcelable list argument and the owning dialog as its callback.
 */
package coin.gift

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bratetra.alrovio.data.preference.LiveGiftPref
import com.bratetra.alrovio.ui.gift.select.GiftProductItem

class GiftPagerAdapter(
    private val fragment: GiftSelectionDialog,
    private val tabs: List<GiftTab>,
    private val gifts: List<GiftProductItem>?
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        val giftTab = tabs[position]
        val allGifts = gifts!!
        // Prices map to band keys, for example 1 to 0, 5 to 1, 50 to 2 and 150 to 3. Anything not
        // matched, including 0 or negative prices, falls to key 3 through else.
        val groupedByPrice = allGifts.groupBy {
            when (it.product.price) {
                1 -> 0
                in 2..9 -> 1
                in 10..99 -> 2
                else -> 3
            }
        }
        val mostUsed = LiveGiftPref.getHistory()
        val giftsByType = when (giftTab) {
            GiftTab.ALL -> allGifts
            GiftTab.NEW -> mostUsed
                .mapNotNull { id -> allGifts.find { it.product.id.toString() == id } }
            // A band with no gifts becomes an empty page.
            GiftTab.COIN_1 -> groupedByPrice[0] ?: emptyList()
            GiftTab.COIN_2_9 -> groupedByPrice[1] ?: emptyList()
            GiftTab.COIN_10_99 -> groupedByPrice[2] ?: emptyList()
            GiftTab.COIN_100_ -> groupedByPrice[3] ?: emptyList()
        }
        return GiftListFragment().apply {
            callback = this@GiftPagerAdapter.fragment
            arguments = Bundle().apply {
                putParcelableArrayList("arg_gifts", ArrayList(giftsByType))
            }
        }
    }
}
