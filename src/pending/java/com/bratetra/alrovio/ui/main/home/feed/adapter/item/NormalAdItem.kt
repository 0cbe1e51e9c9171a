/*
 * A feed row that holds a normal ad. Binding hands the ad view, its context and this item, as an
 * AlroVioAdListener, to the object returned by FeedAdRulesManager.get(false). Of the three ad
 * callbacks, only a close click is forwarded to the item's own Listener; the trek and premium
 * callbacks are ignored.
 */
package com.bratetra.alrovio.ui.main.home.feed.adapter.item

import com.c.a.a.a_2
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.RowAdAreaBinding
import com.bratetra.alrovio.util.ad.FeedAdRulesManager
import com.bratetra.alrovio.util.ad.AlroVioAdListener

class NormalAdItem(
    private val adRulesManager: FeedAdRulesManager,
    private var listener: Listener? = null
) : a_2<RowAdAreaBinding>(), AlroVioAdListener {

    override fun bind(binding: RowAdAreaBinding, position: Int) {
        // The ad view carries the adapter position it was last bound at.
        binding.feedRowNativeAd.tag = position
        // start runs again on every bind, with the same manager call each time.
        adRulesManager.get(false).start(
            binding.root.context,
            binding.feedRowNativeAd,
            this
        )
    }

    override fun onClickClose() {
        // A close click is dropped when no Listener has been set.
        listener?.also { nonNullListener ->
            nonNullListener.onClickCloseAd()
            return@onClickClose
        }
    }

    override fun onClickTrek() = Unit

    override fun onClickPremium() = Unit

    /**
     * The row layout resource id also serves as this item's type constant.
     */
    override fun getLayout(): Int = ITEM_TYPE

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    companion object {
        const val ITEM_TYPE = R.layout.row_ad_area
    }

    interface Listener {
        fun onClickCloseAd()
    }
}
