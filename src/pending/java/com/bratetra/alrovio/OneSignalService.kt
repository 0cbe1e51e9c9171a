package com.bratetra.alrovio

import android.content.Context
import com.onesignal.d2_2
import com.onesignal.r1_2
import com.onesignal.s1_2
import notification.NotificationExtender

class OneSignalService {
    /**
     * Does nothing when the event is null; context is passed through unchecked.
     */
    fun remoteNotificationReceived(context: Context?, oSNotificationReceivedEvent: d2_2?) {
        if (oSNotificationReceivedEvent != null) {
            val oSNotification: s1_2 = oSNotificationReceivedEvent.d
            // Work on a copy of the received notification and attach our own extender before completing the event
            val oSNotification2: s1_2 = r1_2()
            // Set before the field copy below, which overwrites it with the received value, so the
            // final q always comes from the original notification.
            oSNotification2.q = 1
            oSNotification2.b = oSNotification.b
            oSNotification2.c = oSNotification.c
            oSNotification2.d = oSNotification.d
            oSNotification2.e = oSNotification.e
            oSNotification2.f = oSNotification.f
            oSNotification2.g = oSNotification.g
            oSNotification2.h = oSNotification.h
            oSNotification2.i = oSNotification.i
            oSNotification2.j = oSNotification.j
            oSNotification2.k = oSNotification.k
            oSNotification2.l = oSNotification.l
            oSNotification2.m = oSNotification.m
            oSNotification2.n = oSNotification.n
            oSNotification2.o = oSNotification.o
            oSNotification2.p = oSNotification.p
            oSNotification2.q = oSNotification.q
            oSNotification2.r = oSNotification.r
            oSNotification2.s = oSNotification.s
            oSNotification2.t = oSNotification.t
            oSNotification2.u = oSNotification.u
            oSNotification2.v = oSNotification.v
            oSNotification2.w = oSNotification.w
            oSNotification2.x = oSNotification.x
            oSNotification2.y = oSNotification.y
            oSNotification2.z = oSNotification.z
            oSNotification2.A = oSNotification.A
            // The extender wraps the original notification, not the copy, and gets this service
            // and the possibly null context.
            oSNotification2.a = NotificationExtender(oSNotification, this, context)
            // Completes the event with the copy, so the extender travels with what is handed on; a
            // null event skips everything.
            oSNotificationReceivedEvent.a(oSNotification2)
        }
    }
}
