/*
 * Maps a button click in a MessageDialogFragment to a DialogButton value, stores it as the
 * dialog's dismiss event, then dismisses.
 */
package app.dialog;

import android.content.DialogInterface;

import app.ui.misc.DialogButton;

public final class ResultButtonListener implements DialogInterface.OnClickListener {
    public final int action;
    public final MessageDialogFragment dialog;

    public ResultButtonListener(MessageDialogFragment messageDialogFragment, int i10) {
        this.action = i10;
        this.dialog = messageDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i10) {
        // Code 0 records OnPositiveButton and any other code OnNegativeButton; the event is stored
        // before dismiss is called, so whatever handles the dismissal can tell which button closed
        // the dialog.
        switch (this.action) {
            case 0: {
                DialogButton button = DialogButton.OnPositiveButton;
                MessageDialogFragment dialog = this.dialog;
                dialog.setDismissEvent(button);
                dialog.dismiss();
                return;
            }
            default: {
                DialogButton button = DialogButton.OnNegativeButton;
                MessageDialogFragment dialog = this.dialog;
                dialog.setDismissEvent(button);
                dialog.dismiss();
                return;
            }
        }
    }
}
