/*
 * Provides two kinds of suggestion rows, selected by an integer type: type 0 is a header, and any
 * other type is an image-and-caption feature row. The public constructors fix the type.
 * getLayoutId and bind both switch on the same value, so the inflated layout and the binding cast
 * stay paired.
 */
package app.bookmark2

import androidx.databinding.ViewDataBinding
import app.answer2.DefaultValueSupplier
import com.bratetra.alrovio.R
import app.binding.ImageTextItemBinding2
import app.binding.ItemImageBinding
import executors.ViewUtils
import ui.listeners.ClickHandler
import app.list.BaseListItem

class SuggestionItem : BaseListItem {
    val type: Int
    val image: Int
    /**
     * Holds a String for feature rows and a DefaultValueSupplier for headers. bind reads it only
     * for non-header types.
     */
    var description: Any

    private constructor(itemType: Int, image: Int, caption: String) {
        this.type = itemType
        this.image = image
        this.description = caption
    }

    /**
     * The header constructor resolves to this overload because its third argument is not a String.
     * The integer is stored in image.
     */
    private constructor(itemType: Int, hasDeleteButton: Int, description: Any) {
        this.type = itemType
        this.image = hasDeleteButton
        this.description = description
    }

    /**
     * Builds a type 1 feature row with a fixed drawable and the given caption. It resolves to the
     * private constructor that takes a String.
     */
    constructor(description: String) : this(1, R.drawable.img_hero_ai_answer, description)

    /**
     * Builds a header. In bind, a positive argument shows the image view, and zero or a negative
     * value hides it.
     */
    constructor(hasDeleteButton: Int) : this(0, hasDeleteButton, DefaultValueSupplier(25))

    override fun getLayoutId(): Int {
        return when (type) {
            0 -> R.layout.recycler_row_suggestion_header
            else -> R.layout.row_lp_feature_image
        }
    }

    override fun bind(
        binding: ViewDataBinding,
        position: Int
    ) {
        when (type) {
            0 -> {
                val suggestionHeaderBinding = binding as ItemImageBinding
                if (image > 0) {
                    suggestionHeaderBinding.imageView.apply {
                        ViewUtils.show(this)
                        // Each bind installs a new click handler bound to this item.
                        setOnClickListener(ClickHandler(this@SuggestionItem, 7))
                    }
                } else {
                    suggestionHeaderBinding.imageView.apply {
                        ViewUtils.hide(this)
                    }
                }
            }

            else -> {
                val lpFeatureBinding = binding as ImageTextItemBinding2
                // The cast holds because only the String constructor creates non-header items.
                lpFeatureBinding.titleText.text = description as String
                lpFeatureBinding.iconImage.setImageResource(image)
            }
        }
    }

}
