package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.bratetra.alrovio.R
import com.google.firebase.messaging.RemoteMessage

/**
 * The push notification kinds: [key] is the message's loc-key, [channel] the notification channel
 * it is shown on (the channel ids the app's notification code uses). A kind with [userIdFree] is
 * shown without checking the message's recipient_id against the signed-in user.
 */
enum class NotificationType(val key: String, val channel: String, private val userIdFree: Boolean = false) {
    GOT_ANSWER("n.r.an", "answer"),
    GOT_MENTION("n.r.mn", "mention"),
    GOT_REPLY("n.r.cm", "answer"),
    GOT_LIKE("n.r.lk", "answer"),
    GOT_FA("n.r.ft", "answer"),
    SELECTED("n.r.ch", "answer"),
    SOMEONE_ANSWERED_OTHERS_QUESTION("n.r.ot", "answer"),
    CORRECTED_FROM_TEACHER("n.r.cr", "answer"),
    GOT_REPLY_FROM_STUDENT("n.r.sc", "answer"),
    FIREBASE("n.r.lp", "information", true),
    POINT_HISTORY("notification.remote.points.quick.answer", "answer"),
    POINT_HISTORY2("notification.remote.point.quick.answer", "answer"),
    POINT_LEVEL_UP("notification.remote.points.quick.level_up", "answer"),
    TICKET_BOOST("n.r.tb", "answer"),
    RESPOND("notification.remote.please_respond", "answer"),
    GOT_AI_ANSWER("notification.remote.ai_answer", "answer"),
    RECEIVE_FOLLOW_USER_QUESTION("notification.remote.created_question_to_follower", "answer"),
    REPAY("notification.remote.repay", "repay"),
    ON_HOLD("notification.remote.on_hold", "information", true),
    IN_GRACE_PERIOD("notification.remote.in_grace_period", "information", true),
    REMIND("notification.local.remind", "remind", true);

    fun needCheckUserId(remoteMessage: RemoteMessage): Boolean = userIdFree

    fun getTitle(context: Context, remoteMessage: RemoteMessage): String =
            remoteMessage.notification?.title ?: remoteMessage.data["title"] ?: context.getString(R.string.app_name)

    fun getBody(context: Context, remoteMessage: RemoteMessage): String =
            remoteMessage.notification?.body ?: remoteMessage.data["body"] ?: remoteMessage.data["message"] ?: ""

    /** The channel for [channel], made by the first kind that uses it; null for the others. */
    fun createChannel(context: Context): NotificationChannel? {
        if (values().first { it.channel == channel } != this) return null
        val name = when (channel) {
            "mention" -> R.string.notification_channel_mention
            "repay" -> R.string.notification_channel_repay
            "remind" -> R.string.notification_channel_remind
            "information" -> R.string.notification_channel_information
            else -> R.string.notification_channel_answer
        }
        return NotificationChannel(channel, context.getString(name), NotificationManager.IMPORTANCE_DEFAULT)
    }
}
