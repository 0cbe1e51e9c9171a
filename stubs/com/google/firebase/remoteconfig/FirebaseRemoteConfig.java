// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config, not served by the
// registry): the Remote Config service can't be reached, so fetch() brings nothing new, activate()
// and fetchAndActivate() report that nothing changed, and every value reads as its default (0, false
// or "") unless the app set a default for it.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> values = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            values.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    /** fetch() with the real API's minimum interval since the last fetch (in seconds); nothing new either way. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** fetch() then activate(): nothing new is fetched, so nothing is activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public synchronized String getString(String key) {
        String value = values.get(key);
        return value != null ? value : "";
    }

    public synchronized long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public synchronized boolean getBoolean(String key) {
        String value = getString(key);
        return value.equalsIgnoreCase("true") || value.equals("1");
    }

    /** Nothing is fetched: no fetch has happened yet. */
    public FirebaseRemoteConfigInfo getInfo() {
        return () -> LAST_FETCH_STATUS_NO_FETCH_YET;
    }

    /** Every value the app set a default for, each from its default. */
    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : values.entrySet()) {
            String value = e.getValue();
            all.put(e.getKey(), new FirebaseRemoteConfigValue() {
                public long asLong() { return Long.parseLong(value); }
                public double asDouble() { return Double.parseDouble(value); }
                public String asString() { return value; }
                public boolean asBoolean() { return value.equalsIgnoreCase("true") || value.equals("1"); }
                public int getSource() { return VALUE_SOURCE_DEFAULT; }
            });
        }
        return all;
    }
}
