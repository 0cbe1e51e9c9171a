// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which the
// registry this build reaches does not serve. It keeps no crash service: a recorded exception is
// written to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.e("FirebaseCrashlytics", "recorded exception", throwable);
    }
}
