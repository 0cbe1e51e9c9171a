/*
 * Handles a button click in a DiscardConfirmDialogFragment, where the code chosen at construction
 * decides whether the click runs the dialog's callback or dismisses it.
 */
package app.dialog;

import android.content.DialogInterface;

public final class CallbackDismissListener implements DialogInterface.OnClickListener {
    public final int action;
    public final DiscardConfirmDialogFragment dialog;

    public CallbackDismissListener(DiscardConfirmDialogFragment discardConfirmDialogFragment, int i10) {
        this.action = i10;
        this.dialog = discardConfirmDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i10) {
        // Code 0 only notifies the callback, doing nothing if it is null, and does not dismiss;
        // any other code dismisses.
        switch (this.action) {
            case 0: {
                Callback2 callback = dialog.callback;
                if (callback != null) {
                    callback.onCallback();
                }
                return;
            }
            default:
                dialog.dismiss();
                return;
        }
    }
}
