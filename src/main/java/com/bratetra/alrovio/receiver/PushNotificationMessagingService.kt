/*
 * Receives Firebase Cloud Messaging pushes and token refreshes, and turns each accepted push into
 * a system notification. onMessageReceived drops some messages by origin and loc-key, matches the
 * key to a NotificationType, refreshes the stored profile of the current user, builds a
 * type-specific Intent and passes it to showNotification. showNotification logs impressions, puts
 * the intent on a back stack under home, loads or picks a large icon and crops it to a circle. For
 * the answer and mention channels it adds reply and like actions, then posts the notification and
 * sends the badge count over EventBus.
 */
package com.bratetra.alrovio.receiver

import app.analytics.PushNotificationLogs
import app.analytics.RepayNotificationLogs
import app.analytics.TicketBoostLogs
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import androidx.core.graphics.drawable.IconCompat
import app.audio.AppPreferences
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.worker.like.LikeWorker
import com.bratetra.alrovio.service.WorkerService
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import androidx.core.app.NotificationCompat
import com.bratetra.alrovio.AppController
import io.reactivex.rxjava3.disposables.Disposable
import app.events.ActivityUpdateEvent
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity.Companion.KEY_MENTION_TEXT
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.util.AbstractAppHelper
import app.util.AppHelper
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import logging.Logger
import notification.NotificationType
import org.greenrobot.eventbus.EventBus
import app.profile4.ProfileRxFunctions
import tracking.Analytics

/**
 * The messaging library calls the overrides below; showNotification is reached from
 * onMessageReceived, and the companion helper builds the reply action.
 */
class PushNotificationMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        // Saves the token with the version code current when it arrived, in private preferences;
        // apply() writes asynchronously, so registerPushToken below does not wait for the write to
        // finish.
        val editor = AppController.instance.getSharedPreferences("PreferenceGcm", Context.MODE_PRIVATE).edit()
        editor.putString("gdmRegId", token)
        editor.putInt("appVersion", AppPreferences.getVersionCode())
        editor.apply()
        AppHelper.registerPushToken(applicationContext, token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val origin = remoteMessage.data["origin"]
        // Only an origin equal to "helpshift" is dropped here, with no notification; an absent or
        // empty origin continues.
        if (!TextUtils.isEmpty(origin) && "helpshift" == origin) return

        // A missing loc-key becomes "unknown", and any key that matches no NotificationType ends
        // handling silently, with nothing shown or logged.
        val locKey = remoteMessage.data["loc-key"] ?: "unknown"
        val notificationType = NotificationType.values().find { locKey == it.key } ?: return
        val channelId = notificationType.channel

        val recipientId = remoteMessage.data["recipient_id"]
        val activityId = remoteMessage.data["activity_id"]

        // Shown when the type's needCheckUserId returns true, or when recipient_id parses to the
        // logged-in user's id; for example, "42" with user id 42 passes, while "abc" parses to
        // null and fails that test.
        if (notificationType.needCheckUserId(remoteMessage) || (recipientId != null && recipientId.toLongOrNull() == UserPref.user.id)) {
            val currentUserId = UserPref.user.id
            val component = AppController.instance.applicationComponent
            // Every accepted push fetches the current user's profile again and saves it from a
            // coroutine; the Disposable is held in subscription so that onDestroy can dispose it.
            subscription = component.getNewApiClient().getProfile(currentUserId)
                .map(ProfileRxFunctions.MAP_RESPONSE)
                .subscribe({ GlobalScope.launch { component.provideUserRepository().saveProfile(currentUserId, it) } }, ProfileRxFunctions.ON_ERROR)
            // A missing or non-numeric activity_id becomes 0. Its Int value serves as both the
            // notification id and the PendingIntent request code, so pushes without one share id 0
            // and replace one another; the Long is truncated, so 4294967297 becomes 1.
            val lActivityId = activityId?.toLongOrNull() ?: 0L
            val title = notificationType.getTitle(this, remoteMessage)
            val text = notificationType.getBody(this, remoteMessage)
            when (notificationType) {
                NotificationType.POINT_HISTORY, NotificationType.POINT_HISTORY2 -> {
                    val quickPoint = remoteMessage.data["quick_point"]?.toLongOrNull()
                    // A point-history push with no parsable quick_point shows no notification at
                    // all.
                    if (quickPoint != null) {
                        // Defaults to false when the flag was never written; the value is passed
                        // through to the detail screen unchanged.
                        val isQuickPointDescribed = AppController.instance.applicationContext
                            .getSharedPreferences("pref_quick_point_described", Context.MODE_PRIVATE)
                            .getBoolean("isQuickPointDescribed", false)
                        val intent = Intent(this, QuestionDetailActivity::class.java)
                        intent.putExtra("activityId", lActivityId)
                        intent.putExtra("hasQuickPoint", quickPoint)
                        intent.putExtra("isQuickPointDescribed", isQuickPointDescribed)
                        intent.putExtra("lok_key", locKey)
                        intent.action = "fromNotification_QP"
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        showNotification(lActivityId.toInt(), intent, channelId, title, text, locKey, remoteMessage)
                    }
                }
                // Opens home with the showProfile action for the current user; this branch names
                // its extra loc_key, while the QuestionDetailActivity branches use lok_key.
                NotificationType.POINT_LEVEL_UP ->  {
                    val userId = UserPref.user.id
                    val intent = Intent(AppController.instance, HomeActivity::class.java)
                    intent.action = "showProfile"
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("userId", userId)
                    intent.putExtra("loc_key", locKey)
                    showNotification(lActivityId.toInt(), intent, channelId, title, text, locKey, remoteMessage)
                }
                // A missing question_id is sent as "0"; unlike the other QuestionDetailActivity
                // branches, this intent sets no action or flags of its own.
                NotificationType.TICKET_BOOST, NotificationType.RESPOND -> {
                    val questionId = remoteMessage.data["question_id"]?.toLongOrNull()
                        ?: 0L
                    val intent = Intent(this, QuestionDetailActivity::class.java)
                    intent.putExtra("questionId", questionId.toString())
                    intent.putExtra("lok_key", locKey)
                    showNotification(lActivityId.toInt(), intent, channelId, title, text, locKey, remoteMessage)
                }
                NotificationType.ON_HOLD, NotificationType.IN_GRACE_PERIOD -> {
                    val intent = HomeActivity.createIntent(application, locKey)
                    showNotification(lActivityId.toInt(), intent, channelId, title, text, locKey, remoteMessage)
                }
                // These three types share one intent shape, opening the question by question_id
                // with the fromRepay action.
                NotificationType.REPAY, NotificationType.GOT_AI_ANSWER,
                NotificationType.RECEIVE_FOLLOW_USER_QUESTION -> {
                    val questionId = remoteMessage.data["question_id"]?.toLongOrNull()
                        ?: 0L
                    val intent = Intent(this, QuestionDetailActivity::class.java)
                    intent.putExtra("lok_key", locKey)
                    intent.putExtra("questionId", questionId.toString())
                    intent.action = "fromRepay"
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    showNotification(lActivityId.toInt(), intent, channelId, title, text, locKey, remoteMessage)
                }
                else -> {
                    // Every other type opens the detail screen by activity id, with the
                    // fromNotification action.
                    val intent = Intent(this, QuestionDetailActivity::class.java)
                    intent.putExtra("activityId", lActivityId)
                    intent.putExtra("lok_key", locKey)
                    intent.action = "fromNotification"
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    showNotification(lActivityId.toInt(), intent, channelId, title, text, locKey, remoteMessage)
                }
            }
        }
    }

    /**
     * The id is reused as the notification id and as the request code for each PendingIntent built
     * here. A later push with the same id therefore replaces this notification, and
     * FLAG_UPDATE_CURRENT refreshes the extras of a matching pending intent. Any image download
     * runs on the calling thread.
     */
    fun showNotification(id: Int, intent: Intent, channelId: String, title: String, content: String, locKey: String, remoteMessage: RemoteMessage) {
        Analytics.log(PushNotificationLogs(PushNotificationLogs.PushNotificationParams("imp", locKey)))
        // The ticket-boost key "n.r.tb" also logs its own impression, on top of the general push
        // impression.
        if (locKey == "n.r.tb") Analytics.log(TicketBoostLogs(TicketBoostLogs.Params("imp")))

        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val index = remoteMessage.data["badge"]
        val imageUrl = remoteMessage.data["image_url"]

        //Generate notify.
        val intents = ArrayList<Intent>()
        intents.add(HomeActivity.createIntent(this, null))
        intents.add(intent)

        // From Android 12 (S), PendingIntents must declare whether they are mutable, so
        // FLAG_IMMUTABLE is added there; older versions get FLAG_UPDATE_CURRENT only.
        val flags = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        if (intents.isEmpty()) {
            throw IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent")
        }
        // Back stack: home screen first, then the notification's target
        val intentArray = intents.toTypedArray()
        // The first intent is copied before flags are added, so the instance from HomeActivity.createIntent is
        // left unchanged. CLEAR_TASK drops any existing task, so a tap always rebuilds the stack
        // from home.
        intentArray[0] = Intent(intentArray[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        // getActivities starts both intents on a tap, so pressing back from the target returns to
        // home.
        val resultPendingIntent = PendingIntent.getActivities(this, id, intentArray, flags, null)

        var bitmap: Bitmap? = null
        // A null or empty image_url uses the app logo. The exact value "missing_thumb.png" loads
        // the bundled placeholder instead of going to the network.
        if (!TextUtils.isEmpty(imageUrl)) {
            if (imageUrl != null) {
                if ("missing_thumb.png" == imageUrl) {
                    bitmap = BitmapFactory.decodeResource(resources, R.drawable.missing_thumb)
                } else {
                    try {
                        val url = URL(imageUrl)
                        // This blocks until the download ends. An IOException is logged and leaves
                        // bitmap null, and decodeStream also returns null when the data is not a
                        // decodable image.
                        val connection = url.openConnection() as HttpURLConnection
                        try {
                            connection.doInput = true
                            connection.connect()
                            bitmap = connection.inputStream.use { BitmapFactory.decodeStream(it) }
                        } finally {
                            connection.disconnect()
                        }
                    } catch (e: IOException) {
                        Logger.tree.e(e)
                    }
                }
            }
        } else {
            bitmap = BitmapFactory.decodeResource(resources, R.drawable.logo_v4)
        }

        // Any failed or undecodable image falls back to the logo, so bitmap is non-null from here
        // on.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(resources, R.drawable.logo_v4)
        }

        // The output is the same size as the source and starts fully transparent in ARGB_8888, so
        // pixels outside the circle stay clear.
        val output = Bitmap.createBitmap(bitmap!!.width,
                bitmap.height, Bitmap.Config.ARGB_8888)

        val paint = Paint()
        paint.isAntiAlias = false
        paint.isFilterBitmap = true

        // CLAMP repeats the edge pixels wherever the circle reaches past the source image.
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP)
        paint.shader = shader

        // Large icon is the image cropped to a circle
        val size = (bitmap.width / 2).toFloat()
        val canvas = Canvas(output)
        canvas.drawCircle(size, size, size, paint)

        // The builder uses the channel taken from the NotificationType, and BigTextStyle below
        // lets long bodies expand past one line.
        val mBuilder2 = NotificationCompat.Builder(this, channelId)
        mBuilder2.setContentTitle(title)
        mBuilder2.setContentText(content)
        mBuilder2.setAutoCancel(true)
        mBuilder2.setLargeIcon(output)
        mBuilder2.setSmallIcon(R.drawable.ic_status_bar_icon)
        mBuilder2.setColor(getColor(R.color.primary))
        mBuilder2.setSound(sound)
        mBuilder2.setContentIntent(resultPendingIntent)
        val style = NotificationCompat.BigTextStyle()
        style.bigText(content)
        mBuilder2.setStyle(style)

        val mNotifyMgr = AbstractAppHelper.getNotificationManager(this)

        // Actions are added only for the answer and mention channels, and only when question_id
        // and answer_id both parse as numbers; the reply action also needs a username.
        when (channelId) {
            "answer", "mention" -> {
                val quesId: String? = remoteMessage.data["question_id"]
                var questionId: Long? = quesId?.toLongOrNull()

                val answId: String? = remoteMessage.data["answer_id"]
                var answerId: Long? = answId?.toLongOrNull()

                val userName: String? = remoteMessage.data["username"]
                if (questionId != null && answerId != null) {
                    if (userName != null) {
                        val replyLabel = getString(R.string.notification_action_reply)
                        // The reply opens the question with an "@username " mention filled in,
                        // using the same request code as this notification.
                        val replyIntent = createMentionIntent(this, id, userName, locKey, questionId)
                        mBuilder2.addAction(NotificationCompat.Action(IconCompat.createWithResource(this, 2131230995), replyLabel, replyIntent))
                    }
                    val likeLabel = getString(R.string.common_like)
                    // Every value goes in as a String except user_name, which is stored as a
                    // Serializable and becomes "" when the username is missing.
                    val bundle = Bundle()
                    bundle.putString("notification_id", id.toString())
                    bundle.putString("activity_id", answerId.toString())
                    bundle.putString("loc_key", locKey)
                    bundle.putString("content", content)
                    bundle.putString("question_id", questionId.toString())
                    bundle.putString("answer_id", answerId.toString())
                    bundle.putSerializable("user_name", userName ?: "")
                    // The like is sent in the background by LikeWorker through WorkerService
                    val workerIntent = Intent(this, WorkerService::class.java)
                    workerIntent.putExtra("class", LikeWorker::class.java)
                    workerIntent.putExtra("input_data", bundle)
                    // The like goes to a service rather than an activity, so LikeWorker runs
                    // without opening any screen; it uses the same id and mutability flags as the
                    // content intent.
                    val likeIntent = PendingIntent.getService(this, id, workerIntent, flags)
                    mBuilder2.addAction(NotificationCompat.Action(IconCompat.createWithResource(this, 2131230993), likeLabel, likeIntent))
                }
            }
            "repay" -> {
                // Repay pushes log a receive event, with 0 standing in for a recipient or question
                // id that is missing or unparsable.
                Analytics.log(RepayNotificationLogs(RepayNotificationLogs.Params(remoteMessage.data["recipient_id"]?.toLongOrNull() ?: 0L, remoteMessage.data["question_id"]?.toLongOrNull() ?: 0L, "receive")))
            }
        }
        // Posting with an id already in use replaces that notification instead of adding a second
        // one.
        mNotifyMgr.notify(id, mBuilder2.build())

        // The badge value is posted as the unread count; a missing or non-numeric one posts null.
        EventBus.getDefault().post(ActivityUpdateEvent(index?.toIntOrNull()))
    }

    /**
     * Starts as an empty Disposable, so onDestroy can dispose it even when no push was handled.
     */
    private var subscription: Disposable = Disposable.empty()

    override fun onCreate() {
        super.onCreate()
        if (Looper.myLooper() != Looper.getMainLooper())
            Looper.prepare()
    }

    override fun onDestroy() {
        // The profile request is disposed before the service's own teardown runs.
        subscription.dispose()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_ID = 0

        /**
         * Opens the question with a mention of [userName] ready in the answer field, on top of
         * home; the notification [id] is the request code.
         */
        fun createMentionIntent(context: Context, id: Int, userName: String, locKey: String?, questionId: Long): PendingIntent {
            val intent = Intent(context, QuestionDetailActivity::class.java)
            intent.putExtra("questionId", questionId.toString())
            intent.putExtra("lok_key", locKey)
            intent.putExtra(KEY_MENTION_TEXT, "@$userName ")
            // The back stack is home then the question; here only NEW_TASK is added to the home
            // intent, without CLEAR_TASK, and FLAG_IMMUTABLE is set on every SDK level.
            return PendingIntent.getActivities(context, id, arrayOf(Intent(HomeActivity.createIntent(context, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), intent),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }
}
