/*
 * Sends the outcome of a VideoDeleteDialogFragment to whatever asked for it. Confirmation goes as
 * RESULT_OK and the other choice as RESULT_CANCELED, both with an empty Intent and the dialog's
 * target request code. The result goes straight to the target fragment when one is set, and
 * otherwise through a PendingIntent made by the host activity. An activity that opened the dialog
 * directly therefore still gets onActivityResult.
 */
package app.dialog;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;

public final class ResultListener implements DialogInterface.OnClickListener {
    public final int action;
    public final VideoDeleteDialogFragment dialog;

    public ResultListener(VideoDeleteDialogFragment videoDeleteDialogFragment, int i10) {
        this.action = i10;
        this.dialog = videoDeleteDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i10) {
        // Code 0 only reports OK and leaves the dialog showing; any other code reports CANCELED
        // and then dismisses.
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
                    try {
                        // If the PendingIntent was already cancelled, send throws, the exception
                        // is discarded and no result arrives.
                        pendingResult.send(Activity.RESULT_OK);
                    } catch (PendingIntent.CanceledException e) {}
                }
                return;
            }
            default: {
                Intent intent = new Intent();
                VideoDeleteDialogFragment dialog = this.dialog;
                if (dialog.getTargetFragment() != null) {
                    Fragment targetFragment = dialog.getTargetFragment();
                    if (targetFragment != null) {
                        targetFragment.onActivityResult(dialog.getTargetRequestCode(), Activity.RESULT_CANCELED, intent);
                    }
                } else {
                    // Built as in the OK branch; from API 31 the platform rejects a PendingIntent
                    // that carries neither mutability flag, which is why FLAG_IMMUTABLE is added
                    // there.
                    PendingIntent pendingResult = dialog.requireActivity()
                            .createPendingResult(dialog.getTargetRequestCode(), intent,
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? PendingIntent.FLAG_ONE_SHOT : PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                    try {
                        pendingResult.send(Activity.RESULT_CANCELED);
                    } catch (PendingIntent.CanceledException e) {}
                }
                // Dismissal comes after the result is sent, so requireActivity still finds the
                // host while the PendingIntent is made.
                dialog.dismiss();
                return;
            }
        }
    }
}
