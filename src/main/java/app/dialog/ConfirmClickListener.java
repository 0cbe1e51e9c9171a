/*
 * Turns a view click in a PurchaseCancelDialogFragment into a PurchaseCancelResult and closes the
 * dialog.
 */
package app.dialog;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int action;
    public final PurchaseCancelDialogFragment dialog;

    public ConfirmClickListener(PurchaseCancelDialogFragment purchaseCancelDialogFragment, int i10) {
        this.action = i10;
        this.dialog = purchaseCancelDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 records CLOSE and any other code OK; because the result is stored before dismiss
        // is called, anything that reads it while the dialog closes sees the chosen value.
        switch (this.action) {
            case 0: {
                PurchaseCancelResult result = PurchaseCancelResult.CLOSE;
                PurchaseCancelDialogFragment dialog = this.dialog;
                dialog.setResult(result);
                dialog.dismiss();
                return;
            }
            default: {
                PurchaseCancelResult result = PurchaseCancelResult.OK;
                PurchaseCancelDialogFragment dialog = this.dialog;
                dialog.setResult(result);
                dialog.dismiss();
                return;
            }
        }
    }
}
