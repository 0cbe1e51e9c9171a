package com.bratetra.alrovio

import android.content.Context
import com.onesignal.OSMutableNotification
import com.onesignal.OSNotification
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import notification.NotificationExtender

/**
 * OneSignal's remote-notification extension (registered in the manifest as com.onesignal.NotificationServiceExtension).
 */
class OneSignalService : OneSignal.OSRemoteNotificationReceivedHandler {
    /**
     * Does nothing when the event is null; context is passed through unchecked.
     */
    override fun remoteNotificationReceived(context: Context?, oSNotificationReceivedEvent: OSNotificationReceivedEvent?) {
        if (oSNotificationReceivedEvent != null) {
            val oSNotification: OSNotification = oSNotificationReceivedEvent.notification
            // Work on a copy of the received notification and attach our own extender before completing the event
            val oSNotification2: OSMutableNotification = oSNotification.mutableCopy()
            // The extender wraps the original notification, not the copy, and gets this service
            // and the possibly null context.
            oSNotification2.setExtender(NotificationExtender(oSNotification, this, context))
            // Completes the event with the copy, so the extender travels with what is handed on; a
            // null event skips everything.
            oSNotificationReceivedEvent.complete(oSNotification2)
        }
    }
}
