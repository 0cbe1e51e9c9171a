/*
 * Confirms reporting a question: newInstance stores the question id and report type in the
 * fragment arguments, and onCreateDialog builds a themed dialog with a message, a cancel action
 * that dismisses it, and a send action that passes the stored values to a background reporting
 * service.
 */
package com.bratetra.alrovio.ui.Dialog;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import android.support.v7.app.d_2;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.service.SpamReportIntentService;

public class ReportConfirmDialog extends DialogFragment {

    @NonNull
    public static ReportConfirmDialog newInstance(long questionId, String questionReportType) {
        ReportConfirmDialog fragment = new ReportConfirmDialog();
        Bundle args = new Bundle();
        // These keys must match the ones read back in the send handler; a missing id reads back as
        // 0.
        args.putLong("id", questionId);
        args.putString("type", questionReportType);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        d_2.a_2 builder = new d_2.a_2(getActivity(), R.style.ConfirmDialogTheme);
        builder.a(getString(R.string.report_alert_view_message));
        builder.b(getString(R.string.common_cancel), (dialog, which) -> {
            dismiss();
        });
        // The report is handed off to a background service. The dialog closes after this button is
        // pressed without any further dismiss call.
        builder.a(getString(R.string.report_alert_view_send_action_title), (dialog, which) -> {
            // Relies on the fragment having been made through newInstance, since the arguments are
            // read here without a null check.
            SpamReportIntentService.startSpamReportAction(getActivity(), getArguments().getLong("id"),
                    getArguments().getString("type"));
        });
        return builder.b();
    }
}
