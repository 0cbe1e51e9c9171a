/*
 * Shows timezones as a single-choice list of radio buttons, where each entry is a list whose
 * element 0 is the label text. Tapping a row stores its position in selectedPosition, rebinds
 * every row so only that row is checked, and then reports the position through onClick. update
 * replaces the whole entity and redraws all rows.
 */
package com.bratetra.alrovio.ui.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.data.entity.TimezonesEntity
import com.bratetra.alrovio.databinding.RecyclerRowTimezoneSelectorBinding

class TimezoneRecyclerAdapter(
    val context: Context,
    var timezones: TimezonesEntity,
    var onClick: (position: Int) -> Unit,
    var selectedPosition: Int? = null,
    val inflater: LayoutInflater = LayoutInflater.from(context)
) :
    RecyclerView.Adapter<TimezoneRecyclerAdapter.ViewHolder>() {

    class ViewHolder(val binding: RecyclerRowTimezoneSelectorBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setCheck(checked: Boolean) {
            binding.timezoneRadioButton.isChecked = checked
        }
    }

    fun update(timezones: TimezonesEntity) {
        this.timezones = timezones
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return timezones.timezones.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This guards against a stale position; an out-of-range row is left unbound rather than
        // throwing.
        if (position < timezones.timezones.size) {
            val displayVal = timezones.timezones[position][0]
            holder.binding.timezoneRadioButton.text = displayVal
            holder.binding.timezoneRadioButton.setOnClickListener {
                selectedPosition = position
                // All rows are rebound, not just the tapped one, so the previously checked row
                // gets unchecked on its next bind.
                notifyItemRangeChanged(0, timezones.timezones.size)
                onClick(position)
            }
            // Both branches set the check state because holders are recycled and would otherwise
            // keep another row's old state. A null selection leaves every row unchecked; for
            // example, with selectedPosition 2, only row 2 is checked.
            if (selectedPosition == null || selectedPosition!! != position) {
                holder.setCheck(false)
            } else {
                holder.setCheck(true)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated against the parent without attaching, so layout params from the row's root
        // are applied against the RecyclerView.
        val binding = RecyclerRowTimezoneSelectorBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
}
