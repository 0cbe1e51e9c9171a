/*
 * Adapts a list of menu rows for a RecyclerView, where the constructor's mode fixes, for the
 * adapter's whole life, which item class, view holder and layout every row uses.
 * onCreateViewHolder and onBindViewHolder branch on the same mode, so a holder built in one branch
 * is cast back in the matching branch; mode 3 and any unlisted mode share the default branch with
 * QuestionMenuItem rows. Each bound row gets a ClickDispatcher holding the adapter, its item and a
 * number that differs per mode.
 */
package app.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import app.premium2.PremiumNoOpConsumer
import app.questiondetail.dialog.IconOption
import app.questiondetail.dialog.IconOptionHolder
import app.questiondetail.dialog.MenuBindingViewHolder
import app.questiondetail.dialog.MenuViewHolder
import app.questiondetail.dialog.QuestionMenuItem
import app.ui.dialog.ReportMenuItem
import com.bratetra.alrovio.R
import databinding.MenuItemBinding
import databinding.OptionRowBinding
import androidx.databinding.DataBindingUtil
import recycler.BaseAdapter2
import recycler.BaseViewHolder
import androidx.core.content.ContextCompat

class MenuAdapter(
    val mode: Int,
    val menus: ArrayList<Any?>,
    ) : BaseAdapter2(){
    /**
     * Chosen once from mode at construction. Modes 1 to 3 get a PremiumNoOpConsumer with a
     * mode-specific number, while mode 0 and any other mode get OptionConverter(0), which accepts
     * only a ProfileOptionAction and returns Unit.
     */
    var holderFactory:(Any?)->Any? =
        when (mode) {
            1->{
                PremiumNoOpConsumer(8)
            }
            2->{
                PremiumNoOpConsumer(9)
            }
            3->{
                PremiumNoOpConsumer(10)
            }
            else->{
                OptionConverter(0)
            }
        }



    /**
     * Every mode, listed or not, returns menus.size, so the row count is simply the list length.
     */
    override fun getItemCount(): Int {
        when(mode){
            0->{return menus.size}
            1->{return menus.size}
            2->{return menus.size}
        }
        return  menus.size
    }

    /**
     * The casts of the holder and of menus[position] must match the mode; a list holding another
     * item class for this mode throws ClassCastException at bind time.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when(mode){
            0->{
                val holder2 = holder as OptionViewHolder
                val item = menus[position] as MenuOption
                val ui = holder2.binding
                ui.labelView.text = item.title
                ui.rowView.setOnClickListener(ClickDispatcher(this, item, 0))
                ui.iconView.setImageResource(item.icon)
                val tv = ui.labelView
                // Mode 0 and the default mode resolve colors through ContextCompat. Modes 1 and 2
                // call context.getColor directly.
                tv.setTextColor(ContextCompat.getColor(ui.rowView.context, item.textColor))

            }
            // Mode 1 reads the item only for the click; the icon, label and red text color are
            // fixed resources, so every row in this mode looks the same.
            1->{
                val reportHolder = holder as MenuBindingViewHolder
                val rawItem = menus[position]
                val item = rawItem as ReportMenuItem
                val ui = reportHolder.binding
                ui.iconView.setImageResource(R.drawable.ic_bottom_nav_icon_report_red)
                val view = ui.labelView
                view.setText(R.string.common_report)
                view.setTextColor(ui.rowView.context.getColor(R.color.errorTextRed))
                ui.rowView.setOnClickListener(ClickDispatcher(this, item, 24))


            }
            2->{
                val iconHolder = holder as IconOptionHolder
                val rawItem = menus[position]
                val item = rawItem as IconOption
                val ui = iconHolder.binding
                ui.iconView.setImageResource(item.iconRes)
                val view = ui.labelView
                view.setText(item.titleRes)
                view.setTextColor(ui.rowView.context.getColor(item.colorRes))
                ui.rowView.setOnClickListener(ClickDispatcher(this, item, 25))

            }
            else->{
                val holder1 = holder as MenuViewHolder
                val rawItem = menus[position]
                val item = rawItem as QuestionMenuItem
                val ui = holder1.binding
                ui.iconView.setImageResource(item.icon)
                val view = ui.labelView
                view.text = item.title
               view.setTextColor(ContextCompat.getColor(ui.rowView.context, item.textColor))
                ui.rowView.setOnClickListener(ClickDispatcher(this, item, 26))
                // The enabled flag is written to both row and label on every bind, so a recycled
                // view left disabled by an earlier item becomes enabled again when its new item is
                // enabled.
                val boolean = item.enabled
                ui.rowView.isEnabled = boolean
                view.isEnabled = boolean
            }
        }
    }

    /**
     * viewType is ignored, so each mode inflates a single layout. Only mode 0 uses the profile
     * option row layout; all other modes inflate the question detail option layout and differ only
     * in the holder class that wraps it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        when(mode){
            0->{
                val layoutInflater = LayoutInflater.from(parent.context)
                return OptionViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.row_profile_other_option,
                    parent,false) as OptionRowBinding)

            }
            1->{
                val layoutInflater = LayoutInflater.from(parent.context)
                return MenuBindingViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.row_question_detail_option,
                    parent,false) as MenuItemBinding)
            }
            2->{
                val layoutInflater = LayoutInflater.from(parent.context)
                return IconOptionHolder(DataBindingUtil.inflate(layoutInflater, R.layout.row_question_detail_option,
                    parent,false) as MenuItemBinding)
            }
        }
        val layoutInflater = LayoutInflater.from(parent.context)
        return MenuViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.row_question_detail_option,
            parent,false) as MenuItemBinding)
    }


}
