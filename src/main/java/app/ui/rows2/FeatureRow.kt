/*
 * Shows one feature entry with a title, description and icon, plus an optional badge. The badge's
 * presence reaches the layout through a binding flag, while its text is set directly on the view.
 */
package app.ui.rows2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import app.binding.TitleImageBinding
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem

class FeatureRow(
    @StringRes private val titleRes: Int,
    @StringRes private val descriptionRes: Int,
    @DrawableRes private val iconRes: Int,
    @StringRes private val badgeRes: Int?,
) : BindableItem<ViewDataBinding>() {

    override fun getLayout(): Int = R.layout.row_lp_new_feature

    override fun bind(viewDataBinding: ViewDataBinding, pos: Int) {
        val binding = viewDataBinding as TitleImageBinding
        // The binding shows mItemIndex (the title) and mItemCount (the description) as string
        // resources, and titleText (the badge) only while mIsExpanded is set.
        binding.mItemIndex = titleRes
        binding.mItemCount = descriptionRes
        binding.iconImage.setImageResource(iconRes)
        binding.mIsExpanded = (badgeRes != null)
        // Marks every binding expression dirty so the layout re-evaluates the new resource ids and
        // the badge flag.
        binding.invalidateAll()

        // With a null badgeRes the text is left as it was, and only the false flag governs the
        // badge.
        if (badgeRes != null) {
            binding.titleText.text = AppController.instance.getText(badgeRes)
        }
    }
}
