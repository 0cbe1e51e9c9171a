/*
 * Watches one text field of ResidenceSettingsFragment and reacts by type: type 0 asks the view
 * model to look up the country by postal code, and any other type refreshes the fragment's submit
 * button on every edit.
 */
package app.residence

import android.text.Editable
import android.text.TextWatcher

class PostcodeTextWatcher(
    private val fragment: ResidenceSettingsFragment,
    private val type: Int,
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        when (type) {
            // Postcode input: look up the address once all 7 digits are entered
            0 -> if (editable?.length == 7) {
                // The check is for a length of exactly 7, so typing past 7 or deleting a character
                // does not start another lookup until the length is 7 again.
                fragment.viewModel.updateCurrentCountryByPostalCode(
                    fragment.requireContext(),
                    editable.toString()
                )
            }
            else -> Unit
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            0 -> Unit
            // Name and address inputs
            else -> fragment.updateSubmitButton()
        }
    }
}
