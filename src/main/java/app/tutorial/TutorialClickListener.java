/*
 * Handles taps on the third tutorial screen by starting TutorialAnswerActivity and then finishing
 * the fragment's host activity, so pressing back does not return to it. Both values of kind take
 * the same path.
 */
package app.tutorial;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerActivity;

import app.tutorial2.Tutorial3Fragment;

public final class TutorialClickListener implements View.OnClickListener {

    public final int kind;

    public final Tutorial3Fragment fragment;

    public TutorialClickListener(Tutorial3Fragment tutorialFragment, int kind) {
        this.kind = kind;
        this.fragment = tutorialFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The intent's context comes from getActivity, which is null while the fragment is
                // not attached to an activity.
                FragmentActivity activity = this.fragment.getActivity();
                this.fragment.startActivity(new Intent(activity, (Class<?>) TutorialAnswerActivity.class));
                // The new activity is started first. The host is then fetched again and finished
                // only when it is non-null.
                Activity hostActivity = this.fragment.getActivity();
                if (hostActivity != null) {
                    hostActivity.finish();
                }
                break;
            default:
                // Same steps as kind 0.
                FragmentActivity startingActivity = this.fragment.getActivity();
                this.fragment.startActivity(new Intent(startingActivity, (Class<?>) TutorialAnswerActivity.class));
                Activity currentActivity = this.fragment.getActivity();
                if (currentActivity != null) {
                    currentActivity.finish();
                }
                break;
        }
    }
}
