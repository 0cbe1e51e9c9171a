/*
 * Shows a billing-failure error built through d_2.a_2, with a confirm button whose click calls the
 * host activity's onBackPressed.
 */
package com.bratetra.alrovio.ui.Dialog;

import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.support.v7.app.d_2;

import com.bratetra.alrovio.R;

public class BillingFailErrorDialog extends DialogFragment {
    public static BillingFailErrorDialog newInstance() {return new BillingFailErrorDialog();}

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        d_2.a_2 builder;

        builder = new d_2.a_2(getActivity());
        builder.a();
        builder.b(R.string.error_billing_fail_message);
        builder.a(getString(R.string.common_confirm), (dialogInterface, i) -> getActivity().onBackPressed());
        Dialog dialog = builder.b();
        // Outside touches do not close the dialog, which leaves the confirm button and its
        // back-press handling as the way out.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
