package com.bratetra.alrovio.service;

import android.app.IntentService;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.bratetra.alrovio.util.PreferencesManager;
import com.bratetra.alrovio.util.event.GCMTokenRegistrationEvent;

import org.greenrobot.eventbus.EventBus;

public class GcmIntentService extends IntentService {

    public static final String IS_SIGNUP = "isSignUp";
    private static final String TAG = "GcmIntentService";

    public GcmIntentService(String name) {
        super(name);
    }

    public GcmIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // On the worker thread, stores the string from FirebaseInstanceId.a().d() as the
        // registration id, then posts a GCMTokenRegistrationEvent on the default EventBus so
        // subscribers can continue. The event carries whether the caller marked the request as a
        // sign-up.
        final FirebaseInstanceId instanceId = FirebaseInstanceId.a();

        final String token = instanceId.d();
        PreferencesManager.setGcmRegId(token);

        // A null intent and an intent without the extra both count as not a sign-up.
        boolean isSignUp = intent != null && intent.getBooleanExtra(IS_SIGNUP, false);
        GCMTokenRegistrationEvent registrationEvent = new GCMTokenRegistrationEvent(isSignUp);
        EventBus.getDefault()
                .post(registrationEvent);
    }
}
