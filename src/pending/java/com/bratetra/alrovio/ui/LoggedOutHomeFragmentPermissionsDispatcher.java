/*
 * Routes the fragment's request for the GET_ACCOUNTS permission. requestEmailWithCheck chooses
 * between calling requestEmail directly, showing a rationale dialog, or asking the system.
 * onRequestPermissionsResult maps the reply for request code 10 onto the fragment's callbacks. The
 * rationale dialog gets a RequestEmailPermissionRequest, whose proceed re-issues the same request
 * and whose cancel reports a denial.
 */
package com.bratetra.alrovio.ui;

import android.content.Context;

import d.a.b_2;
import d.a.c_2;

import java.lang.ref.WeakReference;

final class LoggedOutHomeFragmentPermissionsDispatcher {
    /**
     * This request code ties requestPermissions to onRequestPermissionsResult, and results with
     * any other code fall to the default branch and are ignored.
     */
    private static final int REQUEST_REQUESTEMAIL = 10;

    private static final String[] PERMISSION_REQUESTEMAIL = new String[] { "android.permission.GET_ACCOUNTS" };

    static void requestEmailWithCheck(LoggedOutHomeFragment target) {
        if (c_2.a((Context) target.getActivity(), PERMISSION_REQUESTEMAIL)) {
            target.requestEmail();
        } else if (c_2.a(target.getActivity(), PERMISSION_REQUESTEMAIL)) {
            // The rationale object holds the fragment weakly, so a pending dialog does not keep
            // the fragment from being collected.
            target.showRationaleDialogForEmail(new RequestEmailPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_REQUESTEMAIL, REQUEST_REQUESTEMAIL);
        }
    }

    static void onRequestPermissionsResult(LoggedOutHomeFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTEMAIL:
                // For target SDKs below 23, check the permission itself instead of the grant results
                if (c_2.a(target.getActivity()) < 23
                        && !c_2.a((Context) target.getActivity(), PERMISSION_REQUESTEMAIL)) {
                    target.onDeniedGetAccountsPermissions();
                    break;
                }
                if (c_2.a(grantResults)) {
                    target.requestEmail();
                    break;
                }
                // After a refusal, this second check decides between the never-ask-again callback
                // and the ordinary denial below.
                if (!c_2.a(target.getActivity(), PERMISSION_REQUESTEMAIL)) {
                    target.onNeverAskAgainAccountsPermission();
                    break;
                }
                target.onDeniedGetAccountsPermissions();
                break;
            default:
                break;
        }
    }

    private LoggedOutHomeFragmentPermissionsDispatcher() {
    }

    private static final class RequestEmailPermissionRequest implements b_2 {
        private final WeakReference<LoggedOutHomeFragment> weakTarget;

        private RequestEmailPermissionRequest(LoggedOutHomeFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        public void proceed() {
            LoggedOutHomeFragment target = this.weakTarget.get();
            // A null referent means the fragment was already collected, so the proceed is dropped
            // silently.
            if (target != null) {
                target.requestPermissions(LoggedOutHomeFragmentPermissionsDispatcher.PERMISSION_REQUESTEMAIL, LoggedOutHomeFragmentPermissionsDispatcher.REQUEST_REQUESTEMAIL);
            }
        }

        public void cancel() {
            LoggedOutHomeFragment target = this.weakTarget.get();
            if (target != null) {
                target.onDeniedGetAccountsPermissions();
            }
        }
    }
}
