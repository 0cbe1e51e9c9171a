/*
 * Shows an OK/Cancel confirmation dialog. Only OK reports back: it sends RESULT_OK with no data to
 * the target fragment under the request code given at creation. Cancel just closes the dialog.
 */
package com.bratetra.alrovio.ui.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;

import com.bratetra.alrovio.R;

public class LanguageDeleteConfirmDialog extends DialogFragment {
    /**
     * The argument bundle stays empty, so the dialog carries nothing about what is being deleted.
     */
    public static LanguageDeleteConfirmDialog newInstance(Fragment targetFragment, int requestCode) {
        Bundle args = new Bundle();
        LanguageDeleteConfirmDialog dialog = new LanguageDeleteConfirmDialog();
        dialog.setTargetFragment(targetFragment, requestCode);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.ConfirmDialogTheme);
        builder.setTitle(getString(R.string.common_destroy));
        builder.setNegativeButton(getString(R.string.common_cancel), (dialog, id) -> dismiss());
        builder.setPositiveButton(getString(R.string.common_ok), (dialog, id) -> {
            // The target fragment must have been set through newInstance, because its
            // onActivityResult is called directly here.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
            dismiss();
        });
        return builder.create();
    }
}
