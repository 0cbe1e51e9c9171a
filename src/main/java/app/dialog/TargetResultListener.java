/*
 * Reports the user's choice in PremiumWebCancelDialogFragment to its target fragment as an
 * activity result with no data, under the dialog's target request code.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

public final class TargetResultListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PremiumWebCancelDialogFragment dialog;

    public TargetResultListener(PremiumWebCancelDialogFragment premiumWebCancelDialogFragment, int i10) {
        this.action = i10;
        this.dialog = premiumWebCancelDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i10) {
        // Code 0 sends RESULT_OK and leaves the dialog showing; any other code sends
        // RESULT_CANCELED and then dismisses. With no target fragment neither result goes
        // anywhere, since there is no PendingIntent route as in ResultListener.
        switch (this.action) {
            case 0: {
                Fragment dialog = this.dialog;
                Fragment targetFragment = dialog.getTargetFragment();
                if (targetFragment != null) {
                    targetFragment.onActivityResult(dialog.getTargetRequestCode(), Activity.RESULT_OK, null);
                }
                return;
            }
            default: {
                PremiumWebCancelDialogFragment dialog = this.dialog;
                Fragment targetFragment = dialog.getTargetFragment();
                if (targetFragment != null) {
                    targetFragment.onActivityResult(dialog.getTargetRequestCode(), Activity.RESULT_CANCELED, null);
                }
                // The target's onActivityResult has already run by the time the dialog starts
                // closing.
                dialog.dismiss();
                return;
            }
        }
    }
}
