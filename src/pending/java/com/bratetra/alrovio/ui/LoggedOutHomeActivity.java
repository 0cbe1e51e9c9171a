/*
 * Hosts the signed-out home screen: it hides the toolbar and bottom navigation, adds one
 * LoggedOutHomeFragment on first creation, and closes itself when a SignUpSuccessEvent arrives
 * over EventBus. Activity results are handed on to that fragment, and the launch lifecycle
 * callbacks record start timings.
 */
package com.bratetra.alrovio.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.bratetra.alrovio.Event.SignUpSuccessEvent;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.Bases.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoggedOutHomeActivity extends BaseActivity {

    Toolbar toolbar;
    View globalNavigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Record app start timing for Firebase Performance.
        AppStartTrace.setLauncherActivityOnCreateTime(LoggedOutHomeActivity.class.getCanonicalName());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        // Registered here and checked again in onResume, but unregistered only in onDestroy, so
        // the finish subscriber stays active while the activity is in the background.
        EventBus.getDefault().register(this);
        // toolbar setting start
        toolbar = (Toolbar) findViewById(R.id.toolbar_home_activity);
        globalNavigation = findViewById(R.id.bottom_navigation);

        // The layout may lack the bottom navigation, so it is hidden only when found; the toolbar
        // is assumed to be present.
        if (globalNavigation != null) {
            globalNavigation.setVisibility(View.GONE);
        }

        toolbar.setVisibility(View.GONE);

        // On recreation the FragmentManager restores the fragment under its tag, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            LoggedOutHomeFragment fragment = LoggedOutHomeFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment, "LoggedOutHomeFragment").commit();
        }
    }

    @Override
    protected void onResume() {
        // Record app start timing for Firebase Performance.
        AppStartTrace.setLauncherActivityOnResumeTime(LoggedOutHomeActivity.class.getCanonicalName());
        super.onResume();
        // Registering twice would make EventBus throw, hence the isRegistered check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void finish(SignUpSuccessEvent signUpSuccessEvent) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Found by the tag used when it was added; the fragment must exist, or this call throws
        // NullPointerException.
        getSupportFragmentManager().findFragmentByTag("LoggedOutHomeFragment").onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        // Record app start timing for Firebase Performance.
        AppStartTrace.setLauncherActivityOnStartTime(LoggedOutHomeActivity.class.getCanonicalName());
        super.onStart();
    }
}
