/*
 * Shows a purchase-success message with one confirm button whose click calls the host activity's
 * onBackPressed.
 */
package com.bratetra.alrovio.ui.Dialog;

import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AlertDialog;

import com.bratetra.alrovio.R;

public class BillingSuccessDialog extends DialogFragment {
    public static BillingSuccessDialog newInstance() {return new BillingSuccessDialog();}

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder;

        builder = new AlertDialog.Builder(requireActivity());
        builder.setMessage(R.string.premium_landing_status_success_in_purchasing);
        builder.setPositiveButton(getString(R.string.common_confirm), (dialogInterface, i) -> getActivity().onBackPressed());

        Dialog dialog = builder.create();
        // Outside touches do not close the dialog, so the user leaves through the confirm button
        // and its back-press handling.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
