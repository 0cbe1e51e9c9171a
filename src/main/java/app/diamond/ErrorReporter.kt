package app.diamond

import android.view.View
import app.about.DiamondAboutDialog
import app.residence.ResidenceSettingsFragment
import com.bratetra.alrovio.R
import paypal.PaypalFragment

/**
 * Clicks of [HelpFragment]'s rows, in the order of the withdrawal layout (paypal_settings,
 * address_settings, about_withdraw): 0 opens the PayPal account setting and 1 the residence
 * address setting, each over the diamond screen with Back returning to it; any other kind shows
 * the about-withdrawal dialog.
 */
class ErrorReporter(private val fragment: HelpFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.parentFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, PaypalFragment(), PaypalFragment.TAG)
                .addToBackStack(PaypalFragment.TAG)
                .commit()
            1 -> fragment.parentFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, ResidenceSettingsFragment(), ResidenceSettingsFragment.TAG)
                .addToBackStack(ResidenceSettingsFragment.TAG)
                .commit()
            else -> DiamondAboutDialog().show(
                fragment.requireActivity().supportFragmentManager,
                DiamondAboutDialog::class.java.simpleName
            )
        }
    }
}
