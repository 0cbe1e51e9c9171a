package com.bratetra.alrovio.util

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bratetra.alrovio.R

/**
 * The "sending" notification of a background upload: [setUpNotification] prepares it, [fire]
 * shows it and [dismissNotification] takes it away. Without a set-up, fire shows nothing.
 */
class NotificationSender {

    private var manager: NotificationManagerCompat? = null
    private var notification: Notification? = null

    fun setUpNotification(context: Context) {
        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(context.getString(R.string.notification_sender_channel_name))
                .build()
        )
        this.manager = manager
        notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_upload)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.notification_sender_sending))
            .setOngoing(true)
            .build()
    }

    fun fire() {
        val notification = notification ?: return
        manager?.notify(NOTIFICATION_ID, notification)
    }

    fun dismissNotification() {
        manager?.cancel(NOTIFICATION_ID)
    }

    companion object {
        private const val CHANNEL_ID = "upload"
        private const val NOTIFICATION_ID = 1001
    }
}
