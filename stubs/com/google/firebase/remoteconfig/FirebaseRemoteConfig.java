// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config, not served by the
// registry): the Remote Config service can't be reached, so what a console would publish comes from
// the file that the system property `remoteConfig` names (`key=value` lines, `#` comments). fetch()
// brings those values, activate() makes them the ones read; a key without one (or with no file)
// reads as the app's in-app default, else as 0, false or "".
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> values = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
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

    /** Reads the published values from the `remoteConfig` file (none without one). */
    public synchronized Task<Void> fetch() {
        Map<String, String> published = new HashMap<>();
        String file = System.getProperty("remoteConfig");
        if (file != null && !file.isEmpty()) {
            try {
                for (String line : Files.readAllLines(Paths.get(file))) {
                    int at = line.indexOf('=');
                    if (!line.trim().startsWith("#") && at > 0) published.put(line.substring(0, at).trim(), line.substring(at + 1).trim());
                }
            } catch (IOException e) {
                return Tasks.forException(e);
            }
        }
        fetched = published;
        return Tasks.forResult(null);
    }

    /** fetch() with the real API's minimum interval since the last fetch (in seconds). */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return fetch();
    }

    /** Makes the fetched values the active ones; true when that changed them. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null || fetched.equals(active)) return Tasks.forResult(false);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(true);
    }

    public synchronized Task<Boolean> fetchAndActivate() {
        Task<Void> fetch = fetch();
        return fetch.isSuccessful() ? activate() : Tasks.forException(fetch.getException());
    }

    public synchronized String getString(String key) {
        return getValue(key).asString();
    }

    /** The active value of [key], else its in-app default, else a static "". */
    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        String remote = active.get(key);
        String value = remote != null ? remote : values.get(key);
        int source = remote != null ? VALUE_SOURCE_REMOTE : value != null ? VALUE_SOURCE_DEFAULT : VALUE_SOURCE_STATIC;
        return value(value != null ? value : "", source);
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

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        int status = fetched == null ? LAST_FETCH_STATUS_NO_FETCH_YET : LAST_FETCH_STATUS_SUCCESS;
        return () -> status;
    }

    /** Every value that has a default or an active value. */
    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new LinkedHashMap<>();
        for (String key : values.keySet()) all.put(key, getValue(key));
        for (String key : active.keySet()) all.put(key, getValue(key));
        return all;
    }

    private static FirebaseRemoteConfigValue value(String value, int source) {
        return new FirebaseRemoteConfigValue() {
            public long asLong() { return Long.parseLong(value); }
            public double asDouble() { return Double.parseDouble(value); }
            public String asString() { return value; }
            public boolean asBoolean() { return value.equalsIgnoreCase("true") || value.equals("1"); }
            public int getSource() { return source; }
        };
    }
}
