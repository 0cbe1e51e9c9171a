/*
 * Handles the two buttons of ReviewReminderDialog2, and both log a review-reminder analytics event
 * with the user's answer. A negative answer then opens ReviewReminderDialog in its place, and a
 * positive one sends the user to the app's store listing. The dialog is dismissed in both cases
 * once its next step has started.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.analytics.ReviewReminderEventLogs;
import tracking.Analytics;

public final class RatingClickListener implements View.OnClickListener {
    public final int action;
    public final ReviewReminderDialog2 dialog;

    public RatingClickListener(ReviewReminderDialog2 reviewReminderDialog2, int i10) {
        this.action = i10;
        this.dialog = reviewReminderDialog2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        ReviewReminderDialog2 dialog = this.dialog;
        switch (action) {
            case 0: {
                String tag = ReviewReminderDialog2.TAG;
                Analytics.log(new ReviewReminderEventLogs(new ReviewReminderEventLogs.Params("not_good")));
                // The next dialog goes to the parent fragment manager because this dialog is
                // dismissed right after, and a child of it would close along with it.
                new ReviewReminderDialog().show(dialog.getParentFragmentManager(), ReviewReminderDialog2.class.getSimpleName());
                dialog.dismiss();
                return;
            }
            default: {
                String tag = ReviewReminderDialog2.TAG;
                Analytics.log(new ReviewReminderEventLogs(new ReviewReminderEventLogs.Params("like")));
                // Falls back to the web store page when no market app can handle the link
                try {
                    // The link uses the running package name; the catch covers any Throwable,
                    // while an exception from the second startActivity propagates.
                    dialog.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + dialog.requireContext().getPackageName())));
                } catch (Throwable e) {
                    dialog.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + dialog.requireContext().getPackageName())));
                }
                // Dismissal comes after the intents are built because both call requireContext,
                // which needs the fragment still attached.
                dialog.dismiss();
                return;
            }
        }
    }
}
