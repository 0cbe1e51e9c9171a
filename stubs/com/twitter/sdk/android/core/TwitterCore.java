// Stand-in for Twitter Kit's (twitter-core) entry point, which the build cannot have: one instance with its session
// store; there is no Twitter service behind it (see identity.TwitterAuthClient).
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static final TwitterCore INSTANCE = new TwitterCore();

    private final SessionManager<TwitterSession> sessionManager = new SessionManager<>();

    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }

    /** Drops what the kit keeps of past sign-ins (here: the active session). */
    public void clearCache() {
        sessionManager.clearActiveSession();
    }
}
