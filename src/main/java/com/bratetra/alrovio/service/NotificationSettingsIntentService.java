/*
 * Starts this service with an explicit intent tagged "push" or "mail", one static starter per
 * kind; IntentService delivers each queued intent to onHandleIntent in turn on a single worker
 * thread.
 */
package com.bratetra.alrovio.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public class NotificationSettingsIntentService extends IntentService {
    private static final String PUSH = "push";
    private static final String MAIL = "mail";

    public NotificationSettingsIntentService() {
        // IntentService uses this name for its worker thread.
        super("NotificationSettingsIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }

    public static void startUpdatePushNotificationSettings(Context context) {
        Intent intent = new Intent(context, NotificationSettingsIntentService.class);
        intent.setAction(PUSH);
        context.startService(intent);
    }

    public static void startUpdateMailNotificationSettings(Context context) {
        Intent intent = new Intent(context, NotificationSettingsIntentService.class);
        intent.setAction(MAIL);
        context.startService(intent);
    }

}
