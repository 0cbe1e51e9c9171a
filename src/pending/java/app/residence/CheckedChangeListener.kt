package app.residence

import android.view.View
import android.widget.RadioGroup
import billing.Config
import com.bratetra.alrovio.R
import plans.PlanSelectionHolder

class CheckedChangeListener(
    private val target: Any,
    private val type: Int,
) : RadioGroup.OnCheckedChangeListener {

    /**
     * The type decides what target must be. Type 0 casts it to ResidenceSettingsFragment and any
     * other type to PlanSelectionHolder, so a mismatch throws ClassCastException.
     */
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
            // Yearly / monthly plan choice
            else -> {
                val holder = target as PlanSelectionHolder
                // Keeps the current Premium Pro choice and only switches the billing period.
                // Checked ids other than the yearly and monthly buttons are ignored.
                if (checkedId == R.id.button_yearly_plan) {
                    val subscriptionData = holder.data as Config
                    subscriptionData.onSelectedPlanChanged(
                        if (subscriptionData.isPremiumProSelected) {
                            subscriptionData.yearlyPremiumPro
                        } else {
                            subscriptionData.yearlyPremium
                        }
                    )
                } else if (checkedId == R.id.button_monthly_plan) {
                    val subscriptionData = holder.data as Config
                    subscriptionData.onSelectedPlanChanged(
                        if (subscriptionData.isPremiumProSelected) {
                            subscriptionData.monthlyPremiumPro
                        } else {
                            subscriptionData.monthlyPremium
                        }
                    )
                }
            }
        }
    }

}
