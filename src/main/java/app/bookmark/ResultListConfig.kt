/*
 * A list row with one of two layouts, chosen by constructor: an image header whose click runs
 * payload through ButtonClickListener code 0, or a feature image with a text title. getLayoutId
 * and bind both switch on kind, so the binding passed in must come from the matching layout.
 */
package app.bookmark

import androidx.databinding.ViewDataBinding
import app.binding.ImageTextItemBinding2
import app.binding.ItemImageBinding
import app.answer2.DefaultValueSupplier
import app.list.BaseListItem
import com.bratetra.alrovio.R
import executors.ViewUtils

class ResultListConfig : BaseListItem {
    // 0: suggestion header row, 1: feature image row
    val kind: Int
    /**
     * Holds a DefaultValueSupplier for kind 0 and the title string for kind 1; bind and
     * ButtonClickListener cast it by kind.
     */
    var payload: Any
    val imageRes: Int

    constructor(imageRes: Int) {
        kind = 0
        this.imageRes = imageRes
        payload = DefaultValueSupplier(25)
    }

    constructor(description: String) {
        kind = 1
        payload = description
        this.imageRes = R.drawable.img_hero_ai_answer
    }

    override fun getLayoutId(): Int {
        return when (kind) {
            0 -> R.layout.recycler_row_suggestion_header
            else -> R.layout.row_lp_feature_image
        }
    }

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        when (kind) {
            0 -> {
                (viewBinding as ItemImageBinding).run {
                    // An imageRes of 0 or below hides the image and adds no click listener.
                    if (imageRes > 0) {
                        ViewUtils.show(imageView)
                        imageView.setOnClickListener(ButtonClickListener(this@ResultListConfig, 0))
                    } else {
                        ViewUtils.hide(imageView)
                    }
                }
            }
            else -> {
                (viewBinding as ImageTextItemBinding2).run {
                    titleText.text = payload as String
                    iconImage.setImageResource(imageRes)
                }
            }
        }
    }
}
