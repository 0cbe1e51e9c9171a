package com.bratetra.alrovio.ui.missionlist.item

import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.RowMissionHeaderItemBinding

import d.x.a.a.a_2

/**
 * Header row with no data, so binding leaves the inflated layout unchanged.
 */
class MissionHeaderItem : a_2<RowMissionHeaderItemBinding>() {
    override fun getLayout(): Int = R.layout.row_mission_header_item

    override fun bind(binding: RowMissionHeaderItemBinding, position: Int) {}
}
