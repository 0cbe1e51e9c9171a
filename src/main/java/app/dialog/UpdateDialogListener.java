/*
 * Handles the buttons of an update prompt on MainActivity, with the constructor index choosing the
 * action. Index 0 opens the app's store listing and closes the activity. Any other index records
 * that the update recommendation is suppressed, then continues to the user and first-boot check.
 * The clicked button's id is ignored.
 */
package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bratetra.alrovio.data.preference.InstallPref;
import com.bratetra.alrovio.ui.MainActivity;

public final class UpdateDialogListener implements DialogInterface.OnClickListener {
    public final int index;
    public final MainActivity activity;

    public UpdateDialogListener(MainActivity mainActivity, int index) {
        this.index = index;
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.index) {
            case 0: {
                MainActivity mainActivity = this.activity;
                dialogInterface.dismiss();
                try {
                    // If no app can handle the market URI, the exception is swallowed and the
                    // activity still finishes.
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.bratetra.alrovio")));
                } catch (ActivityNotFoundException e) {
                }
                mainActivity.finish();
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                // The flag is stored before dismissing and continuing, so it is recorded whatever
                // checkUserAndFirstBoot goes on to do.
                InstallPref.INSTANCE.setSuppressUpdateRecommendation(true);
                dialogInterface.dismiss();
                mainActivity.checkUserAndFirstBoot();
                return;
            }
        }
    }
}
