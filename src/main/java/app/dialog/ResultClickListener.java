/*
 * Reports the choice made in CountrySettingFinishDialog to the fragment that opened it, then
 * closes the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class ResultClickListener implements View.OnClickListener {
    public final int action;
    public final CountrySettingFinishDialog dialog;

    public ResultClickListener(CountrySettingFinishDialog countrySettingFinishDialog, int i10) {
        this.action = i10;
        this.dialog = countrySettingFinishDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The choice is carried by the request code itself, not by the dialog's target request
        // code: code 0 sends 10 and any other code 20, both with RESULT_OK and no data, so the
        // target must branch on requestCode.
        switch (this.action) {
            case 0: {
                CountrySettingFinishDialog dialog = this.dialog;
                Fragment targetFragment = dialog.getTargetFragment();
                if (targetFragment != null) {
                    targetFragment.onActivityResult(10, Activity.RESULT_OK, null);
                }
                // dismissAllowingStateLoss lets the dialog close after the host's state has been
                // saved, where plain dismiss would throw; without a target, the dialog closes and
                // sends no result.
                dialog.dismissAllowingStateLoss();
                return;
            }
            default: {
                CountrySettingFinishDialog dialog = this.dialog;
                Fragment targetFragment = dialog.getTargetFragment();
                if (targetFragment != null) {
                    targetFragment.onActivityResult(20, Activity.RESULT_OK, null);
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
