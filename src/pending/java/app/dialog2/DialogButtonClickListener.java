/*
 * Handles clicks on DeleteAccountDialog buttons by reporting the choice to the dialog's target
 * fragment through onActivityResult and then dismissing the dialog. Variant 0 sends a cancel
 * result, variant 1 a plain OK, and any other variant an OK with an Intent marking a confirmation;
 * with no target fragment set, each variant only dismisses.
 */
package app.dialog2;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final DeleteAccountDialog fragment;
    public final int variant;

    public DialogButtonClickListener(DeleteAccountDialog fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        DeleteAccountDialog dialog = this.fragment;
        switch (variant) {
            case 0:
                Fragment targetFragment = dialog.getTargetFragment();
                if (targetFragment != null) {
                    // 0 is the value of Activity.RESULT_CANCELED.
                    targetFragment.onActivityResult(dialog.getTargetRequestCode(), 0, null);
                }
                dialog.dismiss();
                return;
            case 1:
                Fragment okTargetFragment = dialog.getTargetFragment();
                if (okTargetFragment != null) {
                    // -1 is the value of Activity.RESULT_OK.
                    okTargetFragment.onActivityResult(dialog.getTargetRequestCode(), -1, null);
                }
                dialog.dismiss();
                return;
            default:
                Fragment confirmTargetFragment = dialog.getTargetFragment();
                if (confirmTargetFragment != null) {
                    int targetRequestCode = dialog.getTargetRequestCode();
                    Intent intent = new Intent();
                    // The confirm_type extra of 1 is what sets this result apart from variant 1,
                    // whose OK carries null data.
                    intent.putExtra("confirm_type", 1);
                    Unit unit = Unit.INSTANCE;
                    confirmTargetFragment.onActivityResult(targetRequestCode, -1, intent);
                }
                dialog.dismiss();
                return;
        }
    }
}
