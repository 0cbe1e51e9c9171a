/*
 * Wraps one boolean set at construction and returned by isSignUp; the field is public, so callers
 * can change it afterwards.
 */
package com.bratetra.alrovio.util.event;

public class GCMTokenRegistrationEvent {
    public boolean isSignUp;

    public GCMTokenRegistrationEvent(boolean isSignUp) {
        this.isSignUp = isSignUp;
    }

    public boolean isSignUp() {
        return isSignUp;
    }

}
