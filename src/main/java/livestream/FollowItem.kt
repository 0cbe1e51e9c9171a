/*
 * Describes one row of the live stream follow list, binding a FollowEntity into
 * item_live_stream_follow and wiring both tap targets to FollowClickListener.
 */
package livestream

import androidx.databinding.ViewDataBinding
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.FollowEntity
import databinding.ItemLiveStreamFollowBinding
import executors.setVisibleIf
import app.factory.FollowHelper
import app.list.BaseListItem

data class FollowItem(
    var follow: FollowEntity,
    val ownUserId: Long,
    val listener: FollowHelper,
    ) : BaseListItem() {
    override fun getLayoutId(): Int {
        return R.layout.item_live_stream_follow
    }

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        val binding = viewBinding as ItemLiveStreamFollowBinding
        // Listeners are recreated on each bind and keep this item, so because follow is var they
        // read the entry as it is at tap time.
        binding.container.setOnClickListener(FollowClickListener(this, 0))
        binding.follow = follow
        binding.icon.setClickable(false)
        binding.followIcon.setVisibleIf(follow.id != ownUserId)
        binding.followIcon.setImageResource(if (follow.following) R.drawable.btn_followed else R.drawable.btn_unfollowed)
        binding.followIcon.setOnClickListener(FollowClickListener(this, 1))
    }
}
