/*
 * Hosts a ProfileFragment for the user id taken from the launching intent's "userId" extra. Before
 * each super call in onCreate, onStart and onResume, it reports the activity name to Firebase
 * Performance's AppStartTrace.
 */
package com.bratetra.alrovio.ui.Profile;

import android.os.Bundle;
import android.support.v7.app.e;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.bratetra.alrovio.R;

public class OthersProfileActivity extends e {

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.bratetra.alrovio.ui.Profile.OthersProfileActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_others_profile);
        // The fragment is added only on first creation; on recreation the fragment manager
        // restores the one already in the container, and replacing it again would discard that
        // restored fragment.
        if (savedInstanceState == null) {
            // If the intent has no "userId" extra, -1 is passed to newInstance unchanged.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.others_profile_fragment, ProfileFragment.newInstance(getIntent().getLongExtra("userId", -1L)))
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.bratetra.alrovio.ui.Profile.OthersProfileActivity");
        super.onResume();
    }


    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.bratetra.alrovio.ui.Profile.OthersProfileActivity");
        super.onStart();
    }
}
