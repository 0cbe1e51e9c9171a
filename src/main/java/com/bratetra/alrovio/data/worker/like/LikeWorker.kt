/*
 * Likes an answer in the background when a push notification asks for it. If the input also
 * carries a notification id, it shows a short confirmation and then posts the original
 * notification again with a tap target. doWork reads every input value as a string and parses the
 * ids itself, so a missing or non-numeric question or answer id ends the work at once. The like
 * request runs synchronously on the worker thread, and any exception from it or from the
 * notification steps is reported with a main-thread toast. Every return path gives
 * Result.success(), so WorkManager never retries this work.
 */
package com.bratetra.alrovio.data.worker.like

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import api.ApiService
import app.analytics.PushNotificationLogs
import app.util.AbstractAppHelper
import app.util.AbstractAppHelper.showToastResId
import app.util6.AppUtils
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.receiver.PushNotificationMessagingService
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.TimeUnit

class LikeWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    lateinit var apiClient: ApiService

    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        val context = applicationContext
        val component = AppController.instance.applicationComponent
        // The client comes from the application component when doWork starts, so apiClient is not
        // set before then.
        apiClient = component.getNewApiClient()

        val inputData = inputData
        // toIntOrNull and toLongOrNull turn a missing or malformed value into null instead of
        // throwing; for example "12a" gives null.
        val notificationId = inputData.getString("notification_id")?.toIntOrNull()
        val questionId = inputData.getString("question_id")?.toLongOrNull()
        val answerId = inputData.getString("answer_id")?.toLongOrNull()
        val activityId = inputData.getString("activity_id")?.toLongOrNull()
        val type = inputData.getString("loc_key")
        val message = inputData.getString("content")
        val userName = inputData.getString("user_name")
        // Without both ids there is nothing to like, and returning success drops the work without
        // a retry.
        if (questionId == null || answerId == null)
            return Result.success()

        try {
            // execute() blocks until the response arrives, which is allowed because Worker.doWork
            // runs off the main thread. The response is not inspected, so only a thrown exception
            // skips the notifications below.
            apiClient.likeAnswer(questionId, answerId, "").execute()
            AppUtils.postEvent(PushNotificationLogs(PushNotificationLogs.PushNotificationParams("like", type)))

            if (notificationId != null) {
                // The confirmation uses the next id so it does not replace the original
                // notification; for example, notification id 41 gives confirmation id 42.
                val nextId = notificationId + 1
                val notificationManager = AbstractAppHelper.getNotificationManager(context)

                val completeNotification = NotificationCompat.Builder(context, "answer")
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(context.getString(R.string.complete_like))
                    .setSmallIcon(2131231376)
                    .setColor(context.getColor(R.color.primary))
                notificationManager.notify(nextId, completeNotification.build())

                // The confirmation notification is removed again after three seconds
                Completable.complete()
                    .delay(3, TimeUnit.SECONDS)
                    .doFinally { notificationManager.cancel(nextId) }
                    .subscribe()

                val intent = Intent(context, QuestionDetailActivity::class.java)
                intent.putExtra("activityId", activityId)
                intent.putExtra("lok_key", type)
                intent.action = "fromNotification"
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                // The back stack puts HomeActivity under QuestionDetailActivity, so leaving the
                // detail screen lands on home. The notification id is the request code, which
                // keeps pending intents from different notifications apart. From Android 12 (S) a
                // mutability flag must be given, so FLAG_IMMUTABLE is added there.
                val pendingIntent = TaskStackBuilder.create(context)
                    .addNextIntent(HomeActivity.createIntent(context, null))
                    .addNextIntent(intent)
                    .getPendingIntent(
                        notificationId,
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) PendingIntent.FLAG_ONE_SHOT
                        else PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                    )

                val defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val notification = NotificationCompat.Builder(context, "answer")
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSmallIcon(2131231376)
                    .setColor(context.getColor(R.color.primary))
                    .setSound(defaultUri)
                    .setContentIntent(pendingIntent)
                // The mention action is added only when the push carried a non-empty user name.
                if (!userName.isNullOrEmpty()) {
                    val likeMessage = context.getString(R.string.settings_label_mention)
                    val mentionIntent = PushNotificationMessagingService.createMentionIntent(applicationContext, notificationId, userName, type, questionId)
                    notification.addAction(NotificationCompat.Action.Builder(2131230995, likeMessage, mentionIntent).build())
                }

                notification.setStyle(NotificationCompat.BigTextStyle().bigText(message))

                // Posting under the original id replaces the notification that started the like.
                notificationManager.notify(notificationId, notification.build())
            }
        } catch (e: Exception) {
            // The toast has to run on the main thread, so an already-complete Completable is
            // observed there and the toast is shown in doFinally.
            Completable.complete()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { showToastResId(R.string.error_common_message, applicationContext) }
                .subscribe()
        }
        return Result.success()
    }
}
