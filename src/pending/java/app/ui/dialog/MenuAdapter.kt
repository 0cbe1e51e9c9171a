package app.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ClickDispatcher
import app.lambda.SwitchingFunction
import app.questiondetail.SwitchFunction1
import com.bratetra.alrovio.R
import ui.holder.DialogOption
import ui.holder.OptionViewHolder

/**
 * One adapter serves several option lists. `kind` picks the row layout, the holder type and the
 * item class expected at each position, so `items` must match the kind or binding throws
 * ClassCastException.
 */
class MenuAdapter(
    val kind: Int,
    val items: ArrayList<Any>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Default click handler for each kind. Callers may replace it after construction, as both
     * dialogs in this package do.
     */
    var clickHandler: (Any) -> Unit = when (kind) {
        1 -> SwitchingFunction(18)
        2 -> SwitchingFunction(19)
        3 -> SwitchFunction1(10)
        else -> SwitchingFunction(17)
    }

    override fun getItemCount(): Int = when (kind) {
        1 -> items.size
        2 -> items.size
        3 -> items.size
        0 -> items.size
        else -> items.size
    }

    /**
     * viewType is ignored, so every row of one adapter gets the same holder. Kinds 0, 1 and 2
     * share row_question_detail_option. Any other kind, including 3, gets
     * row_profile_other_option.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (kind) {
        1 -> MenuViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.row_question_detail_option, parent, false
            )
        )
        2 -> ActionViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.row_question_detail_option, parent, false
            )
        )
        0 -> ActionItemViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.row_question_detail_option, parent, false
            )
        )
        else -> OptionViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.row_profile_other_option, parent, false
            )
        )
    }

    /**
     * The casts must mirror onCreateViewHolder: kind 0 expects ReportMenuItem, 1 MenuItem3, 2
     * ActionItem, and anything else DialogOption.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                val holder = viewHolder as ActionItemViewHolder
                val item = items[position] as ReportMenuItem
                val binding = holder.binding
                // The look of a kind 0 row is fixed here. The item is used only by the click
                // listener.
                binding.iconImage.setImageResource(R.drawable.ic_bottom_nav_icon_report_red)
                binding.titleText.setText(R.string.common_report)
                binding.titleText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.errorTextRed))
                binding.root.setOnClickListener(ClickDispatcher(this, item, 10))
            }
            1 -> {
                val holder = viewHolder as MenuViewHolder
                val item = items[position] as MenuItem3
                val binding = holder.binding
                binding.iconImage.setImageResource(item.iconRes)
                binding.titleText.setText(item.titleRes)
                binding.titleText.setTextColor(ContextCompat.getColor(binding.root.context, item.textColorRes))
                binding.root.setOnClickListener(ClickDispatcher(this, item, 11))
            }
            2 -> {
                val holder = viewHolder as ActionViewHolder
                val item = items[position] as ActionItem
                val binding = holder.binding
                binding.iconImage.setImageResource(item.iconRes)
                binding.titleText.setText(item.titleRes)
                // A color state list, unlike a single color, lets the disabled state set below
                // change the text color.
                binding.titleText.setTextColor(
                    ContextCompat.getColorStateList(binding.root.context, item.textColorRes)
                )
                binding.root.setOnClickListener(ClickDispatcher(this, item, 12))
                // Disabling the root keeps its click listener from firing. The title is disabled
                // too, so its color state list can show the disabled color.
                val enabled = item.isEnabled
                binding.root.isEnabled = enabled
                binding.titleText.isEnabled = enabled
            }
            else -> {
                val holder = viewHolder as OptionViewHolder
                val item = items[position] as DialogOption
                val binding = holder.binding
                binding.titleText.setText(item.titleRes)
                binding.root.setOnClickListener(ClickDispatcher(this, item, 24))
                binding.iconImage.setImageResource(item.iconRes)
                binding.titleText.setTextColor(
                    ContextCompat.getColorStateList(binding.root.context, item.textColorRes)
                )
            }
        }
    }
}
