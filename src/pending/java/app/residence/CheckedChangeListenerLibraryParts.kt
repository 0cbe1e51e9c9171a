package app.residence

import android.view.View
import android.widget.RadioGroup
import com.bratetra.alrovio.R

// The case of app.residence.CheckedChangeListener that no own file passes: type 0, the residence
// country choice of another version of ResidenceSettingsFragment (the built one sets no such
// listener and its binding has no residenceInputGroup). Moved here as it stands; this file stays
// out of the build.
class CheckedChangeListenerLibraryParts(
    private val target: Any,
    private val type: Int,
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (type) {
            // Residence country choice of the settings fragment
            0 -> {
                val fragment = target as ResidenceSettingsFragment
                val isJapan = checkedId == R.id.residence_country_japan
                // The extra address inputs are only shown when Japan is checked.
                fragment.binding.residenceInputGroup.visibility = if (isJapan) View.VISIBLE else View.GONE
                fragment.updateSubmitButton()
            }
        }
    }
}
