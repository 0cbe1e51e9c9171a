/*
 * Publishes the answer from EmailPermissionRequestDialog as a fragment result holding a boolean
 * under the key granted, then closes the dialog.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import bundles.BundleHelper;
import kotlin.TuplesKt;
import results.FragmentResults;

public final class PermissionClickListener implements View.OnClickListener {
    public final int action;
    public final EmailPermissionRequestDialog dialog;

    public PermissionClickListener(EmailPermissionRequestDialog emailPermissionRequestDialog, int i10) {
        this.action = i10;
        this.dialog = emailPermissionRequestDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 reports false and any other code true; both use the request key
        // AccountPermissionRequestDialog, so a listener has to register under that key rather than
        // this dialog's class name.
        switch (this.action) {
            case 0: {
                Bundle bundle = BundleHelper.bundleOf(TuplesKt.to("granted", Boolean.FALSE));
                DialogFragment dialog = this.dialog;
                FragmentResults.setResult(bundle, dialog, "AccountPermissionRequestDialog");
                // dismissAllowingStateLoss closes the dialog even if the host's state has already
                // been saved.
                dialog.dismissAllowingStateLoss();
                return;
            }
            default: {
                Bundle bundle = BundleHelper.bundleOf(TuplesKt.to("granted", Boolean.TRUE));
                DialogFragment dialog = this.dialog;
                FragmentResults.setResult(bundle, dialog, "AccountPermissionRequestDialog");
                dialog.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
