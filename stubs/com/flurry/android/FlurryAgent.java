// Stand-in for Flurry Analytics' FlurryAgent (com.flurry.android, not served by the registry): the
// events the app logs go to Logcat instead of the analytics service.
package com.flurry.android;

import android.util.Log;

public final class FlurryAgent {
    private FlurryAgent() {
    }

    public static void logEvent(String eventId) {
        Log.d("FlurryAgent", eventId);
    }

    public static void logEvent(String eventId, java.util.Map<String, String> parameters) {
        Log.d("FlurryAgent", eventId + " " + parameters);
    }
}
