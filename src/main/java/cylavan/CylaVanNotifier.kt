/*
 * Builds and posts a reminder notification for one question that, when tapped, opens the question
 * detail screen on top of the home screen. The function clears the scheduled flag, stacks a home
 * intent under a detail intent that carries the question, and wraps both in a one-shot
 * PendingIntent keyed by the question id. It then posts the notification under that same id and
 * logs an impression.
 */
package cylavan

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.analytics.PushNotificationLogs
import tracking.Analytics
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.CylaVanNotificationScheduledPref
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import com.bratetra.alrovio.ui.home.HomeActivity
import androidx.core.app.NotificationCompat
import java.util.concurrent.TimeUnit

object CylaVanNotifier {
    const val requestCode = 0
    /**
     * 180 minutes expressed in seconds, which is 10800.
     */
    val reminderDelaySeconds: Long = TimeUnit.MINUTES.toSeconds(180)

    fun showNotification(context: Context, question: QuestionEntity) {
        // Clears the scheduled flag as soon as the reminder fires, before any of the notification
        // is built.
        CylaVanNotificationScheduledPref.hasScheduledNotify = false
        // Long to Int keeps only the low 32 bits. The result serves as both the PendingIntent
        // request code and the notification id, so a second reminder for the same question
        // replaces the first.
        val questionId = question.id.toInt()
        // Create the homeIntent.
        val homeIntent = HomeActivity.createIntent(context, null)
        val pushIntent = Intent(context, QuestionDetailActivity::class.java)
        pushIntent.action = "featured_answer_prompt"
        pushIntent.putExtra("question", question)
        val intentList = arrayListOf(homeIntent, pushIntent)

        // Android 12 (S) and later require an explicit mutability flag on a PendingIntent, so
        // IMMUTABLE is added only there.
        val intentFlags: Int =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) PendingIntent.FLAG_ONE_SHOT
            else PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE

        if (intentList.isEmpty()) {
            throw IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent")
        }
        val intents = intentList.toTypedArray()
        // The root intent starts a fresh task on top of home.
        intents[0] = Intent(intents[0]).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
        )
        val pendingIntent = PendingIntent.getActivities(
            context,
            questionId,
            intents,
            intentFlags,
            null
        )
        // On Android 8 and later the "remind" channel must already exist, or the system drops this
        // notification.
        val builder = NotificationCompat.Builder(context, "remind")
        builder.setContentTitle(context.getString(R.string.app_name))
        builder.setContentText(context.getString(R.string.futureAnswer))
        builder.setAutoCancel(true)
        builder.setSmallIcon(R.drawable.ic_stat_notify)
        builder.setColor(context.getColor(com.bratetra.alrovio.R.color.primary))
        builder.setContentIntent(pendingIntent)
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
            questionId,
            builder.build()
        )
        // Records an "imp" impression event after the notification is posted.
        Analytics.track(PushNotificationLogs(PushNotificationLogs.PushNotificationParams("imp", null)))

    }
}
