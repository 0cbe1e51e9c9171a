package com.bratetra.alrovio.util;

import android.app.Activity;
import android.util.Log;

import com.bratetra.alrovio.util.event.GCMTokenRegistrationEvent;
import com.google.firebase.messaging.FirebaseMessaging;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers the device for push: reads the current FCM token, stores it as the registration id
 * that sign-in and sign-up send as device_token, then announces it on the EventBus
 * (GCMTokenRegistrationEvent, flagged when it was asked for by sign-up).
 */
public class GCMTokenRegister {
    private static final String TAG = "GCMTokenRegister";
    private static final GCMTokenRegister INSTANCE = new GCMTokenRegister();

    public static GCMTokenRegister getInstance() {
        return INSTANCE;
    }

    private GCMTokenRegister() {
    }

    public void registration(Activity activity, final boolean isSignUp) {
        if (activity == null) {
            return;
        }
        FirebaseMessaging messaging;
        try {
            messaging = FirebaseMessaging.getInstance();
        } catch (IllegalStateException e) {
            // No Firebase app is configured: there is no token to register.
            Log.w(TAG, "Firebase is not initialized", e);
            return;
        }
        messaging.getToken().addOnSuccessListener(activity, token -> {
            PreferencesManager.setGcmRegId(token);
            EventBus.getDefault().post(new GCMTokenRegistrationEvent(isSignUp));
        });
    }
}
