package notification

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.bratetra.alrovio.OneSignalService
import com.bratetra.alrovio.R
import com.onesignal.OSNotification

/**
 * Gives a OneSignal push the app's own look, as the FCM pushes have it (receiver/PushNotificationMessagingService):
 * the status-bar icon, closing when tapped and, when there is a context, the primary colour. It holds the push as it
 * was received and the handler that attached it.
 */
class NotificationExtender(
    val notification: OSNotification,
    val service: OneSignalService,
    val context: Context?,
) : NotificationCompat.Extender {

    override fun extend(builder: NotificationCompat.Builder): NotificationCompat.Builder {
        builder.setSmallIcon(R.drawable.ic_status_bar_icon)
        builder.setAutoCancel(true)
        context?.let { builder.setColor(ContextCompat.getColor(it, R.color.primary)) }
        return builder
    }
}
