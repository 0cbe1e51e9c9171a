// Stand-in for the Facebook SDK's FacebookSdk (com.facebook, not among the served libraries): the
// app only initializes it at startup; nothing is sent to Facebook.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }
}
