/*
 * Shows the license list through the LibsActivity base class. onCreate replaces the activity's
 * intent with one built by the d_2 chain, using the settings_label_license string, before calling
 * super. Each lifecycle hook first passes this class's fully qualified name to AppStartTrace.
 * createIntent gives callers a plain explicit intent for this activity.
 */
package com.bratetra.alrovio.ui.Setting.others;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.bratetra.alrovio.R;
import com.mikepenz.aboutlibraries.d_2;
import com.mikepenz.aboutlibraries.ui.LibsActivity;

public class LicenseActivity extends LibsActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, LicenseActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.bratetra.alrovio.ui.Setting.others.LicenseActivity");
        // Builds the license screen intent listing the bundled libraries
        setIntent(new d_2()
                .a("aboutlibraries", "Eventbus", "OkHttp", "PagerSlidingTabStrip", "Picasso", "Retrofit", "gson",
                        "rxAndroid", "Realm", "rxjava", "fonticonlibrary", "parceler", "rxlifecycle", "photoview")
                .a()
                .a(getString(R.string.settings_label_license)).a(this));
        // super.onCreate must stay after setIntent, or the base class's onCreate would run with
        // the intent the activity was launched with instead of the built one.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.bratetra.alrovio.ui.Setting.others.LicenseActivity");
        super.onStart();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.bratetra.alrovio.ui.Setting.others.LicenseActivity");
        super.onResume();
    }
}
