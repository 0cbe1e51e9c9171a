/*
 * Holds a row kind and a list of items, and supplies, through one `when` over the kind, the pieces
 * a RecyclerView adapter needs for kinds 0 and 2: a click handler, the item count, a view holder
 * inflated from the option row layout, and the binding of a row. Binding casts the holder and the
 * item at the position to the types that kind expects, so a mismatched list throws
 * ClassCastException. Each row root gets a ClickDispatcher that holds this object, the item and a
 * code: 10 for kind 0, 12 for kind 2.
 */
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

// The kinds of app.ui.dialog.MenuAdapter that no own file constructs (0 and 2; the block-user
// sheet constructs kind 3, AnswerOptionDialog kind 1, whose cases stand in MenuAdapter). Moved
// here as they stand (the `when (kind)` cases); this file stays out of the build.
class MenuAdapterLibraryParts(
    val kind: Int,
    val items: ArrayList<Any>,
) {
    fun cases(parent: ViewGroup, viewHolder: RecyclerView.ViewHolder, position: Int): Any = when (kind) {
        // clickHandler, getItemCount and onCreateViewHolder
        2 -> SwitchingFunction(19)
        2 -> items.size
        0 -> items.size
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

        // onBindViewHolder
            0 -> {
                val holder = viewHolder as ActionItemViewHolder
                // The item is cast but only reaches the click dispatcher; the icon, title and red
                // colour of a kind 0 row are fixed.
                val item = items[position] as ReportMenuItem
                val binding = holder.binding
                binding.iconImage.setImageResource(R.drawable.ic_bottom_nav_icon_report_red)
                binding.titleText.setText(R.string.common_report)
                binding.titleText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.errorTextRed))
                binding.root.setOnClickListener(ClickDispatcher(this, item, 10))
            }
            2 -> {
                val holder = viewHolder as ActionViewHolder
                val item = items[position] as ActionItem
                val binding = holder.binding
                binding.iconImage.setImageResource(item.iconRes)
                binding.titleText.setText(item.titleRes)
                // A colour state list rather than one colour, so the title colour can follow the
                // enabled flag set below.
                binding.titleText.setTextColor(
                    ContextCompat.getColorStateList(binding.root.context, item.textColorRes)
                )
                binding.root.setOnClickListener(ClickDispatcher(this, item, 12))
                // The flag goes on both the root and the title, so the row stops taking clicks and
                // the title's state-list colour changes with it.
                val enabled = item.isEnabled
                binding.root.isEnabled = enabled
                binding.titleText.isEnabled = enabled
            }

        else -> Unit
    }
}
