/*
 * Routes taps on the settings rows to their destinations with a single listener class, and the
 * case index fixed at construction selects the behavior. Indices 0 and 1 start the delete-account
 * confirmation screen and the contact screen. Indices 2 through 5 open one of the fragment's four
 * lazy URLs through openUrl. Any other index opens the license screen.
 */
package settings

import android.content.Intent
import android.view.View
import app.navigation.ActivityNavigator
import com.bratetra.alrovio.ui.setting.contact.TormeMexActivity
import com.bratetra.alrovio.ui.setting.others.DeleteAccountConfirmationActivity
import com.bratetra.alrovio.ui.setting.others.LicenseActivity

class SettingsOthersClickListener(
    private val fragment: SettingsOthersFragment,
    private val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // SettingsOthersFragment wires the licenses row with index 6, which matches no numbered
        // case and takes the else branch.
        when (caseIndex) {
            0 -> {
                SettingsOthersFragment.termsUrl
                val intent = DeleteAccountConfirmationActivity.defaultCode
                val context = fragment.requireContext()
                val deleteIntent = Intent(context, DeleteAccountConfirmationActivity::class.java)
                fragment.startActivity(deleteIntent)
            }
            1 -> {
                SettingsOthersFragment.termsUrl
                val intent = TormeMexActivity.defaultCode
                val context = fragment.requireContext()
                val contactIntent = ActivityNavigator.createTormeMexIntent(context)
                fragment.startActivity(contactIntent)
            }
            // Reading value computes the lazy URL on the first tap; later taps reuse the cached
            // string.
            2 -> fragment.openUrl(SettingsOthersFragment.termsUrl.value)
            3 -> fragment.openUrl(SettingsOthersFragment.privacyUrl.value)
            4 -> fragment.openUrl(SettingsOthersFragment.guidelinesUrl.value)
            5 -> fragment.openUrl(SettingsOthersFragment.faqUrl.value)
            else -> {
                SettingsOthersFragment.termsUrl
                val licenseIntent = Intent(fragment.activity, LicenseActivity::class.java)
                fragment.startActivity(licenseIntent)
            }
        }
    }
}
