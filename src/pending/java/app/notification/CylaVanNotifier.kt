/*
 * Builds and posts a reminder notification for one question, then logs an impression event.
 * Tapping it opens the home screen with the question detail screen above it. The scheduled-notify
 * preference is cleared first. The question id serves as both the pending intent request code and
 * the notification id.
 */
package app.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.content.ContextCompat

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.CylaVanNotificationScheduledPref
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity

import app.analytics.CylaVanNotificationLogs
import app.analytics.CylaVanNotificationLogs.CylaVanNotificationParams

import java.util.concurrent.TimeUnit

import compat.NotificationBuilder

import tracker.Analytics
import app.feed3.HomeNavigation

object CylaVanNotifier {

    /**
     * Three hours expressed in seconds, which is 10800.
     */
    @JvmField
    val REMIND_DELAY_SECONDS: Long = TimeUnit.MINUTES.toSeconds(180L)

    @JvmStatic
    fun showNotification(context: Context, question: QuestionEntity) {
        // Clearing the flag before anything else leaves the reminder marked as no longer scheduled
        // even if a later step throws.
        CylaVanNotificationScheduledPref.setHasScheduledNotify(false)
        val questionId = question.id
        // The Long id is narrowed to its low 32 bits. A repeat for the same question therefore
        // reuses the request code and notification id, and replaces the earlier notification.
        val requestCode = questionId.toInt()
        val intentList = arrayListOf<Intent>()
        intentList.add(HomeNavigation.createLocIntent(context, null))

        val goToDetailIntent = Intent(context, QuestionDetailActivity::class.java).apply {
            action = "featured_answer_prompt"
            putExtra("question", question)
        }
        intentList.add(goToDetailIntent)
        val version = Build.VERSION.SDK_INT
        // FLAG_ONE_SHOT lets the tap fire only once. From API 31 a mutability flag is required, so
        // FLAG_IMMUTABLE is added there.
        val flags = PendingIntent.FLAG_ONE_SHOT or if (version < 31) 0 else PendingIntent.FLAG_IMMUTABLE
        if (intentList.isEmpty()) {
            throw IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent")
        }
        // The first intent opens a fresh task on top of the home screen, as a task stack does
        val intents = intentList.toTypedArray()
        intents[0] = Intent(intents[0]).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        // The activities start in array order, so the detail screen lands on top of home.
        val pendingIntent = PendingIntent.getActivities(
                context, requestCode, intents, flags, null)

        NotificationBuilder(context, "remind").apply {
            title = NotificationBuilder.limitCharSequenceLength(context.getString(R.string.app_name))
            text = NotificationBuilder.limitCharSequenceLength(context.getString(R.string.futureAnswer))
            setFlag(Notification.FLAG_AUTO_CANCEL, true)
            // small icon drawable resource
            notification.icon = 2131231371
            color = ContextCompat.getColor(context, R.color.primary)
            contentIntent = pendingIntent
        }.let {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(requestCode, it.build())
        }

        // An impression is logged only after the notification has been posted.
        val eventParameters = CylaVanNotificationParams("imp")
        val notificationLogs = CylaVanNotificationLogs(eventParameters)
        Analytics.track(notificationLogs)
    }
}
