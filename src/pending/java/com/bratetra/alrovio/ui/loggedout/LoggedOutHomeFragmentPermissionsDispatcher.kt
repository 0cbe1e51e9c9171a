/*
 * Runs requestEmail only once GET_ACCOUNTS is granted: the wrapper proceeds, shows a rationale or
 * asks the system, and the result handler routes the answer to one of three callbacks.
 */
package com.bratetra.alrovio.ui.loggedout

import b.a.PermissionRequest
import b.a.PermissionUtils

private const val REQUEST_REQUESTEMAIL = 0

private val PERMISSION_REQUESTEMAIL = arrayOf("android.permission.GET_ACCOUNTS")

fun LoggedOutHomeFragment.requestEmailWithPermissionCheck() {
    val activity = this.activity
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_REQUESTEMAIL)) {
        requestEmail()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTEMAIL)) {
        showRationaleDialogForEmail(LoggedOutHomeFragmentRequestEmailPermissionRequest(this) as PermissionRequest)
    } else {
        requestPermissions(PERMISSION_REQUESTEMAIL, REQUEST_REQUESTEMAIL)
    }
}

fun LoggedOutHomeFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_REQUESTEMAIL -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            requestEmail()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTEMAIL)) {
            onNeverAskAgainAccountsPermission()
        } else onDeniedGetAccountsPermissions()
    }
}
