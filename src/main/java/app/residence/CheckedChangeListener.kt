package app.residence

import android.widget.RadioGroup
import billing.Config
import com.bratetra.alrovio.R
import app.ui.rows.MixedRowItem

class CheckedChangeListener(
    private val target: Any,
    private val type: Int,
) : RadioGroup.OnCheckedChangeListener {

    /**
     * The type decides what target must be: type 1 (the plan period row) casts it to
     * MixedRowItem, the row item that holds the subscription config, so a mismatch throws
     * ClassCastException.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (type) {
            // Type 0 (the residence country choice) is passed by no file (ResidenceSettingsFragment
            // sets no such listener); it stands in CheckedChangeListenerLibraryParts.kt.
            // Yearly / monthly plan choice
            else -> {
                val holder = target as MixedRowItem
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
