/*
 * Runs as the no-argument function handed to the account deletion call, one instance per outcome,
 * and the secondary constructor used decides which branch invoke takes.
 */
package app.settings

import app.dialog.LoadingDialogFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.kotlin.showToast
import app.util.AppHelper

// Type 0 handles a finished account deletion, any other type a failed one.
class DeleteAccountCallback private constructor(
    private val type: Int,
    private val fragment: DeleteAccountConfirmationFragment,
    private val loadingDialog: LoadingDialogFragment
) : () -> Unit {

    /**
     * Fragment first selects type 1, the failure branch.
     */
    constructor(fragment: DeleteAccountConfirmationFragment, loadingDialog: LoadingDialogFragment) : this(1, fragment, loadingDialog)
    /**
     * Loading dialog first selects type 0, the success branch.
     */
    constructor(loadingDialog: LoadingDialogFragment, fragment: DeleteAccountConfirmationFragment) : this(0, fragment, loadingDialog)

    override fun invoke() {
        when (type) {
            0 -> {
                // Stored user data is cleared before the logged-out home screen is started, so
                // that screen does not find the old session.
                UserPref.clear()
                loadingDialog.dismissAllowingStateLoss()
                fragment.showToast(fragment.getString(R.string.delete_account_alert_success))
                AppHelper.createLoggedOutHomeIntent(fragment.requireContext()).let { fragment.startActivity(it) }
                // Finishing the host removes the settings screen, so back does not return to it
                // after logout.
                fragment.activity?.finish()
            }
            else -> {
                fragment.showToast(fragment.getString(R.string.error_unknown_message))
                loadingDialog.dismissAllowingStateLoss()
            }
        }
    }

}
