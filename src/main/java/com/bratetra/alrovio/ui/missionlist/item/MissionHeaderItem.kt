/*
 * Groupie item that shows the mission list header layout; bind sets nothing because the row
 * carries no data.
 */
package com.bratetra.alrovio.ui.missionlist.item

import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.RowMissionHeaderItemBinding

import com.xwray.groupie.databinding.BindableItem

class MissionHeaderItem : BindableItem<RowMissionHeaderItemBinding>() {
    override fun getLayout(): Int = R.layout.row_mission_header_item

    override fun bind(binding: RowMissionHeaderItemBinding, position: Int) {}
}
