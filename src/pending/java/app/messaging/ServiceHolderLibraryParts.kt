/*
 * Holds an integer type and three untyped slots, first, second and third, and each method casts
 * those slots to whatever the constructor for its type stored there, so a method only works on a
 * holder filled the way it expects. The largest path shows a push notification: showNotification
 * checks the noui flag and foreground state, starts an optional image download on the executor in
 * first, resolves a channel, then passes to finishShowing, which fills a builder from the message
 * parameters and waits up to five seconds for the image before posting. Other methods provide a
 * per-thread value with a fast path for one thread id, a work-request builder that swaps in a
 * fresh id and spec after each build, stream sniffing across candidate extractors, and a
 * counter-based acquire and release gate. Listener callbacks append tasks to the queue held in
 * third. For several types, get acts as a provider that builds its result from the get() values of
 * the three slots.
 */
package app.messaging

// Library parts of ServiceHolder (R8 merge): the supertypes, constructors, members and provider
// kinds that only library code reaches (Compose, media, WorkManager and Firebase internals, the
// work-request builder that WorkManager's OneTimeWorkRequest.Builder is), moved as they stood; the
// own holder slots, the account-setting view constructor and the sign-up view model provider
// (kind 27) stay in ServiceHolder. Stays out of the build.

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.location.LocationManager
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import androidx.core.graphics.drawable.IconCompat
import app.coroutines3.l2_2
import app.coroutines3.r2_2
import app.coroutines3.u2
import databinding.p6_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessagingService
import com.bratetra.alrovio.data.entity.ProfileEntity
import java.io.EOFException
import java.net.MalformedURLException
import java.net.URL
import java.util.Queue
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import app.messaging.c0_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import app.coroutine.o0_2
import app.dispatch3.m1_2
import app.dispatch3.t0_2
import org.json.JSONException
import p2.k0_2
import app.session.e1_2
import app.session.h0_2
import r2.d1_2
import r2.d2_2
import r2.j0_2
import r2.u1_2
import s2.i2_2
import s2.k1_2
import app.signup.z0_2
import vf.b2_2
import w.p0_2
import xe.b4_2
import xe.l0_2
import xe.q0_2
import z.n0_2
import z.u0_2

/**
 * Holder with three general-purpose slots whose meaning depends on [type].
 */
class ServiceHolderLibraryParts : zt.f0_2,
    mu.a_2,
    qc.b_2,
    rh.b_2,
    q3.a_2,
    qf.b_2,
    qf.a_2,
    vr.b_2,
    b1.a_2 {

    /**
     * Chosen by the constructor, type tells which slot layout the holder uses and picks the branch
     * that get takes.
     */
    @JvmField
    val type: Int

    /**
     * What each slot holds depends on the constructor. For example, the notification constructor
     * puts the executor in first, while the per-thread constructor puts an AtomicReference there.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Returns the q field of the stream input in third, or -1 when no input has been set yet, as
     * before initExtractor runs.
     */
    fun getOffset(): Long {
        return (third as t7.j_2?)?.q ?: -1L
    }

    /**
     * A null second slot throws UninitializedPropertyAccessException, in the same way as a
     * lateinit read.
     */
    fun getKeyboardActions(): o0_2 {
        return second as o0_2?
            ?: throw UninitializedPropertyAccessException("lateinit property keyboardActions has not been initialized")
    }

    /**
     * Returns false only when the keyguard is not restricting input and this process's importance
     * is foreground. In every other case the message is treated as handled and the method returns
     * true.
     */
    fun showNotification(): Boolean {
        val q = third as p3.i_2

        // A message flagged gcm.n.noui reports true without posting anything.
        if (q.g("gcm.n.noui")) {
            return true
        }

        val appContext = second as FirebaseMessagingService
        val keyguardManager =
            appContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

        // Skip showing the notification while our process is in the foreground
        if (!keyguardManager.inKeyguardRestrictedInputMode()) {
            if (!PlatformVersion.isAtLeastLollipop()) {
                SystemClock.sleep(10)
            }

            val myPid = android.os.Process.myPid()
            val activityManager =
                appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            val runningAppProcesses: List<ActivityManager.RunningAppProcessInfo>? =
                activityManager.runningAppProcesses

            if (runningAppProcesses != null) {
                // Only this process's entry is checked, and the loop stops at it whether or not it
                // is in the foreground.
                for (process1 in runningAppProcesses) {
                    if (process1.pid == myPid) {
                        if (process1.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            return false
                        }
                        break
                    }
                }
            }
        }

        // Get the display notification image (if any)
        val notificationImage = q.n("gcm.n.image")

        // If an image is to be displayed, prepare its download here
        var bitmap: tg.p_2? = null
        // An empty or missing image URL skips the download, and a malformed URL is logged and also
        // skipped.
        if (!TextUtils.isEmpty(notificationImage)) {
            try {
                bitmap = tg.p_2(URL(notificationImage))
            } catch (e: MalformedURLException) {
                Log.w("FirebaseMessaging", "Not downloading image, bad URL: $notificationImage")
            }
        }

        // Start the download on the executor
        if (bitmap != null) {
            // The download is submitted now so it runs while the rest of the notification is
            // built. Its result task is stored on the download object in p, and finishShowing
            // awaits it.
            val executorService = first as ExecutorService
            val taskCompletionSource = TaskCompletionSource<Bitmap?>()
            bitmap.e =
                executorService.submit(
                    m7.f0_2(
                        bitmap, taskCompletionSource, 26
                    )
                )
            bitmap.p = taskCompletionSource.task
        }

        val context = second as FirebaseMessagingService
        val params = third as p3.i_2

        val packageManager = context.packageManager
        val packageName = context.packageName
        // Bundle.EMPTY remains when the app's own info cannot be read, so later metadata lookups
        // return their defaults (null for strings, 0 for ints).
        var metaData = Bundle.EMPTY

        try {
            val appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            if (appInfo != null && appInfo.metaData != null) {
                metaData = appInfo.metaData
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("FirebaseMessaging", "Couldn't get own application info: $e")
        }

        val requestedChannelId: String? = params.n("gcm.n.android_channel_id")

        // Picks the requested channel, then the manifest default, then a fallback channel
        val channelId: String? = run {
            // A target SDK below 26 and a failed lookup of the own package both give a null
            // channel id, and that null goes on to the builder.
            try {
                // Notification channels only exist from API level 26 on
                if (context.packageManager.getApplicationInfo(context.packageName, 0).targetSdkVersion < 26) {
                    return@run null
                }
            } catch (e: PackageManager.NameNotFoundException) {
                return@run null
            }

            val notificationManager = context.getSystemService(NotificationManager::class.java)

            // If we have a user-defined channel, return it.
            if (!TextUtils.isEmpty(requestedChannelId)) {
                // A requested channel is used only if the app has already created it. Otherwise a
                // warning is logged and the manifest default is tried next.
                if (notificationManager.getNotificationChannel(requestedChannelId) != null) {
                    return@run requestedChannelId
                }
                Log.w(
                    "FirebaseMessaging",
                    "Notification Channel requested ($requestedChannelId) has not been created by the app. Manifest configuration, or default, value will be used."
                )
            }

            // Check if the manifest metadata names a channel and return that if available.
            val defaultChannelId =
                metaData.getString("com.google.firebase.messaging.default_notification_channel_id")
            if (!TextUtils.isEmpty(defaultChannelId)) {
                if (notificationManager.getNotificationChannel(defaultChannelId) != null) {
                    return@run defaultChannelId
                }
                Log.w(
                    "FirebaseMessaging",
                    "Notification Channel set in AndroidManifest.xml has not been created by the app. Default value will be used."
                )
            } else {
                Log.w(
                    "FirebaseMessaging",
                    "Missing Default Notification Channel metadata in AndroidManifest. Default value will be used."
                )
            }

            // Use the fallback channel, creating it if it doesn't exist yet
            if (notificationManager.getNotificationChannel("fcm_fallback_notification_channel") == null) {

                // The fallback channel is created only when missing, with default importance. Its
                // name comes from the app's fcm_fallback_notification_channel_label string, or is
                // Misc when getIdentifier returns 0.
                val msgResourceId =
                    context.resources
                        .getIdentifier(
                            "fcm_fallback_notification_channel_label", "string", context
                                .packageName
                        )

                val msgName: String = if (msgResourceId == 0) {
                    Log.e(
                        "FirebaseMessaging",
                        "String resource \"fcm_fallback_notification_channel_label\" is not found. Using default string channel name."
                    )
                    "Misc"
                } else {
                    context.getString(msgResourceId)
                }

                notificationManager.createNotificationChannel(
                    NotificationChannel("fcm_fallback_notification_channel", msgName, NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
            "fcm_fallback_notification_channel"
        }

        // Passes q, which is the same object as third, together with the resolved metadata and
        // channel. The result of finishShowing becomes the result here.
        return finishShowing(bitmap, q, metaData, context, channelId)
    }

    /**
     * Wraps the reader in a new input covering position and length, and stores it in third before
     * anything else. The extractor chosen is kept in second for later calls and receives output at
     * the end.
     */
    @Throws(m1_2::class)
    fun initExtractor(
        dataReader: d7.h_2,
        uri: Uri,
        responseHeaders: Map<*, *>,
        position: Long,
        length: Long,
        output: t0_2
    ) {
        val input = t7.j_2(dataReader, position, length)
        third = input
        // An extractor chosen by an earlier call is kept and no sniffing happens, but the new
        // input has still replaced third.
        if (second as t7.n_2? != null) {
            return
        }
        val extractors = (first as t7.q_2).f(uri, responseHeaders)
        val sniffFailures: l0_2 = q0_2.k(extractors.size)
        // A single candidate is used without sniffing. With zero candidates the loop runs no
        // times, so the error below is thrown.
        if (extractors.size != 1) {
            // Try each extractor until one recognizes the stream
            for (extractor in extractors) {
                try {
                    // Candidates are tried in the factory's order and the first one that
                    // recognises the input wins. A refusal records that candidate's d() result as
                    // a sniff failure, and an EOFException moves on without recording anything.
                    if (extractor.c(input)) {
                        second = extractor
                        break
                    }
                    sniffFailures.e(extractor.d())
                } catch (e: EOFException) {
                    // Not enough data for this extractor; try the next one.
                } finally {
                    a.b_2.v(second as t7.n_2? != null || input.q == position)
                    // The finally block resets the input's s field to 0 after every attempt,
                    // whether it succeeded, refused or hit end of stream.
                    input.s = 0
                }
            }
            if (second as t7.n_2? == null) {
                // The message lists the candidates joined with commas, and the thrown m1_2 carries
                // the collected sniff failures.
                val message = "None of the available extractors (" +
                    ag.a_2(", ", 4).e(xe.s_2.x(q0_2.n(extractors), a7.c_2(4))) +
                    ") could read the stream."
                val failures: b4_2 = sniffFailures.g()
                throw m1_2(message, failures)
            }
        } else {
            second = extractors[0]
        }
        (second as t7.n_2).a(output)
    }

    /**
     * True when at least one of the three slot objects has a non-empty e. This is the layout that
     * the type 23 constructor builds and that dispatchInvalidation fills.
     */
    fun hasPendingWork(): Boolean {
        return !(
            ((first as p3.i_2).e as d2_2).isEmpty() &&
                ((third as p3.i_2).e as d2_2).isEmpty() &&
                ((second as p3.i_2).e as d2_2).isEmpty()
            )
    }

    /**
     * The parent matters only when the value in first is the very object in third, compared by
     * identity. In that case a null parent, or one that is not fully attached, gives false. Any
     * other state gives true.
     */
    fun isFullyAttached(): Boolean {
        if ((first as u2).value === third) {
            val parent: ServiceHolder? = (second as ServiceHolder?)
            if (parent == null || !parent.isFullyAttached()) {
                return false
            }
        }
        return true
    }

    /**
     * The new layout is recorded per activity under the lock, and the method returns early when it
     * equals the stored one, so listeners hear only about changes. Listeners are told only after
     * the lock is released.
     */
    fun onLayoutChanged(activity: Activity, newLayout: la.h_2) {
        val layouts = third as WeakHashMap<Activity, la.h_2>
        val lock = second as ReentrantLock
        lock.lock()
        try {
            if (newLayout == layouts[activity]) {
                return
            }
            layouts.put(activity, newLayout)
        } finally {
            lock.unlock()
        }
        val callbackInterface = first as no.e_2
        val iterator = (callbackInterface.e as oa.l).b.iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next() as oa.k_2
            // Listeners registered for other activities are skipped. A matching listener gets the
            // layout stored in d and a task posted through its b.execute.
            if (listener.a != activity) {
                continue
            }
            listener.d = newLayout
            listener.b.execute(m7.f0_2(listener, newLayout, 12))
        }
    }

    /**
     * Builds and posts the notification from the message parameters, the manifest metadata and the
     * channel. It returns true once notify has been called.
     */
    private fun finishShowing(
        bitmap: tg.p_2?,
        androidParameters: p3.i_2,
        metadata: Bundle,
        context: FirebaseMessagingService,
        channelId: String?
    ): Boolean {
        val packageName = context.packageName
        val resources = context.resources
        val packageManager = context.packageManager

        val builder =
            l4.n_2(
                context, channelId
            )

        // Title
        val title = androidParameters.m(packageName, resources, "gcm.n.title")
        if (!TextUtils.isEmpty(title)) {
            builder.e = l4.n_2.b(title)
        }

        val body = androidParameters.m(packageName, resources, "gcm.n.body")
        // A body sets both the content text and a style object that holds the same body text.
        if (!TextUtils.isEmpty(body)) {
            builder.f = l4.n_2.b(body)
            val bigStyle = l4.m_2(3)
            bigStyle.c = l4.n_2.b(body)
            builder.f(bigStyle)
        }

        // Icon lookup order: a drawable named by gcm.n.icon, a mipmap of the same name, the
        // manifest default_notification_icon, the app's own icon, and finally the platform
        // sym_def_app_icon. Each candidate must be nonzero and pass tg.e_2.a to be kept.
        var iconId = 0
        val notificationIcon = androidParameters.n("gcm.n.icon")

        if (!TextUtils.isEmpty(notificationIcon)
        ) { // Check if the device has a drawable resource with that name
            iconId =
                resources.getIdentifier(
                    notificationIcon, "drawable", packageName
                )
            if (iconId == 0 || !tg.e_2.a(
                    resources, iconId
                )
            ) {
                iconId =
                    resources.getIdentifier(
                        notificationIcon, "mipmap", packageName
                    )
                if (iconId == 0 || !tg.e_2.a(
                        resources, iconId
                    )
                ) {
                    Log.w(
                        "FirebaseMessaging",
                        "Icon resource $notificationIcon not found. Notification will use default icon."
                    )

                    iconId = 0
                }
            } // Else icon resource exists and valid, we will use it
        }

        if (iconId == 0) {
            // If we didn't get an icon, we check if there's an icon in the application manifest
            iconId =
                metadata.getInt(
                    "com.google.firebase.messaging.default_notification_icon", 0
                )

            if (iconId == 0 || !tg.e_2.a(
                    resources, iconId
                )
            ) {
                try { // If not, the icon will be set to the application's icon in manifest
                    iconId =
                        packageManager.getApplicationInfo(packageName, 0).icon
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.w("FirebaseMessaging", "Couldn't get own application info: $e")
                }
            }
        }

        // In case the icon is still invalid, fall back to the system default app icon
        if (iconId == 0 ||
            !tg.e_2.a(
                resources,
                iconId
            )
        ) {
            iconId = android.R.drawable.sym_def_app_icon
        }

        builder.u.icon = iconId

        var sound = androidParameters.n("gcm.n.sound2")
        if (TextUtils.isEmpty(sound)) {
            sound = androidParameters.n("gcm.n.sound")
        }
        val soundUri: Uri? = if (TextUtils.isEmpty(sound)) {
            null
        } else if ("default" != sound &&
            resources.getIdentifier(
                sound, "raw", packageName
            ) != 0
        ) {
            Uri.parse(
                "android.resource://"
                    + packageName
                    + "/raw/"
                    + sound
            )
        } else {
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        }
        if (soundUri != null) {
            builder.e(soundUri)
        }

        // If we have a click action, use it as the target of our main intent, else we fallback to
        // a link or the launcher intent
        var contentIntent: Intent? = null
        val clickAction = androidParameters.n("gcm.n.click_action")

        if (!TextUtils.isEmpty(clickAction)) {
            // The click-action intent is limited to this package. Assigning flags replaces any
            // earlier ones with FLAG_ACTIVITY_NEW_TASK.
            contentIntent = Intent(clickAction)
            contentIntent.setPackage(packageName)
            contentIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        } else { // Try with the "link_android" or "link" of "gcm.n."
            val link =
                androidParameters.n("gcm.n.link_android")
            val parsedLink =
                if (TextUtils.isEmpty(link)) {
                    androidParameters.n("gcm.n.link")
                } else {
                    link
                }
            val uri =
                if (!TextUtils.isEmpty(parsedLink)
                ) {
                    Uri.parse(parsedLink)
                } else {
                    null
                }
            if (uri != null) {
                contentIntent = Intent(Intent.ACTION_VIEW)
                contentIntent.setPackage(packageName)
                contentIntent.data = uri
            } else {
                // The launcher intent is the last resort. If the package has none, the
                // notification gets no content intent.
                contentIntent = packageManager.getLaunchIntentForPackage(packageName)
                if (contentIntent == null) {
                    Log.w("FirebaseMessaging", "No activity found to launch app")
                }
            }
        }

        var contentPendingIntent: PendingIntent? = null
        if (contentIntent != null) {
            // Message extras are copied onto the intent, minus keys starting with google.c.,
            // gcm.n. or gcm.notification. Removal happens on a copy while iterating the original's
            // key set, so the set being iterated is never modified.
            contentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val originalBundle = androidParameters.e as Bundle
            val messageBundle = Bundle(originalBundle)
            for (key in originalBundle.keySet()) {
                if (key.startsWith("google.c.") ||
                    key.startsWith("gcm.n.") ||
                    key.startsWith("gcm.notification.")
                ) {
                    messageBundle.remove(key)
                }
            }
            contentIntent.putExtras(messageBundle)
            if (androidParameters.g("google.c.a.e")) {
                contentIntent.putExtra(
                    "gcm.n.analytics_data",
                    androidParameters.s()
                )
            }
            // FLAG_ONE_SHOT with FLAG_IMMUTABLE makes the intent usable once and not modifiable by
            // whoever sends it. The request code comes from tg.e_2.a.incrementAndGet() on each
            // call.
            contentPendingIntent =
                PendingIntent.getActivity(
                    context,
                    tg.e_2.a.incrementAndGet(),
                    contentIntent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
        }
        builder.g = contentPendingIntent
        // Only report dismissals when analytics is enabled for the message
        var deleteIntent: PendingIntent? = null
        if (androidParameters.g("google.c.a.e")) {
            // The dismiss action travels as the wrapped_intent extra of a RECEIVE broadcast
            // limited to this package, so the app's own receiver gets it back.
            val dismissIntent = Intent("com.google.firebase.messaging.NOTIFICATION_DISMISS")
                .putExtras(androidParameters.s())
                .let { dismissIntent ->
                    Intent("com.google.android.c2dm.intent.RECEIVE").apply {
                        setPackage(context.packageName)
                        putExtra("wrapped_intent", dismissIntent)
                    }
                }
            deleteIntent =
                PendingIntent.getBroadcast(
                    context,
                    tg.e_2.a.incrementAndGet(),
                    dismissIntent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
        }
        if (deleteIntent != null) {
            builder.u.deleteIntent = deleteIntent
        }
        val colorString = androidParameters.n("gcm.n.color")
        // only set notification color if it was set explicitly, if not we don't set anything
        var notificationColor: Int? = null
        if (!TextUtils.isEmpty(colorString)) {
            try {
                notificationColor = Color.parseColor(colorString)
            } catch (e: IllegalArgumentException) {
                Log.w(
                    "FirebaseMessaging",
                    "Color is invalid: $colorString. Notification will use default color."
                )
            }
        }
        // fall back to the color resource referenced in the manifest
        if (notificationColor == null) {
            val colorId = metadata.getInt("com.google.firebase.messaging.default_notification_color", 0)
            if (colorId != 0) {
                try {
                    notificationColor =
                        context.getColor(colorId)
                } catch (e: Resources.NotFoundException) {
                    Log.w("FirebaseMessaging", "Cannot find the color resource referenced in AndroidManifest.")
                }
            }
        } // Else we already have a color to use
        if (notificationColor != null) {
            builder.q = notificationColor
        }
        val sticky = androidParameters.g("gcm.n.sticky")
        // Auto-cancel is on unless gcm.n.sticky is set.
        builder.c(Notification.FLAG_AUTO_CANCEL, !sticky)
        builder.o = androidParameters.g("gcm.n.local_only")
        val tag = androidParameters.n("gcm.n.ticker")
        if (tag != null) {
            builder.u.tickerText = l4.n_2.b(tag)
        }
        var notificationPriority = androidParameters.j("gcm.n.notification_priority")
        // For example, a priority of 3 is logged and dropped, so no priority is set and the
        // builder keeps its default.
        if (notificationPriority != null &&
            (
                notificationPriority < -2 ||
                    notificationPriority > 2
                )
        ) { // A priority outside the acceptable set of values is an error, so we won't set the
            // priority
            Log.w(
                "FirebaseMessaging",
                "notificationPriority is invalid $notificationPriority. Skipping setting notificationPriority."
            )
            notificationPriority = null
        } // Else priority is valid, so we will set it
        if (notificationPriority != null) {
            builder.j = notificationPriority
        }
        var visibility = androidParameters.j("gcm.n.visibility")

        // Only -1, 0 and 1 are accepted for visibility, and any other value leaves the builder's
        // visibility untouched.
        if (visibility != null &&
            (
                visibility < -1 ||
                    visibility > 1
                )
        ) { // Error. visibility outside the acceptable set of values. We won't set it
            Log.w(
                "NotificationParams",
                "visibility is invalid: $visibility. Skipping setting visibility."
            )
            visibility = null
        } // Else visibility is valid, so we will set it
        if (visibility != null) {
            builder.r = visibility
        }
        var notificationCount = androidParameters.j("gcm.n.notification_count")
        if (notificationCount != null && notificationCount < 0) { // We won't set the notification count if it's below zero, since that's
            // invalid
            Log.w(
                "FirebaseMessaging",
                "notificationCount is invalid: $notificationCount. Skipping setting notificationCount."
            )
            notificationCount = null
        } // Else notification count is valid, so we will set it
        if (notificationCount != null) {
            builder.i = notificationCount
        }
        val eventTime = androidParameters.n("gcm.n.event_time")
        var eventTimeMillis: Long? = null
        if (!TextUtils.isEmpty(eventTime)) {
            try {
                eventTimeMillis = eventTime!!.toLong()
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    ("Couldn't parse value of " +
                        p3.i_2.w("gcm.n.event_time") +
                        "(" +
                        eventTime +
                        ") into a long")
                )
            }
        }
        if (eventTimeMillis != null) {
            builder.k = true
            builder.u.`when` = eventTimeMillis // in millis
        }
        var vibrateTimings: LongArray? = null
        val vibrateTimingsJson = androidParameters.k("gcm.n.vibrate_timings")
        if (vibrateTimingsJson != null) {
            try {
                // An empty or one-element array is rejected. Each element is read with optLong,
                // which gives 0 for an entry that is not a number.
                if (vibrateTimingsJson.length() <= 1) {
                    throw JSONException("vibrateTimings have invalid length")
                }
                val len = vibrateTimingsJson.length()
                vibrateTimings = LongArray(len)
                for (i in 0 until len) {
                    vibrateTimings[i] = vibrateTimingsJson.optLong(i)
                }
            } catch (e: JSONException) {
                // if there is an error, we won't vibrate
                Log.w(
                    "NotificationParams",
                    "User defined vibrateTimings is invalid: $vibrateTimingsJson. Skipping setting vibrateTimings."
                )
                vibrateTimings = null
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "User defined vibrateTimings is invalid: $vibrateTimingsJson. Skipping setting vibrateTimings."
                )
                vibrateTimings = null
            }
        } // else vibrate timings won't be set, therefore vibration won't be enabled
        if (vibrateTimings != null) {
            builder.u.vibrate = vibrateTimings
        } // Else we won't set the vibration timings
        var lightSettings: IntArray? = null
        val lightSettingsJson = androidParameters.k("gcm.n.light_settings")
        if (lightSettingsJson != null) {
            // Light settings must be exactly [color string, on ms, off ms]. An unparsable color
            // string throws IllegalArgumentException, which the second catch turns into no lights.
            lightSettings = IntArray(3)
            try {
                if (lightSettingsJson.length() != 3) {
                    throw JSONException("lightSettings don't have all three fields")
                }

                // Check if we can parse the color
                val color = Color.parseColor(lightSettingsJson.optString(0))
                if (color == -16777216) {
                    throw IllegalArgumentException("Transparent color is invalid")
                }
                lightSettings[0] = color
                lightSettings[1] = lightSettingsJson.optInt(1)
                lightSettings[2] = lightSettingsJson.optInt(2)
            } catch (e: JSONException) {
                // If we have an invalid field, we won't show any lights
                Log.w(
                    "NotificationParams",
                    "LightSettings is invalid: $lightSettingsJson. Skipping setting LightSettings"
                )
                lightSettings = null
            } catch (e: IllegalArgumentException) {
                Log.w(
                    "NotificationParams",
                    "LightSettings is invalid: $lightSettingsJson. ${e.message}. Skipping setting LightSettings"
                )
                lightSettings = null
            }
        } // Else we won't set the light settings
        if (lightSettings != null) {
            val argb = lightSettings[0]
            val onMs = lightSettings[1]
            val offMs = lightSettings[2]
            val notification = builder.u
            notification.ledARGB = argb
            notification.ledOnMS = onMs
            notification.ledOffMS = offMs
            // The lights flag is set only when both times are nonzero. For example, ["#00FF00",
            // 1000, 0] stores the color and times but clears FLAG_SHOW_LIGHTS.
            notification.flags =
                if (onMs != 0 &&
                    offMs != 0
                ) {
                    notification.flags or Notification.FLAG_SHOW_LIGHTS
                } else {
                    notification.flags and
                        Notification.FLAG_SHOW_LIGHTS.inv()
                }
        } // Else we won't override the lights
        var defaults = 0

        // 1 = default sound, 2 = default vibration, 4 = default lights
        val defaultSound = androidParameters.g("gcm.n.default_sound")
        if (defaultSound) {
            defaults = defaults or 1
        }
        val defaultVibrateSettings =
            androidParameters.g("gcm.n.default_vibrate_timings")
        if (defaultVibrateSettings) {
            defaults = defaults or 2
        }
        val defaultLightSettings =
            androidParameters.g("gcm.n.default_light_settings")
        if (defaultLightSettings) {
            defaults = defaults or 4
        }
        // Assigning defaults replaces the whole field. Because the default-lights check runs after
        // the explicit light settings, it sets FLAG_SHOW_LIGHTS again even when those settings
        // cleared it.
        builder.u.defaults = defaults
        // Default lights also need the LED flag
        if ((defaults and 4) != 0) {
            builder.u.flags = builder.u.flags or Notification.FLAG_SHOW_LIGHTS
        }

        // notify always uses id 0, so a message that reuses a tag replaces the earlier
        // notification with that tag. A generated tag from uptime keeps untagged messages apart.
        var notificationTag = androidParameters.n("gcm.n.tag")
        if (TextUtils.isEmpty(notificationTag)) {
            // Generate a new tag and use it
            notificationTag = "FCM-Notification:" + SystemClock.uptimeMillis()
        } // Else we already have a tag, we will use it

        // Wait for the notification image, if there is one
        if (bitmap != null) {
            try {

                // The wait lasts at most 5 seconds. An interruption closes the download and sets
                // the thread's interrupt flag again, a timeout closes the download, and a failed
                // download is only logged; in every case the notification is still posted.
                val await =
                    Tasks.await(
                        Preconditions.checkNotNull(bitmap.p), 5, TimeUnit.SECONDS
                    ) as Bitmap?

                builder.d(await)

                val style =
                    l4.l(3)
                val icon: IconCompat?
                if (await == null) {
                    icon = null
                } else {
                    icon = IconCompat(1)
                    icon.b = await
                }
                style.c = icon
                style.d = null
                style.e = true
                builder.f(style)
            } catch (e: ExecutionException) {
                // There's an error while downloading the image.
                Log.w("FirebaseMessaging", "Failed to download image: " + e.cause)
            } catch (e: InterruptedException) {
                Log.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it")
                bitmap.close()
                Thread.currentThread().interrupt()
            } catch (e: TimeoutException) {
                Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it")
                bitmap.close()
            }
        }

        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Showing notification")
        }

        // Uses the service in second, the same object that was passed in as context.
        val notifyManager =
            (second as FirebaseMessagingService).getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notifyManager.notify(
            notificationTag,
            0,
            builder.a()
        )

        return true
    }

    override fun getSource(): zt.g0_2? {
        return second as zt.a0_2?
    }

    override fun getName(): String? {
        return first as String?
    }

    override fun h(): Boolean {
        return true
    }

    /**
     * Reuses the layout node in third. If its a0 flag is set, the flag is simply cleared.
     * Otherwise the chain from nodes.e is walked three times, calling z0, then B0, then v0 on
     * every entry whose A flag is set, and each pass finishes over the whole chain before the next
     * one starts.
     */
    override fun d() {
        val node = third as j0_2
        val nodes: d1_2 = node.R
        if (!node.G()) {
            // A node that is not attached only causes a message to be passed to o2.a_2.a, and the
            // reuse goes on.
            o2.a_2.a("onReuse is only expected on attached node")
        }
        val interopView: k0_2? = node.T
        if (interopView != null) {
            interopView.f(false)
        }
        node.F = false
        if (node.a0) {
            node.a0 = false
        } else {
            val head: r1.o_2? = nodes.e
            var current: r1.o_2? = head
            while (current != null) {
                if (current.A) {
                    current.z0()
                }
                current = current.r
            }
            current = head
            while (current != null) {
                if (current.A) {
                    current.B0()
                }
                current = current.r
            }
            current = head
            while (current != null) {
                if (current.A) {
                    current.v0()
                }
                current = current.r
            }
        }
        // The old id is kept because the owner's layout-node map and the autofill tracking are
        // keyed by it. The rect manager gets f(node) before the id changes and e(node) once
        // everything else is done.
        val oldId = node.e
        val owner: u1_2? = node.A
        if (owner != null) {
            val rectManager: a3.d_2? = (owner as s2.u_2).getRectManager()
            if (rectManager != null) {
                rectManager.f(node)
            }
        }
        // Reused nodes get a fresh id
        node.e = z2.o_2.a.addAndGet(1)
        val ownerAfterId: u1_2? = node.A
        if (ownerAfterId != null) {
            val ownerView = ownerAfterId as s2.u_2
            ownerView.getLayoutNodes_2().g(oldId)
            ownerView.getLayoutNodes_2().h(node.e, node)
        }
        // This walk goes from nodes.f along s and calls u0 on every entry, whatever its A flag.
        var tail: r1.o_2? = nodes.f
        while (tail != null) {
            tail.u0()
            tail = tail.s
        }
        nodes.e()
        if (nodes.d(8)) {
            node.E()
        }
        j0_2.U(node)
        val ownerForAutofill: u1_2? = node.A
        if (ownerForAutofill != null) {
            val autofillManager: s1.c_2? = (ownerForAutofill as s2.u_2).c0
            if (autofillManager != null) {
                val view: s2.u_2 = autofillManager.p
                val platformManager: p3.i_2 = autofillManager.c
                val trackedIds: w.f0_2 = autofillManager.u
                // An old id that was tracked is reported with false. The new id is tracked and
                // reported with true only when the node's config contains z2.u_2.r.
                if (trackedIds.e(oldId)) {
                    platformManager.p(view, oldId, false)
                }
                val config: z2.l? = node.w()
                if (config != null && config.c.a(z2.u_2.r)) {
                    trackedIds.b(node.e)
                    platformManager.p(view, node.e, true)
                }
            }
        }
        val ownerForRects: u1_2? = node.A
        if (ownerForRects != null) {
            val rectManager: a3.d_2? = (ownerForRects as s2.u_2).getRectManager()
            if (rectManager != null) {
                rectManager.e(node)
            }
        }
    }

    /**
     * These listener callbacks become queued tasks: f passes its first argument, j its second and
     * third, and r, a, s and l pass null.
     */
    override fun f(arg: Any?, arg2: String?) {
        enqueue(arrayOf(arg))
    }

    /**
     * e, g and b forward to the node in third, and b requires its argument to be a j0_2 or throws
     * ClassCastException.
     */
    override fun e(arg1: Int, direction: Int, arg2: Int) {
        (third as j0_2).J(arg1, direction, arg2)
    }

    override fun g(arg1: Int, arg2: Int) {
        (third as j0_2).P(arg1, arg2)
    }

    override fun b(arg1: Int, arg2: Any?) {
        val node = arg2 as j0_2
        (third as j0_2).A(arg1, node)
    }

    override fun m(arg1: Int, arg2: Any?) {
        val node = arg2 as j0_2
    }

    /**
     * Saves the current value in third onto the list in second before replacing it with arg. i
     * later sets third from b1.j_2.n applied to that list, and reset empties the list and puts the
     * root from first back.
     */
    override fun c(arg: Any?) {
        (second as ArrayList<Any?>).add(third)
        third = arg
    }

    /**
     * The latch is counted down only for origin "_ae", and only while u is waiting, which is the
     * only time third is non-null.
     */
    override fun q(bundle: Bundle?, origin: String?) {
        // Notify that an app exception has been recorded by the analytics listener
        val latch = third as CountDownLatch?
        if (latch != null && "_ae" == origin) {
            latch.countDown()
        }
    }

    /** Logs a custom event to Firebase Analytics with the specified bundle.  */
    override fun u(bundle: Bundle?) {
        // Holds the lock on second for the whole call, so concurrent calls run one at a time. The
        // latch is created before logging so that q can release it. The wait lasts at most 500 ms,
        // and third is cleared afterwards whether or not the callback arrived.
        synchronized(second!!) {
            val logger = pf.c_2.a
            logger.e(
                "Logging event _ae to Firebase Analytics with params $bundle"
            )
            this.third = CountDownLatch(1)
            (first as p3.i_2).u(bundle)
            logger.e("Awaiting app exception callback from Analytics...")
            try {
                if ((third as CountDownLatch).await(
                        500,
                        TimeUnit.MILLISECONDS
                    )
                ) {
                    logger.e("App exception callback received from Analytics listener.")
                } else {
                    logger.f(
                        "Timeout exceeded while awaiting app exception callback from Analytics listener.",
                        null
                    )
                }
            } catch (ie: InterruptedException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Interrupted while awaiting app exception callback from Analytics listener.",
                    null
                )
            }
            this.third = null
        }
    }

    override fun r(arg: String?, arg2: Exception?) {
        enqueue(null)
    }

    override fun a(arg: String?) {
        enqueue(null)
    }

    override fun s(arg: String?, arg2: fu.c_2?) {
        enqueue(null)
    }

    override fun l(arg: String?) {
        enqueue(null)
    }

    override fun j(arg1: String?, arg2: Int?, arg3: Any?) {
        enqueue(arrayOf(arg2, arg3))
    }

    override fun get(): Any? {
        // Types other than 6, 15, 17, 20, 22, 26 and 27 fall to the last provider branch. The
        // provider branches read their inputs again through get() on the slots every time they are
        // called.
        return when (type) {
            6 -> {
                // Value for the current thread, or the main value when on the main thread
                val threadId = l1.y_2.b()
                val value: Any?
                if (threadId == l1.b0_2.a) {
                    value = third
                } else {
                    val map = (first as AtomicReference<l1.a0_2>).get()
                    val index = map.a(threadId)
                    value = if (index >= 0) map.c[index] else null
                }
                value
            }

            15 -> oc.p_2(
                qn.d_2(10),
                ql.a_2(),
                (first as an.c_2).get() as tc.b_2,
                (second as yf.e_2).get() as a4.g_2,
                (third as uc.e_2).get() as uc.e_2
            )

            17 -> {
                val appContext = (first as ds.b_2).e as Context
                val blockingDispatcher = (second as rh.c_2).get() as CoroutineContext
                val sessionDataSerializer = (third as rh.c_2).get() as h0_2
                ph.o_2.b(
                    sessionDataSerializer,
                    b6.a_2(kotlin.jvm.internal.SignUpLambdaDispatcher(sessionDataSerializer, 15)),
                    CoroutineScope(blockingDispatcher),
                    gq.k_2(appContext, 5)
                )
            }

            20 -> {
                val holder = first as hm.d_2
                val gson = (second as an.b_2).get() as uh.k_2
                val useCase = (third as no.e_2).get() as km.a_2
                pm.f_2(holder.p as pm.d_2, k7.i_2(holder.e as Context, gson), useCase)
            }

            22 -> qp.o_2(
                (first as al.c0_2).get() as Application,
                (second as an.b_2).get() as fj.a_2,
                (third as p3.i_2).get() as l2_2
            )

            26 -> sh.p_2(
                (first as rh.c_2).get() as CoroutineContext,
                (second as rh.c_2).get() as e1_2,
                (third as rh.c_2).get() as a6.i_2
            )

            27 -> z0_2(
                (first as an.a_2).get() as Application,
                (second as p3.i_2).get() as l2_2,
                (third as no.e_2).get() as km.a_2
            )

            else -> tg.x_2(
                (first as qc.c_2).get() as Context,
                (second as qc.c_2).get() as vc.d_2,
                (third as qn.d_2).get() as uc.a_2,
                1
            )
        }
    }

    /**
     * Takes f(0L) from the object in third, keeps the result in second, and writes it into the
     * state value reached through first.
     */
    override fun n() {
        val value = (third as n0_2).f(0L)
        second = value
        ((first as p3.a_2).a.c as r2_2).value = value
    }

    override fun t(): zt.e0_2? {
        return third as zt.z_2?
    }

    /**
     * Calls y() on the owner of the node in first, and does nothing when the node has no owner.
     */
    override fun o() {
        val owner = (first as j0_2).A
        if (owner != null) {
            (owner as s2.u_2).y()
        }
    }

    override fun p(): Any? {
        return third
    }

    override fun i() {
        third = b1.j_2.n(second as ArrayList<Any?>)
    }

    /**
     * Builds a task from the target in second and the argument array, which may be null, and
     * appends it to the queue in third.
     */
    fun enqueue(args: Array<Any?>?) {
        val task = nu.a_2()

        System.currentTimeMillis()
        task.a = second as ou.c_2?

        task.b = args

        Thread.currentThread().name
        (third as Queue<Any?>).add(task)
    }

    /**
     * The thread matching l1.b0_2.a writes third without locking. Other threads lock second and
     * either update their entry in place or store the map returned by map.b(threadId, value).
     * Because get reads the AtomicReference without the lock, it sees either the old map or the
     * new one.
     */
    fun set(value: Any?) {
        val threadId = l1.y_2.b()
        if (threadId == l1.b0_2.a) {
            third = value
            return
        }
        synchronized(second!!) {
            val map = (first as AtomicReference<l1.a0_2>).get()
            val index = map.a(threadId)
            if (index >= 0) {
                map.c[index] = value
                return
            }
            (first as AtomicReference<l1.a0_2>).set(map.b(threadId, value))
        }
    }

    /**
     * Increments the counter in first unless the flag in second is set, and returns whether it
     * did.
     */
    fun tryAcquire(): Boolean {
        var acquired = false
        synchronized(this) {
            if (!(second as AtomicBoolean).get()) {
                (first as AtomicInteger).incrementAndGet()
                acquired = true
            }
        }
        return acquired
    }

    /**
     * Decrements first and throws when the count drops below zero. For example, one tryAcquire
     * followed by two unblock2 calls throws on the second call and leaves the count at -1.
     */
    fun unblock2() {
        synchronized(this) {
            (first as AtomicInteger).decrementAndGet()
            if ((first as AtomicInteger).get() < 0) {
                throw IllegalStateException("Unbalanced call to unblock() detected.")
            }
        }
    }

    /**
     * first, the backendName, and third, the priority, are required, while second may be null.
     * With both missing, the message is "Missing required properties: backendName priority".
     */
    fun build(): oc.i_2 {
        var str = ""
        if ((first as String?) == null) {
            str += " backendName"
        }
        if ((third as lc.d_2?) == null) {
            str += " priority"
        }
        if (!str.isEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        return oc.i_2(
            first as String?,
            second as ByteArray?,
            third as lc.d_2?
        )
    }

    /**
     * The request is built from the current id, spec and tags before the checks run. An expedited
     * spec, where q is true, is rejected when it has any of the checked constraints or a delay g
     * above 0.
     */
    fun buildWorkRequest(): ra.x_2 {
        val id = first as UUID
        val spec = second as za.p_2
        val tags = third as Set<String>
        val request = ra.x_2(id, spec, tags)
        val constraints = (second as za.p_2).j
        val hasUnsupportedConstraints = constraints.b() || constraints.e || constraints.c || constraints.d
        val current = second as za.p_2
        if (current.q) {
            if (hasUnsupportedConstraints) {
                throw IllegalArgumentException("Expedited jobs only support network and storage constraints")
            }
            if (current.g > 0L) {
                throw IllegalArgumentException("Expedited jobs cannot be delayed")
            }
        }
        // Trace tag defaults to the simple worker class name, at most 127 characters
        val traceTag = current.x
        if (traceTag == null) {
            // With no trace tag, the text after the last dot of the worker class name is used. For
            // example, "a.b.SyncWorker" gives "SyncWorker", and a tag longer than 127 characters
            // is cut to its first 127.
            val parts = current.c.split(".")
            val simpleName = if (parts.size == 1) parts[0] else parts.last()
            current.x = if (simpleName.length > 127) simpleName.take(127) else simpleName
        } else if (traceTag.length > 127) {
            (second as za.p_2).x = traceTag.take(127)
        }
        // Give the builder a fresh id and a copy of the spec for the next request
        val newUuid = UUID.randomUUID()
        first = newUuid
        val newId = newUuid.toString()
        val other = second as za.p_2
        second = za.p_2(
            newId, other.b, other.c, other.d, ra.h_2(other.e), ra.h_2(other.f), other.g, other.h, other.i,
            ra.d_2(other.j), other.k, other.l, other.m, other.n, other.o, other.p, other.q, other.r, other.s,
            other.u, other.v, other.w, other.x, other.y, 524288
        )
        return request
    }

    /**
     * A null name throws NullPointerException("Null backendName") and leaves first unchanged.
     */
    fun setBackendName(arg: String?) {
        if (arg == null) {
            throw NullPointerException("Null backendName")
        }
        first = arg
    }

    fun reset() {
        (second as ArrayList<*>).clear()

        third = first

        (first as j0_2).O()
    }

    /**
     * Removes the function in third from the list kept under the key in second in the map in
     * first. The list is written back only when it still has entries.
     */
    fun removeListener() {
        val map = first as p0_2
        val arg = second as String?
        val arg2 = map.j(arg) as MutableList<Any?>?
        arg2?.remove(third as Function0<*>?)

        if (arg2 != null && !arg2.isEmpty()) {
            map.l(arg, arg2)
        }
    }

    /**
     * Actions 0 and 1 do nothing and return false. Actions 2 through 7 first call
     * getKeyboardActions, which throws when second is unset. Action 6 calls g(1, true) and action
     * 5 calls g(2, true) on the focus manager, and action 7 calls a() on the input session in
     * first when there is one. Any action outside 0 to 7, such as 9, throws IllegalStateException.
     */
    fun handleImeAction(action: Int): Boolean {
        when (action) {
            1, 0 -> {}

            7, 6, 5, 3, 4, 2 -> getKeyboardActions()

            else -> throw IllegalStateException("invalid ImeAction")
        }
        if (action == 6) {
            val focusManager = third as w1.l?
                ?: throw UninitializedPropertyAccessException("lateinit property focusManager has not been initialized")
            (focusManager as w1.o_2).g(1, true)
            return true
        }
        if (action == 5) {
            val focusManager = third as w1.l?
                ?: throw UninitializedPropertyAccessException("lateinit property focusManager has not been initialized")
            (focusManager as w1.o_2).g(2, true)
            return true
        }
        if (action == 7) {
            val inputSession = first as i2_2?
            if (inputSession != null) {
                (inputSession as k1_2).a()
                return true
            }
        }
        return false
    }

    /**
     * Closes the previous controller, builds a new one for arg, and adds every codec in the set
     * back to it. Codecs that the new controller rejects are removed from the set.
     */
    fun rebuildLoudnessController(arg: Int) {
        (third as LoudnessCodecController?)?.close()

        third = null
        val controller = d3.i_2.a(
            arg, k7.j_2(this)
        )

        third = controller
        val it = (first as HashSet<MediaCodec>).iterator()

        while (it.hasNext()) {
            val mediaCodec = it.next()
            if (!controller.addMediaCodec(mediaCodec)) {
                it.remove()
            }
        }
    }

    fun removeMediaCodec(mediaCodec: MediaCodec) {
        // The controller is told only when the codec was actually in the set, and a null
        // controller is skipped.
        if ((first as HashSet<MediaCodec>).remove(mediaCodec)) {
            (third as LoudnessCodecController?)?.removeMediaCodec(mediaCodec)
        }
    }

    /**
     * Ordinal 0 adds the node to first and third, and ordinal 1 adds it to second and third.
     * Ordinals 2 and 3 add it only to third when node.u is non-null, and otherwise to first for
     * ordinal 2 or to second for ordinal 3.
     */
    fun dispatchInvalidation(layoutNode: j0_2, kind: r2.v_2) {
        val relayoutNodes = first as p3.i_2
        val layoutNodes = second as p3.i_2
        val layoutLookaheadRelayoutNodes = third as p3.i_2
        when (kind.ordinal) {
            0 -> {
                relayoutNodes.e(layoutNode)
                layoutLookaheadRelayoutNodes.e(layoutNode)
            }

            1 -> {
                layoutNodes.e(layoutNode)
                layoutLookaheadRelayoutNodes.e(layoutNode)
            }

            2 -> {
                if (layoutNode.u != null) layoutLookaheadRelayoutNodes.e(layoutNode) else relayoutNodes.e(layoutNode)
            }

            3 -> {
                if (layoutNode.u != null) {
                    layoutLookaheadRelayoutNodes.e(layoutNode)
                } else {
                    layoutNodes.e(layoutNode)
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The flag is ignored, and all three slots stay null.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(first: Any?, type: Int) {
        this.type = type
        this.first = first
    }

    constructor(first: Any?, second: Any?, third: Any?, type: Int) {
        this.type = type
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(context: Context, binding: p6_2, onTapLogout: gp.a_2) {
        this.type = 4
        this.first = context
        this.second = binding
        this.third = onTapLogout
        ProfileEntity()
    }

    /**
     * Type 18 caches the state's current value in second and builds the object in third from the
     * state's spec and converter, using c() from the state's config twice for the start and end
     * values.
     */
    constructor(state: p3.a_2) {
        this.type = 18
        this.first = state
        val startValue = state.c.c()
        val endValue = state.c.c()
        second = (state.a.c as r2_2).value
        val spec = state.b
        val config = state.c
        val converter: u0_2 = config.a
        val vector = converter.b.invoke(config.d.p)
        third = n0_2(spec, converter, startValue, endValue, converter.a.invoke(vector) as z.o_2)
    }

    constructor(source: tg.s_2) {
        this.type = 10
        this.first = source
        second = b2_2.c(source.q as au.g_2)
        third = b2_2.b(source.r as au.f_2)
    }

    /**
     * Type 7 starts with a counter of 0 and both flags false. The close action is not stored.
     */
    constructor(closeAction: b0.n0_2) {
        this.type = 7
        first = AtomicInteger(0)
        second = AtomicBoolean(false)
        third = AtomicBoolean(false)
    }

    /**
     * Type 25 starts with a random id, a spec for the worker class name, and a tag set that holds
     * that class name.
     */
    constructor(workerClass: Class<*>) {
        this.type = 25
        val uuid = UUID.randomUUID()
        first = uuid
        val id = (first as UUID).toString()
        val name = workerClass.name
        second = za.p_2(
            id, null, name, null, null, null, 0L, 0L, 0L, null, 0, null, 0L, 0L, 0L, 0L, false, null, 0, 0L,
            0, 0, null, null, 33554426
        )
        third = mutableSetOf(workerClass.name)
    }

    /**
     * Type 3 holds a codec set and a handler, type 6 holds the per-thread map and its lock object,
     * and type 23 holds the three invalidation collections. Any other type gets three
     * WeakHashMaps.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            3 -> {
                val handler = k7.k_2.c
                first = HashSet<MediaCodec>()
                second = handler
            }

            6 -> {
                first = AtomicReference(l1.y_2.b)
                second = Any()
            }

            23 -> {
                first = p3.i_2(11)
                second = p3.i_2(11)
                third = p3.i_2(11)
            }

            else -> {
                first = WeakHashMap<Any, Any>()
                second = WeakHashMap<Any, Any>()
                third = WeakHashMap<Any, Any>()
            }
        }
    }

    /**
     * Type 19 keeps the logger in first and a lock object in second. third stays null except while
     * u is waiting.
     */
    constructor(eventLogger: p3.i_2?) {
        this.type = 19
        val unit = TimeUnit.MILLISECONDS
        second = Any()
        first = eventLogger
    }

    /**
     * Type 29 holds the executor, the service and the message parameters, which is the layout
     * showNotification and finishShowing cast to.
     */
    constructor(service: FirebaseMessagingService?, params: p3.i_2?, executor: ExecutorService?) {
        this.type = 29
        first = executor
        second = service
        third = params
    }

    constructor(context: Context?, locationManager: LocationManager?) {
        this.type = 0
        third = c0_2()
        first = context
        second = locationManager
    }

    /**
     * Type 1 keeps source.c in third, the object isFullyAttached compares by identity with the
     * value of the source in first.
     */
    constructor(source: g3.s_2, parent: ServiceHolder?) {
        this.type = 1
        first = source
        second = parent
        third = source.c
    }

    /**
     * Type 24 starts with the root both in first and as the current value in third, and an empty
     * list in second.
     */
    constructor(root: j0_2?) {
        this.type = 24
        first = root
        second = ArrayList<Any?>()
        third = root
    }

    constructor(config: lr.e_2?) {
        this.type = 8
        third = config
    }

    /**
     * Type 13 holds the callback interface, the lock and the per-activity layout map that
     * onLayoutChanged uses.
     */
    constructor(callbackInterface: no.e_2) {
        this.type = 13
        first = callbackInterface
        second = ReentrantLock()
        third = WeakHashMap<Activity, la.h_2>()
    }

    companion object {
        @JvmField
        var instance: ServiceHolder? = null
    }
}
