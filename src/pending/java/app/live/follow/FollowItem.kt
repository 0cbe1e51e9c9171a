/*
 * Groupie row for one user in a follow list. bind wires the whole row and the follow icon to
 * FollowClickListener and pushes the entity into the binding's follow variable. It also picks the
 * icon image from the following flag and hides the icon on the user's own entry.
 */
package app.live.follow

import app.binding.FollowItemBinding
import app.common.FollowOnClickListener
import app.view.ViewUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.FollowEntity
import com.xwray.groupie.databinding.BindableItem

/**
 * As a data class, equality and hashCode use follow, ownUserId and listener together.
 */
data class FollowItem(
        var follow: FollowEntity,
        val ownUserId: Long,
        val listener: FollowOnClickListener
) : BindableItem<FollowItemBinding>() {
    override fun getLayout() = R.layout.item_live_stream_follow

    override fun bind(viewBinding: FollowItemBinding, position: Int) {
        viewBinding.apply {
            rootLayout.setOnClickListener(FollowClickListener(this@FollowItem, FollowClickListener.CONTAINER))
            follow = this@FollowItem.follow
            avatar.isClickable = false
            // The follow button is hidden on the user's own entry
            ViewUtils.setVisible(followIcon, this@FollowItem.follow.id != ownUserId)
            // A followed user shows btn_followed and everyone else btn_unfollowed. The image is
            // set again on every bind because rows are reused.
            followIcon.setImageResource(if (this@FollowItem.follow.following) R.drawable.btn_followed else R.drawable.btn_unfollowed)
            followIcon.setOnClickListener(FollowClickListener(this@FollowItem, FollowClickListener.FOLLOW_BUTTON))
        }
    }
}
