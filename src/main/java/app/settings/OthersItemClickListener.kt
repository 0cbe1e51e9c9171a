/*
 * Turns a tap on one of the other-settings rows into navigation. The index fixed at construction
 * picks the target: 0 opens deletion confirmation, 1 the contact form, 2 to 5 web pages through
 * the fragment's openUrl, and any other index opens licenses.
 */
package app.settings

import android.content.Intent
import android.view.View
import app.navigation.ActivityNavigator
import com.bratetra.alrovio.ui.setting.others.DeleteAccountConfirmationActivity
import com.bratetra.alrovio.ui.setting.others.LicenseActivity

class OthersItemClickListener(
    private val fragment: OthersSettingsFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                Intent(fragment.requireContext(), DeleteAccountConfirmationActivity::class.java).let(fragment::startActivity)
            }
            // The contact form (as the others page's twin, settings/SettingsOthersClickListener 1, opens it).
            1 -> {
                ActivityNavigator.createTormeMexIntent(fragment.requireContext()).let(fragment::startActivity)
            }
            // Reading value runs the companion's lazy initializer the first time only, and the
            // cast throws if the result is not a String.
            2 -> fragment.openUrl(OthersSettingsFragment.termsUrl.value as String)
            3 -> fragment.openUrl(OthersSettingsFragment.privacyPolicyUrl.value as String)
            4 -> fragment.openUrl(OthersSettingsFragment.communityGuidelinesUrl.value as String)
            5 -> fragment.openUrl(OthersSettingsFragment.supportUrl.value as String)
            else -> {
                // Index 6, set on the panel2 row, is the only index the fragment passes that
                // reaches this branch.
                fragment.startActivity(Intent(fragment.activity, LicenseActivity::class.java))
            }
        }
    }
}
