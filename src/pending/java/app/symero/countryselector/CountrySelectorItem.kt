/*
 * Renders one country as a clickable row showing its name and icon. When no icon file is set yet,
 * bind asks the selector activity's view model to download it and leaves the icon blank. Equality
 * and hash combine the country and the listener, while the id passed to the base item uses only
 * the country's hash.
 */
package app.symero.countryselector

import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.symero.selector.country.SymeRoCountrySelectorActivity
import com.bratetra.alrovio.ui.CountryInfo
import action.LanguageMapper
import app.binding.IconTextRowBinding
import typeoption.ClickDispatcher
import imageloading.ImageLoader
import com.xwray.groupie.databinding.BindableItem
import java.io.File

class CountrySelectorItem(
    val country: CountryInfo,
    val listener: LanguageMapper
) : BindableItem<IconTextRowBinding>(country.hashCode()) {
    /**
     * Stays null until code outside this class sets it, and while it is null every bind starts
     * another icon load.
     */
    var imageFile: File? = null;

    override fun equals(other: Any?): Boolean {
        if (this === other) return true else if (other !is CountrySelectorItem) return false
        if (this.country != other.country) return false else if (this.listener != other.listener) return false
        return true
    }

    override fun hashCode(): Int {
        var result = country.hashCode()
        val countryHash = result
        // For example, a country hash of 2 and a listener hash of 5 give 2 * 31 + 5 = 67.
        result = countryHash * 31 + listener.hashCode()
        return result
    }

    override fun getLayoutId(): Int {
        return R.layout.item_question_composer_country_selector
    }


    override fun bind(binding: IconTextRowBinding, position: Int) {
        binding.rootLayout.setOnClickListener(
            ClickDispatcher(
                this, 16
            )
        )
        binding.label.setText(country.name)
        if (imageFile == null) {
            // No icon yet: let the activity's view model fetch it
            val instance = listener.instance as SymeRoCountrySelectorActivity
            instance.viewModel.loadIcon(country.id)
            binding.icon.setImageDrawable(null)
            return
        }
        ImageLoader.get().load(imageFile!!).into(binding.icon, null)
    }

    override fun toString(): String {
        return "SymeRoCountrySelectorItem(country=" + this.country + ", listener=" + this.listener + ")"
    }
}
