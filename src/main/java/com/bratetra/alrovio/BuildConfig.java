package com.bratetra.alrovio;

/**
 * The build's constants, which the Android build would generate; the Maven build has no such
 * step, so they are kept here by hand.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.bratetra.alrovio";
    /** Compared with the stored version to tell the first launch after an update. */
    public static final String VERSION_NAME = "1.0.0";

    private BuildConfig() {
    }
}
