/*
 * Adjusts a dialog's bottom sheet each time the dialog is shown. The dialog must be an e_2 that
 * contains the design_bottom_sheet frame; otherwise nothing happens. The height comes from the
 * whole-device display metrics. Whether the frame's own layout height changes depends on the
 * fragment's isFeedbackProvided state. The same height is always handed to the sheet's
 * BottomSheetBehavior through R.
 */
package app.feedback;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.bratetra.alrovio.R;

import jd.e_2;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final AnswerFeedbackDialogFragment fragment;

    public BottomSheetShowListener(AnswerFeedbackDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Any dialog of another type becomes null here, so the listener quietly does nothing for
        // it.
        e_2 bottomSheetDialog = dialogInterface instanceof e_2
                ? (e_2) dialogInterface : null;
        if (bottomSheetDialog != null) {
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                // 60% of the screen height; the sheet itself is only resized while no feedback was given
                int dim = (int) (Resources.getSystem().getDisplayMetrics().heightPixels * .6);
                if (!fragment.isFeedbackProvided()) {
                    bottomSheet.getLayoutParams().height = dim;
                }

                BottomSheetBehavior.from(bottomSheet).R(dim);
            }
        }
    }
}
