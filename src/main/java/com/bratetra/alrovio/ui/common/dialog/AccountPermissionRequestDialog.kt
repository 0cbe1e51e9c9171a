package com.bratetra.alrovio.ui.common.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.bratetra.alrovio.R

/**
 * Asks before the account chooser is opened to fill in the sign-up email. The answer goes back to
 * the target fragment's onActivityResult under the request code it was made with: RESULT_OK for
 * yes, RESULT_CANCELED for no.
 */
class AccountPermissionRequestDialog : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(fragment: Fragment, requestCode: Int): AccountPermissionRequestDialog =
            AccountPermissionRequestDialog().also { it.setTargetFragment(fragment, requestCode) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.account_permission_request_message)
            .setPositiveButton(R.string.common_yes) { _, _ ->
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
            }
            .setNegativeButton(R.string.common_no) { _, _ ->
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null)
            }
            .create()
    }
}
