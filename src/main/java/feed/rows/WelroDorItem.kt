/*
 * A tappable row whose tap opens premium through the listener, passing placeholder. When it is
 * dismissed through AdDismissListener, it reports itself to trackImpression.
 */
package feed.rows

import ads.AdDismissListener
import app.feed2.FeedCallback
import com.bratetra.alrovio.R
import app.binding.AdItemBindingBase
import com.xwray.groupie.databinding.BindableItem

class WelroDorItem : BindableItem<AdItemBindingBase>(), AdDismissListener {
    var listener: FeedCallback? = null

    val placeholder = ""

    override fun getLayout(): Int = R.layout.row_feed_introduce_premium_native_ad

    override fun bind(viewBinding: AdItemBindingBase, position: Int) {
        viewBinding.root.setOnClickListener { listener?.goToPremium(placeholder) }
    }

    override fun onDismiss() {
        listener?.trackImpression(this)
    }
}
