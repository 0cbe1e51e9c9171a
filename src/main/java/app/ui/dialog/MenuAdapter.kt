package app.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ClickDispatcher
import app.lambda.SwitchingFunction
import app.questiondetail.SwitchFunction1
import app.questiondetail.dialog.MenuBindingViewHolder
import com.bratetra.alrovio.R
import databinding.MenuItemBinding
import ui.holder.DialogOption
import ui.holder.OptionViewHolder

/**
 * One adapter serves several option lists (kind 1 is the answer option sheet's, AnswerOptionDialog;
 * the kinds that no own file constructs stand in MenuAdapterLibraryParts.kt). `kind` picks the row layout, the holder type and the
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
    var clickHandler: (Any) -> Any? = when (kind) {
        1 -> SwitchingFunction(18)
        3 -> SwitchFunction1(10)
        else -> SwitchingFunction(17)
    }

    override fun getItemCount(): Int = when (kind) {
        1 -> items.size
        3 -> items.size
        else -> items.size
    }

    /**
     * viewType is ignored, so every row of one adapter gets the same holder. Kinds 0, 1 and 2
     * share row_question_detail_option. Any other kind, including 3, gets
     * row_profile_other_option.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (kind) {
        // The row layout binds to databinding.MenuItemBinding (the app mapper, com.bratetra.alrovio.DataBinderMapperImpl).
        1 -> MenuBindingViewHolder(
            DataBindingUtil.inflate<MenuItemBinding>(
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
            1 -> {
                val holder = viewHolder as MenuBindingViewHolder
                val item = items[position] as MenuItem3
                val binding = holder.binding
                binding.iconView.setImageResource(item.iconRes)
                binding.labelView.setText(item.titleRes)
                binding.labelView.setTextColor(ContextCompat.getColor(binding.root.context, item.textColorRes))
                binding.root.setOnClickListener(ClickDispatcher(this, item, 11))
            }
            else -> {
                val holder = viewHolder as OptionViewHolder
                val item = items[position] as DialogOption
                val binding = holder.binding
                binding.titleText.setText(item.title)
                binding.root.setOnClickListener(ClickDispatcher(this, item, 24))
                binding.iconImage.setImageResource(item.icon)
                binding.titleText.setTextColor(
                    ContextCompat.getColorStateList(binding.root.context, item.textColor)
                )
            }
        }
    }
}
