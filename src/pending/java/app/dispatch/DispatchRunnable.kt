/*
 * Packs many unrelated deferred actions into one Runnable. The kind fixed at construction picks a
 * branch in run, which casts the untyped target and payload to the types that branch expects. The
 * branches cancel work by id, work out the active network type for a NetworkTypeMonitor, queue and
 * drain tasks, post transformed values to a handler, release a wake lock on its own thread,
 * forward calls to Facebook SDK helpers, and set up a media session player or deliver a custom
 * command result. Kind 7 builds and starts a kind 8 instance. A wrong target or payload type fails
 * with ClassCastException when run is called, not at construction.
 */
package app.dispatch

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.os.RemoteException
import android.os.ResultReceiver
import android.telephony.TelephonyManager
import android.view.View
import androidx.appcompat.widget.y_2
import app.billing.ValueTransform
import app.codec.CountdownTask
import app.codec.Logger
import app.codec.NetworkChangeReceiver
import app.codec.NetworkTelephonyCallback
import app.codec.NetworkTypeMonitor
import app.codec.PostedTask
import app.media.ComponentHolder
import app.result.WorkManagerImpl
import app.ui.listener.DatabaseConfiguration
import app.ui.listener.PremiumLpEvent
import app.user.ContinuationRunner
import app.user.ControllerInfo
import app.user.MediaSessionImpl
import app.user.PlayerInfo
import app.user.PlayerWrapper
import app.user.SessionResult
import app.user.SessionUpdate
import app.util.DialogHelper
import captions.TextCues
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.ProgressOutputStream
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.SessionEventsState
import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.appevents.codeless.`ViewIndexer$schedule$indexingTask$1`
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV8Plus
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.internal.FetchedAppSettings
import com.facebook.login.widget.LoginButton
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.o_2
import com.google.common.util.concurrent.q0_2
import com.google.common.util.concurrent.c0_2
import com.google.firebase.perf.metrics.AppStartTrace
import mediacore.AudioSettings
import mediacore.GroupState
import mediacore.TrackInfo
import perf.AppProcessState
import perf.MetricMessage
import perf.QualityPointViewHolder
import playback.BackgroundThread
import playback.SessionCompatImpl
import storage.DataStore
import java.util.ArrayDeque
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Target and payload are nullable and untyped, and each kind decides which types they must hold.
 * Any kind outside 0 to 28 runs the custom-command result branch.
 */
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Builds a kind 24 instance: the future becomes the target and the input the payload, so run
     * calls j on the future with that input. The index argument is not stored.
     */
    constructor(future: o_2?, index: Int, input: ListenableFuture<*>?) : this(future, input, 24)

    /**
     * Builds a kind 27 instance, whose run just executes the given runnable. The controller
     * argument is not stored.
     */
    constructor(session: MediaSessionImpl?, controller: ControllerInfo?, runnable: Runnable?) : this(session, runnable, 27)

    override fun run() {
        when (this.kind) {
            0 -> {
                val workManager = this.target as WorkManagerImpl
                // Kind 0 turns the payload UUID into its string form, and that string is the id
                // FeedViewModel.cancelWork receives.
                val workId = (this.payload as UUID).toString()
                FeedViewModel.cancelWork(workManager, workId)
            }
            1 -> {
                val appStartTrace = this.target as AppStartTrace
                val event = this.payload as QualityPointViewHolder
                // Kind 1 hands the event's metric message to the trace's e field, with
                // FOREGROUND_BACKGROUND as the process state.
                appStartTrace.e.c(event.g() as MetricMessage, AppProcessState.FOREGROUND_BACKGROUND)
            }
            2 -> {
                val event = this.target as PremiumLpEvent
                val task = this.payload as Runnable
                // Kind 2 appends the task to the event's ArrayDeque and calls drain only once it
                // is queued. If offer reports failure, an IllegalStateException is thrown and
                // nothing drains.
                if ((event.delegate as ArrayDeque<Runnable>).offer(task)) {
                    event.drain()
                } else {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
            }
            3 -> {
                val holder = this.target as y_2
                val transform = this.payload as ValueTransform
                // Kind 3 applies the transform to the holder's current g and stores the result
                // before any posting. So g holds the new value even when the handler thread has
                // died and nothing is posted.
                holder.g = transform.apply(holder.g)
                val updated = holder.g
                val task = PostedTask(1, holder, updated)
                val countdownTask = holder.d as CountdownTask
                // Only post while the handler's thread is still running
                if (countdownTask.handler.looper.thread.isAlive) {
                    countdownTask.post(task)
                }
            }
            4 -> {
                val monitor = this.target as NetworkTypeMonitor
                val context2 = this.payload as Context
                val intentFilter = IntentFilter()
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                // Kind 4 registers a new NetworkChangeReceiver for the monitor so that
                // connectivity broadcasts reach it. This branch does not unregister it.
                context2.registerReceiver(NetworkChangeReceiver(monitor, 0), intentFilter)
            }
            5 -> {
                val receiver = this.target as NetworkChangeReceiver
                val context3 = this.payload as Context
                val monitor = receiver.monitor as NetworkTypeMonitor
                // Kind 5 maps the active connection to a code. It gives 0 without a
                // ConnectivityManager or when the lookup throws SecurityException, and 1 when
                // disconnected. It gives 2 for Wi-Fi, 5 for WiMAX, 7 for Ethernet and 8 for other
                // non-mobile types, while mobile types get a code from their subtype.
                val connectivityManager = context3.getSystemService("connectivity") as ConnectivityManager?
                // Network type code of the active connection; stays 0 when it cannot be read
                val ordinal: Int
                if (connectivityManager != null) {
                    var activeNetworkInfo: NetworkInfo? = null
                    var lookupFailed = false
                    try {
                        activeNetworkInfo = connectivityManager.activeNetworkInfo
                    } catch (e: SecurityException) {
                        lookupFailed = true
                    }
                    if (lookupFailed) {
                        ordinal = 0
                    } else if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                        ordinal = 1
                    } else {
                        val type = activeNetworkInfo.type
                        // These are ConnectivityManager type constants: 1 is TYPE_WIFI, 6
                        // TYPE_WIMAX, 9 TYPE_ETHERNET, and 0, 4 and 5 are TYPE_MOBILE,
                        // TYPE_MOBILE_DUN and TYPE_MOBILE_HIPRI.
                        if (type == 1) {
                            ordinal = 2
                        } else if (type == 6) {
                            ordinal = 5
                        } else if (type == 9) {
                            ordinal = 7
                        } else if (type != 0 && type != 4 && type != 5) {
                            ordinal = 8
                        } else {
                            // Mobile connections are classified by their subtype
                            ordinal = when (activeNetworkInfo.subtype) {
                                // Subtypes are TelephonyManager network types. For example,
                                // subtype 13 (LTE) yields 5, the same code WiMAX gets, and 18
                                // (IWLAN) yields 2, like Wi-Fi.
                                1, 2 -> 3
                                3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                                13 -> 5
                                18 -> 2
                                // Subtype 20 (NR) yields 9 only from API 29, where that constant
                                // exists; on older versions it yields 0.
                                20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
                                else -> 6
                            }
                        }
                    }
                } else {
                    ordinal = 0
                }
                // On API 31 and above, a code of 5 is not passed on directly. A
                // NetworkTelephonyCallback for the monitor is registered on the monitor's executor
                // and then unregistered at once, and 5 is sent only if either call throws a
                // RuntimeException.
                if (Build.VERSION.SDK_INT >= 31 && ordinal == 5) {
                    try {
                        val systemService = context3.getSystemService("phone") as TelephonyManager
                        val callback = NetworkTelephonyCallback(monitor)
                        systemService.registerTelephonyCallback(monitor.executor as Executor, callback)
                        systemService.unregisterTelephonyCallback(callback)
                    } catch (e: RuntimeException) {
                        monitor.updateNetworkType(5)
                    }
                } else {
                    // Every other case, including 5 below API 31, updates the monitor with the
                    // computed code straight away.
                    monitor.updateNetworkType(ordinal)
                }
            }
            6 -> {
                val future = this.target as q0_2
                val input = this.payload as ListenableFuture<*>?
                if (future.isCancelled()) {
                    input!!.cancel(false)
                }
            }
            7 -> {
                val configuration = this.target as DatabaseConfiguration
                val atomicBoolean = this.payload as AtomicBoolean?
                val threadVar = configuration.backgroundThread as BackgroundThread
                // Kind 7 starts the wake-lock thread only while the flag is set. That thread
                // shares the same AtomicBoolean and background thread object.
                if (atomicBoolean!!.get()) {
                    Thread(
                        DispatchRunnable(
                            threadVar,
                            atomicBoolean,
                            8
                        ), "ExoPlayer:WakeLockManager").start()
                }
            }
            8 -> {
                val threadVar = this.target as BackgroundThread
                val atomicBoolean = this.payload as AtomicBoolean?
                synchronized(threadVar) {
                    if (atomicBoolean!!.get()) {
                        val wakeLock = threadVar.wakeLock as PowerManager.WakeLock?
                        wakeLock?.release()
                    }
                }
            }
            9 -> {
                // Kinds 9 to 23 only forward target and payload, cast to the types shown, to
                // static SDK helpers. Most pass them in that order, but kind 17 passes the bundle
                // before the string.
                MetadataViewObserver.a(
                    this.target as View?,
                    this.payload as MetadataViewObserver?
                )
            }
            10 -> AccessTokenManager.e(
                this.target as AccessTokenManager?,
                this.payload as AccessToken.AccessTokenRefreshCallback?
            )
            11 -> FacebookSdk.d(
                this.target as Context?,
                this.payload as String?
            )
            12 -> GraphRequest.Companion.a(
                this.target as ArrayList<*>?,
                this.payload as GraphRequestBatch?
            )
            13 -> ProgressOutputStream.h(
                this.target as GraphRequestBatch.OnProgressCallback?,
                this.payload as ProgressOutputStream?
            )
            14 -> AppEventQueue.d(
                this.target as AccessTokenAppIdPair?,
                this.payload as AppEvent?
            )
            15 -> AppEventQueue.a(
                this.target as AccessTokenAppIdPair?,
                this.payload as SessionEventsState?
            )
            16 -> AppEventsLoggerImpl.Companion.b(
                this.target as Context?,
                this.payload as AppEventsLoggerImpl?
            )
            17 -> {
                val str = this.target as String?
                val bundle = this.payload as Bundle?
                CodelessLoggingEventListener.a(bundle, str)
            }
            18 -> ViewIndexer.b(
                this.target as ViewIndexer?,
                this.payload as `ViewIndexer$schedule$indexingTask$1`?
            )
            19 -> ViewIndexer.a(this.target as String?, this.payload as ViewIndexer?)
            20 -> InAppPurchaseBillingClientWrapperV8Plus.e(
                this.target as InAppPurchaseBillingClientWrapperV8Plus.PurchaseQueryResultCallback?,
                this.payload as InAppPurchaseUtils.IAPProductType?
            )
            21 -> Task.Companion.b(
                this.target as ScheduledFuture<*>?,
                this.payload as TaskCompletionSource<*>?
            )
            22 -> LoginButton.b(
                this.target as LoginButton?,
                this.payload as FetchedAppSettings?
            )
            23 -> LoginButton.c(
                this.target as String?,
                this.payload as LoginButton?
            )
            // Kinds 24 to 26 call one method on the target with the payload, passing a null
            // payload through as is.
            24 -> (this.target as o_2).j(this.payload as ListenableFuture<*>?)
            25 -> (this.target as o_2).g(this.payload as DataStore?)
            26 -> (this.target as ComponentHolder).handle(this.payload as SessionUpdate?)
            27 -> {
                val session = this.target as MediaSessionImpl
                val runnable = this.payload as Runnable
                // Kind 27 runs the payload on the calling thread. The session cast still throws if
                // the target is not a MediaSessionImpl.
                runnable.run()
            }
            28 -> {
                val session = this.target as MediaSessionImpl
                val player = this.payload as PlayerWrapper
                val controller = session.legacyStub
                // Kind 28 stores the player in the session. It then adds a ContinuationRunner to
                // the player as a listener and keeps that same listener as the session's
                // playerListener.
                session.player = player
                val listener = ContinuationRunner(session, player)
                player.addListener(listener)
                session.playerListener = listener
                // A RemoteException from the legacy controller callback is logged and swallowed,
                // so the media session is still activated and the player info still built.
                try {
                    controller.controllerCallback.onPlayerChanged(0, player)
                } catch (e: RemoteException) {
                    Logger.error("MediaSessionImpl", "Exception in using media1 API", e)
                }
                (controller.sessionCompat.impl as SessionCompatImpl).mediaSession.setActive(true)
                // Builds the first PlayerInfo snapshot from the player. Each value behind a
                // command the player lacks falls back to a default, such as volume 1f without
                // command 22, or device volume 0 and muted false without command 23.
                session.playerInfo = PlayerInfo(
                    player.getPlayerError(),
                    0,
                    player.getSessionPositionInfo(),
                    player.getPositionInfo(),
                    player.getPositionInfo(),
                    0,
                    player.getPlaybackParameters(),
                    player.getRepeatMode(),
                    player.getShuffleModeEnabled(),
                    player.getVideoSize(),
                    player.getTimeline(),
                    0,
                    if (player.isCommandAvailable(18)) player.getGroupState() else GroupState.EMPTY,
                    if (player.isCommandAvailable(22)) player.getVolume() else 1f,
                    1f,
                    if (player.isCommandAvailable(21)) player.getAudioSettings() else AudioSettings.DEFAULT,
                    0,
                    if (player.isCommandAvailable(28)) player.getTextCues() else TextCues.EMPTY,
                    player.getDeviceInfo(),
                    if (player.isCommandAvailable(23)) player.getDeviceVolume() else 0,
                    player.isCommandAvailable(23) && player.isDeviceMuted(),
                    player.getPlayWhenReady(),
                    1,
                    player.getPlaybackSuppressionReason(),
                    player.getPlaybackState(),
                    player.isPlaying,
                    player.isLoading(),
                    player.getMediaMetadata(),
                    player.getSeekBackIncrement(),
                    player.getSeekForwardIncrement(),
                    player.getMaxSeekToPreviousPosition(),
                    if (player.isCommandAvailable(30)) player.getTrackInfo() else TrackInfo.DEFAULT,
                    player.getTrackSelectionParameters()
                )
                session.updateCommands(player.getAvailableCommands())
            }
            else -> {
                val future = this.target as c0_2
                val resultReceiver = this.payload as ResultReceiver?
                val result = try {
                    // The default branch reads the future's c value as a SessionResult. A null
                    // value is checked by DialogHelper.checkNotNull before the non-null assertion.
                    val value = future.c as SessionResult?
                    DialogHelper.checkNotNull(value, "SessionResult must not be null")
                    value!!
                } catch (e: CancellationException) {
                    Logger.warn(
                        "MediaSessionLegacyStub",
                        "Custom command cancelled",
                        e
                    )
                    // Cancellation maps to a SessionResult with code 1, while execution failure
                    // and interruption both map to -1.
                    SessionResult(1)
                } catch (e: ExecutionException) {
                    Logger.warn(
                        "MediaSessionLegacyStub",
                        "Custom command failed",
                        e
                    )
                    SessionResult(-1)
                } catch (e: InterruptedException) {
                    Logger.warn(
                        "MediaSessionLegacyStub",
                        "Custom command failed",
                        e
                    )
                    SessionResult(-1)
                }
                // The result's code and extras go to the receiver. A null receiver throws here,
                // after the result has been worked out.
                resultReceiver!!.send(result.resultCode, result.extras)
            }
        }
    }
}
