/*
 * Handles the buttons of TargetCodeDialogFragment: the confirming choice sends RESULT_OK to
 * whatever asked for the dialog, and the other choice dismisses it. The result goes straight to
 * the target fragment when one is set. Otherwise it reaches the host activity as an activity
 * result through a PendingIntent that carries the target request code.
 */
package app.dialog;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;

public final class ResultDismissListener implements DialogInterface.OnClickListener {
    public final int action;
    public final TargetCodeDialogFragment dialog;

    public ResultDismissListener(TargetCodeDialogFragment targetCodeDialogFragment, int i10) {
        this.action = i10;
        this.dialog = targetCodeDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i10) {
        switch (this.action) {
            case 0: {
                Intent intent = new Intent();
                Fragment dialog = this.dialog;
                if (dialog.getTargetFragment() != null) {
                    Fragment targetFragment = dialog.getTargetFragment();
                    if (targetFragment != null) {
                        targetFragment.onActivityResult(dialog.getTargetRequestCode(), Activity.RESULT_OK, intent);
                    }
                } else {
                    // FLAG_ONE_SHOT, together with FLAG_IMMUTABLE from API 31 on
                    PendingIntent pendingResult = dialog.requireActivity()
                            .createPendingResult(dialog.getTargetRequestCode(), intent,
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? PendingIntent.FLAG_ONE_SHOT : PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                    // createPendingResult delivers the result to the host activity's
                    // onActivityResult under the target request code; a CanceledException from
                    // send is swallowed, so in that case no result arrives.
                    try {
                        pendingResult.send(Activity.RESULT_OK);
                    } catch (PendingIntent.CanceledException e) {}
                }
                // This branch sends the result but leaves the dialog open.
                return;
            }
            default:
                // Any code other than 0 closes without sending a result.
                this.dialog.dismiss();
                return;
        }
    }
}
