/*
 * Shows two ticket counters, total and free, taken from a profile. setRemainTicketCounter does
 * nothing for a null profile. Otherwise it sets a ClickHandler on the tickets layout and writes
 * each count followed by a suffix string, using 0 for a missing value.
 */
package com.bratetra.alrovio.util.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.SettingTicketsViewBinding
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import app.campaign.ClickHandler
import androidx.databinding.DataBindingUtil

class TicketView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: SettingTicketsViewBinding

    init {
        binding = DataBindingUtil.inflate<SettingTicketsViewBinding>(LayoutInflater.from(context), R.layout.setting_tickets_view, this, true, null)
    }

    fun setRemainTicketCounter(profile: ProfileEntity?) {
        if (profile == null) return
        binding.ticketsLayout.setOnClickListener( ClickHandler(this, 9))
        // A null totalTickets falls back to 0; for example, 5 becomes "5" followed by the
        // premium_priority_counterSuffix text.
        val totalTickets = (profile.totalTickets as Long?) ?: DEFAULT_VALUE.toLong()
        binding.totalTickets.counter.text = totalTickets.toString() + context.getString(R.string.premium_priority_counterSuffix)
        val freeTickets = (profile.freeTickets as Long?) ?: DEFAULT_VALUE.toLong()
        binding.freeTickets.counter.text = freeTickets.toString() + context.getString(R.string.premium_priority_counterSuffix)
    }

    companion object {
        /**
         * Count shown when a ticket value is null.
         */
        const val DEFAULT_VALUE = 0
    }
}
