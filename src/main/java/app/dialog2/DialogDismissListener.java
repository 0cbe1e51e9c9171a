/*
 * Handles a SignOutDialog button click, reporting to the dialog's target fragment through
 * onActivityResult when the variant calls for it, then always closing the dialog.
 */
package app.dialog2;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/**
 * Variant 0 only dismisses; every other variant first sends RESULT_OK to the target fragment, if one is
 * set.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final SignOutDialog dialog;
    public final int variant;

    public DialogDismissListener(SignOutDialog signOutDialog, int variant) {
        this.variant = variant;
        this.dialog = signOutDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int variant = this.variant;
        SignOutDialog dialog = this.dialog;
        switch (variant) {
            case 0:
                dialog.dismiss();
                return;
            default:
                // The result carries the dialog's target request code so the receiving fragment
                // can match it to its request; data is null, and with no target fragment only the
                // dismiss happens.
                Fragment targetFragment = dialog.getTargetFragment();
                if (targetFragment != null) {
                    targetFragment.onActivityResult(dialog.getTargetRequestCode(), Activity.RESULT_OK, null);
                }
                dialog.dismiss();
                return;
        }
    }
}
