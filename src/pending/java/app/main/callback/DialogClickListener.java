/*
 * Handles a dialog button press for the held activity in one of two ways, chosen by kind. Kind 0
 * opens the market details page through a view intent and closes the activity. Any other kind
 * records in the install preferences that update recommendations are suppressed, dismisses the
 * dialog and continues with the activity's first-boot check.
 */
package app.main.callback;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bratetra.alrovio.data.preference.InstallPref;
import com.bratetra.alrovio.ui.MainActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final MainActivity activity;

    public DialogClickListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override  // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        // Every kind other than 0 takes the suppress-and-continue branch.
        switch (this.kind) {
            case 0:
                int i2 = MainActivity.stable;
                // Dismisses before starting the intent, so the dialog is gone before the activity
                // finishes.
                dialog.dismiss();
                MainActivity mainActivity = this.activity;
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.app")));
                // Finishing right after startActivity closes this activity once the store page has
                // been launched.
                mainActivity.finish();
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                int i3 = MainActivity.stable;
                InstallPref prefs = InstallPref.INSTANCE;
                // Sets the suppression flag before dismissing the dialog and calling
                // checkFirstBoot, so the flag is already stored when that check runs.
                prefs.setSuppressUpdateRecommendation(true);
                dialog.dismiss();
                mainActivity2.checkFirstBoot();
                return;
        }
    }
}
