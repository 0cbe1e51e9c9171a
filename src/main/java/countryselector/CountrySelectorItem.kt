/*
 * Shows one country as a Groupie list row. Binding sets a click handler and the country name. It
 * then either loads photoFile into the photo view with Picasso or, when photoFile is null, asks
 * the hosting activity's view model to fetch the country's icon file and post it to that view
 * model's shared LiveData. Equality and hash use only country and listener.
 */
package countryselector

import androidx.lifecycle.viewModelScope
import app.campaign.ClickHandler
import app.common.MultiTypeHandler
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.symero.selector.country.SymeRoCountrySelectorActivity
import databinding.CountrySelectorItemBinding
import kotlinx.coroutines.launch
import com.bratetra.alrovio.ui.CountryInfo
import com.squareup.picasso.Picasso
import com.xwray.groupie.databinding.BindableItem
import java.io.File

/**
 * The stable item id passed to the superclass is country.hashCode(), so rows for equal countries
 * share an id.
 */
data class CountrySelectorItem(val country: CountryInfo,
                               val listener: MultiTypeHandler
) : BindableItem<CountrySelectorItemBinding>(country.hashCode()) {

    override fun getLayout() = R.layout.item_question_composer_country_selector

    var photoFile: File? = null

    override fun bind(viewBinding: CountrySelectorItemBinding, position: Int) {
        viewBinding.root.setOnClickListener(ClickHandler(this, 21))
        viewBinding.nameView.text = country.name
        when (photoFile) {
            null -> {
                // The icon is not loaded yet: ask the view model for it
                val countryId = country.id
                // listener.delegate must be a SymeRoCountrySelectorActivity, or this cast throws
                // ClassCastException.
                val viewModel = (listener.delegate as SymeRoCountrySelectorActivity).viewModel
                viewModel.viewModelScope.launch {
                    // The fetched file goes to _countryIcon, and observers read it through
                    // countryIcon rather than from this item.
                    viewModel._countryIcon.postValue(viewModel.countryIconRepository.getCountryIconFile(countryId))
                }
            }
            else -> Picasso.get().load(photoFile!!).into(viewBinding.photo, null)
        }
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is CountrySelectorItem -> false
        country != other.country -> false
        listener != other.listener -> false
        else -> true
    }

    /**
     * This matches equals: photoFile is left out, so two items that differ only in photoFile are
     * equal and hash alike.
     */
    override fun hashCode() = country.hashCode() * 31 + listener.hashCode()

    override fun toString() = "SymeRoCountrySelectorItem(country=$country, listener=$listener)"
}
