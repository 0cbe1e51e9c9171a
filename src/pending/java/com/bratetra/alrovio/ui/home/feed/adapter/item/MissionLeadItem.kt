/*
 * Binds a mission lead row whose root and button share one click action, and logs a card
 * impression on bind while the visibility hint is set.
 */
package com.bratetra.alrovio.ui.home.feed.adapter.item

import android.view.View
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.RowMissionLeadBinding
import com.bratetra.alrovio.log.data.event.MissionLogs
import com.bratetra.alrovio.util.UserVisibleHint
import d.x.a.a.BindableItem

class MissionLeadItem(
    val userVisibleHint: UserVisibleHint,
    val onClick: () -> Unit = {}
) : BindableItem<RowMissionLeadBinding>() {

    var isSendOnBind = false

    override fun getLayout(): Int = R.layout.row_mission_lead

    override fun bind(binding: RowMissionLeadBinding, position: Int) {
        binding.root.setOnClickListener { onClick() }
        binding.button.setOnClickListener { onClick() }
        // The flag keeps this to one impression per item instance, however often it is rebound
        // while visible.
        if (userVisibleHint.userVisibleHint && !isSendOnBind) {
            isSendOnBind = true
            MissionLogs.impCard()
        }
    }
}
