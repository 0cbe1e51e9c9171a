/*
 * Groupie list item that inflates the live stream loading layout and binds no data, leaving the
 * row as inflated.
 */
package app.live.follow

import app.binding.BasicBinding
import com.bratetra.alrovio.R
import com.xwray.groupie.databinding.BindableItem

class FollowLoadingItem : BindableItem<BasicBinding>() {
    override fun getLayout() = R.layout.item_live_stream_loading
    override fun bind(viewBinding: BasicBinding, position: Int) {}
}
