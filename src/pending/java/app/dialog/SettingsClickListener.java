/*
 * Handles the two buttons of PermissionDeniedDialog: one sends the user to this app's details
 * screen in system settings, where a denied permission can be granted, and the other just closes
 * the dialog.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import permission.PermissionCallback;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final PermissionDeniedDialog dialog;

    public SettingsClickListener(PermissionDeniedDialog permissionDeniedDialog, int i10) {
        this.action = i10;
        this.dialog = permissionDeniedDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                PermissionDeniedDialog dialog = this.dialog;
                // Settings are launched through the fragment stored on the dialog and its
                // activity; if that field is null nothing opens, but the dialog is still
                // dismissed.
                Fragment fragment = dialog.fragment;
                if (fragment != null) {
                    // Opens this app's page in the system settings (FLAG_ACTIVITY_NEW_TASK)
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The package: URI names the app whose details page opens, taken from the host
                    // activity's package name.
                    intent.setData(Uri.parse("package:" + fragment.requireActivity().getPackageName()));
                    intent.setFlags(268435456);
                    fragment.requireActivity().startActivity(intent);
                }
                dialog.dismiss();
                return;
            }
            default: {
                PermissionDeniedDialog dialog = this.dialog;
                PermissionCallback callback = dialog.callback;
                // Any code other than 0 closes the dialog without opening settings.
                dialog.dismiss();
                return;
            }
        }
    }
}
