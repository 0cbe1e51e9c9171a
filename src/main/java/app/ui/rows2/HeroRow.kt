/*
 * Renders a hero banner from a title string resource, a literal description and an icon drawable.
 */
package app.ui.rows2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import app.binding.HeroBannerBindingBase
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem

class HeroRow(
    @StringRes private val titleRes: Int,
    private val description: String,
    @DrawableRes private val iconRes: Int,
) : BindableItem<ViewDataBinding>() {

    override fun getLayout(): Int = R.layout.row_lp_new_hero

    override fun bind(viewDataBinding: ViewDataBinding, pos: Int) {
        val binding = viewDataBinding as HeroBannerBindingBase
        // The title resource, resolved through the application context, goes into descriptionText,
        // while the description string goes into titleText.
        binding.descriptionText.setText(AppController.instance.getString(titleRes))
        binding.titleText.setText(description)
        binding.logoImage.setImageResource(iconRes)
    }
}
