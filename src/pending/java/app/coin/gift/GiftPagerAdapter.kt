/*
 * Builds one GiftListFragment per tab. It filters the full gift list for that tab and hands the
 * result over in the fragment arguments, with the dialog set as listener.
 */
package app.coin.gift

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.pager.FragmentPageAdapter
import com.bratetra.alrovio.data.preference.LiveGiftPref
import com.bratetra.alrovio.ui.gift.select.GiftProductItem

class GiftPagerAdapter(
    private val listener: GiftSelectionDialog,
    private val tabs: List<GiftTab>,
    private val gifts: List<GiftProductItem>
) : FragmentPageAdapter(listener) {

    override fun createFragment(position: Int): Fragment {
        val tab = tabs[position]
        // Buckets by price: 1 goes to 0, 5 to 1, 50 to 2, and anything else, such as 100, to 3.
        // The grouping is redone on every createFragment call.
        val giftsByPrice = gifts.groupBy {
            when (it.product.price) {
                1 -> 0
                in 2..9 -> 1
                in 10..99 -> 2
                else -> 3
            }
        }
        val sentGiftIds = LiveGiftPref.history

        val filteredGifts = when (tab) {
            GiftTab.ALL -> gifts
            // Keeps the history's order and repeats. Ids are matched against the product id's
            // string form, and ids with no matching gift are dropped.
            GiftTab.HISTORY -> sentGiftIds.mapNotNull { id ->
                gifts.find { it.product.id.toString() == id }
            }
            // A bucket with no gifts yields an empty page.
            GiftTab.PRICE_1 -> giftsByPrice[0] ?: emptyList()
            GiftTab.PRICE_2_9 -> giftsByPrice[1] ?: emptyList()
            GiftTab.PRICE_10_99 -> giftsByPrice[2] ?: emptyList()
            GiftTab.PRICE_100_ -> giftsByPrice[3] ?: emptyList()
        }
        return GiftListFragment().also {
            it.listener = listener
            it.arguments = Bundle().apply {
                putParcelableArrayList("arg_gifts", ArrayList(filteredGifts))
            }
        }
    }

    override fun getItemCount(): Int =
        tabs.size
}
