/*
 * Applies one kind of view-model output to ResidenceSettingsFragment, chosen by type: type 0
 * expects a Boolean loading flag, type 1 an AddressEntity and any other type an ApiResult. Each
 * branch casts p1 without a check, so a value of the wrong kind throws ClassCastException. Every
 * path returns Unit.
 */
package app.residence

import android.view.View
import app.country.ApiResult
import app.country.ErrorResult
import app.country.FailureResult
import app.country.SuccessResult
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AddressCountry
import com.bratetra.alrovio.data.entity.AddressEntity
import com.bratetra.alrovio.kotlin.showToast

class SettingsStateHandler(
    private val fragment: ResidenceSettingsFragment,
    private val type: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (type) {
            // Loading state
            0 -> {
                val isLoading = p1 as Boolean
                fragment.binding.progressContainer.visibility =
                    if (isLoading) View.VISIBLE else View.GONE
            }
            // Current address entity
            1 -> {
                val entity = p1 as AddressEntity
                fragment.binding.withAddressButton.isChecked = entity.country == AddressCountry.JAPAN
                fragment.binding.withoutAddressButton.isChecked = entity.country == AddressCountry.OTHERS
                // setText is skipped when the text already matches, so an unchanged value does not
                // notify the field's text watchers again or reset the cursor.
                if (fragment.binding.postalCode.text.toString() != entity.zipCode) {
                    fragment.binding.postalCode.setText(entity.zipCode)
                }

                val allProvinces = fragment.resources.getStringArray(R.array.prefectures)
                // The region name is matched against the prefectures array to find the spinner
                // position.
                val position = allProvinces.indexOf(entity.region)
                fragment.binding.prefectureSpinner.setSelection(position)
                fragment.binding.city.setText(entity.locality)
                fragment.binding.town.setText(entity.street)
                fragment.binding.street.setText(entity.name)
            }
            // API state
            else -> {
                when (p1 as ApiResult) {
                    is SuccessResult -> {
                        fragment.showToast(R.string.paypal_acount_regist_alert_title_saved)
                        // On success a saved message is shown and the back stack is popped, which
                        // leaves the screen; an error or failure only shows a toast and the screen
                        // stays open.
                        fragment.parentFragmentManager.popBackStack()
                    }
                    is ErrorResult,
                    is FailureResult -> fragment.showToast(R.string.error_unknown_message)

                }
            }
        }
        return Unit
    }
}
