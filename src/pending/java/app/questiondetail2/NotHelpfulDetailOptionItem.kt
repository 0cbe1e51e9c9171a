/*
 * Shows one not-helpful option as a row. Its text is found by using the option's lokaliseKey as a
 * string resource name. Taps are reported to clickListener by row position.
 */
package app.questiondetail2

import common.AppContextHolder
import app.binding.RowNotHelpfulDetailOptionBinding
import app.tasks3.OptionSelectListener
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.MasterDataEntity

class NotHelpfulDetailOptionItem : com.xwray.groupie.databinding.BindableItem<androidx.databinding.ViewDataBinding>() {
    override fun getLayout(): Int {
        return R.layout.row_not_helpful_detail_option
    }

    /**
     * Both option and clickListener must be assigned before bind runs; reading either one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var option: MasterDataEntity.NotHelpfulDetailOption
    lateinit var clickListener: OptionSelectListener

    override fun bind(viewBinding: androidx.databinding.ViewDataBinding, position: Int) {
        val binding = viewBinding as RowNotHelpfulDetailOptionBinding

        val app = AppController.instance
        val context = AppContextHolder.appContext()

        val resId = context.resources.getIdentifier(option.lokaliseKey, "string", context.packageName)
        // getIdentifier returns 0 for a key with no matching string, and the text is then left
        // unchanged.
        if (resId != 0) {
            binding.textView.text = context.getString(resId)
        }

        binding.root.setOnClickListener {
            // The position reported is the one passed to this bind.
            clickListener.onOptionSelected(position)
        }
    }
}
