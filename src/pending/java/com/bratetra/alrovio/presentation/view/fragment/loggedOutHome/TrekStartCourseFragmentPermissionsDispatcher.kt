/*
 * Runs the runtime check for GET_ACCOUNTS before TrekStartCourseFragment's requestEmail. The
 * fragment either proceeds at once, shows a rationale, or asks the system using request code 1. It
 * must forward its permission result here to reach requestEmail or a denial handler.
 */
package com.bratetra.alrovio.presentation.view.fragment.loggedOutHome

import permissions.dispatcher.PermissionUtils

private const val REQUEST_REQUESTEMAIL = 1

private val PERMISSION_REQUESTEMAIL = arrayOf("android.permission.GET_ACCOUNTS")

fun TrekStartCourseFragment.requestEmailWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this.activity, *PERMISSION_REQUESTEMAIL)) {
        requestEmail()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTEMAIL)) {
        showRationaleDialogForEmail(TrekStartCourseFragmentRequestEmailPermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_REQUESTEMAIL, REQUEST_REQUESTEMAIL)
    }
}

/**
 * Ignores any request code other than 1.
 */
fun TrekStartCourseFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_REQUESTEMAIL -> {
           if (PermissionUtils.verifyPermissions(*grantResults)) {
                requestEmail()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTEMAIL)) {
                onNeverAskAgainAccountsPermission()
            } else {
                onDeniedGetAccountsPermissions()
            }
        }
    }
}
