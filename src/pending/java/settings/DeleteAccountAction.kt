/*
 * Wraps both outcomes of account deletion in one callable, and the constructor's argument order
 * picks the outcome. On success it clears the stored user data, dismisses the dialog, shows a
 * success toast and opens a logged-out home screen. On error it shows an error toast and dismisses
 * the dialog.
 */
package settings

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.util.AppHelper
import billing.ToastHelper
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref

/**
 * The primary constructor is private, so mode is only ever 0 or 1, set by which secondary
 * constructor the caller matches.
 */
class DeleteAccountAction private constructor(
    private val mode: Int, // 0 = success, 1 = error
    private val fragment: Fragment,
    private val dialog: DialogFragment
) : () -> Unit {

    // Success case: (dialog, fragment)
    constructor(dialog: DialogFragment, fragment: Fragment) : this(mode = 0, fragment = fragment, dialog = dialog)

    // Error case: (fragment, dialog)
    constructor(fragment: Fragment, dialog: DialogFragment) : this(mode = 1, fragment = fragment, dialog = dialog)

    override fun invoke() {
        if (mode == 0) {
            UserPref.clear()
            dialog.dismissAllowingStateLoss()
            ToastHelper.showToast(fragment, fragment.getString(R.string.delete_account_alert_success))
            // requireContext throws if the fragment is no longer attached when the action runs.
            val context = fragment.requireContext()
            val intent = AppHelper.createLoggedOutHomeIntent(context)
            fragment.startActivity(intent)
            // The logged-out home is started before this activity finishes, so the current screen
            // leaves the stack behind it.
            fragment.activity?.finish()
        } else {
            ToastHelper.showToast(fragment, fragment.getString(R.string.error_unknown_message))
            dialog.dismissAllowingStateLoss()
        }
    }
}
