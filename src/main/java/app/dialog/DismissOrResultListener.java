/*
 * Handles the buttons of an AudioRecorderDeleteDialogFragment: one choice closes the dialog, and
 * the other reports a confirmation to the fragment that opened it through the target-fragment
 * result mechanism.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class DismissOrResultListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AudioRecorderDeleteDialogFragment dialog;

    public DismissOrResultListener(AudioRecorderDeleteDialogFragment audioRecorderDeleteDialogFragment, int i10) {
        this.action = i10;
        this.dialog = audioRecorderDeleteDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i10) {
        // Code 0 closes the dialog without sending a result.
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            default: {
                Intent intent = new Intent();
                Fragment dialog = this.dialog;
                Fragment targetFragment = dialog.getTargetFragment();
                if (targetFragment != null) {
                    // Sends RESULT_OK with an empty Intent under the dialog's target request code;
                    // if no target fragment is set, nothing is sent, and this path does not
                    // dismiss.
                    targetFragment.onActivityResult(dialog.getTargetRequestCode(), Activity.RESULT_OK, intent);
                }
                return;
            }
        }
    }
}
