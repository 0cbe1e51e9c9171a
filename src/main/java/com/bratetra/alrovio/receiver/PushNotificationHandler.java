/*
 * Declares one callback that takes a Context plus a notification's type, title, message, links and
 * user identifiers.
 */
package com.bratetra.alrovio.receiver;

import android.content.Context;

import com.bratetra.alrovio.enums.NotificationType;

public interface PushNotificationHandler {
    void sendNotificationFromAlroVio(Context context, NotificationType type, String title,
                                      String message, String url, String imageUrl, long userId, String alrovioId);
}
