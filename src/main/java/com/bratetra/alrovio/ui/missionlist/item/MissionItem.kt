/*
 * Groupie row for one mission. Bind picks the background by completion, and shows or hides the
 * icon, animation and subtitle depending on whether each resource id is given. Only incomplete
 * rows are clickable.
 */
package com.bratetra.alrovio.ui.missionlist.item

import android.animation.ValueAnimator

import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.RowMissionItemBinding
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.visible

import com.xwray.groupie.databinding.BindableItem

class MissionItem(
    val missionId: Int,
    val isCompleted: Boolean,
    val icon: Int?,
    val animationIcon: Int?,
    val title: Int,
    val subTitle: Int?,
    val onClick: (Int) -> Unit
) : BindableItem<RowMissionItemBinding>() {
    override fun getLayout(): Int = R.layout.row_mission_item

    override fun bind(binding: RowMissionItemBinding, position: Int) {
        if (isCompleted) {
            binding.root.setBackgroundResource(R.drawable.background_mission_list_completed)
        } else {
            binding.root.setBackgroundResource(R.drawable.background_mission_list)
        }
        // Each optional resource follows the same pattern: when non-null, the view is shown and
        // set, otherwise it is hidden.
        icon?.let {
            binding.icon.visible()
            binding.icon.setImageResource(it)
        } ?: binding.icon.gone()

        // Once set, the animation loops without end; a null id hides the view.
        animationIcon?.let {
            binding.animationView.visible()
            binding.animationView.setAnimation(it)
            binding.animationView.repeatCount = ValueAnimator.INFINITE
            binding.animationView.playAnimation()
        } ?: binding.animationView.gone()

        binding.title.setText(title)
        subTitle?.let {
            binding.subTitle.visible()
            binding.subTitle.setText(it)
        } ?: binding.subTitle.gone()

        // Completed rows clear the listener, since a reused view may still hold one from an
        // earlier bind; onClick receives the mission id.
        if (isCompleted.not()) {
            binding.root.setOnClickListener { onClick(missionId) }
        } else {
            binding.root.setOnClickListener(null)
        }
    }
}
