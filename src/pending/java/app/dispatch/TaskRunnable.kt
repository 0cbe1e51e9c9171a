/*
 * Defers one of many small actions behind a single Runnable: the constructor stores an untyped
 * target, an untyped argument and an integer selector, and run() switches on the selector, casting
 * target and arg to the types that branch expects. A caller must pair each selector with matching
 * objects, or the cast throws ClassCastException when the task runs rather than when it is built.
 * Some branches schedule further work: selector 19 registers a SwitchReceiver, selector 22 starts
 * a thread that runs this class again with selector 23, and selector 6 submits a SwitchRunnable.
 * Any selector outside 0 to 28 falls into the final branch, which delivers a session command
 * result.
 */
package app.dispatch

import android.app.job.JobParameters
import android.content.Context
import android.content.IntentFilter
import android.graphics.Typeface
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager
import android.os.RemoteException
import android.os.ResultReceiver
import android.telephony.TelephonyManager
import android.util.LongSparseArray
import androidx.appcompat.widget.z_2
import androidx.lifecycle.m1_2
import androidx.lifecycle.s_2
import audio.AudioHolder
import binding.BindingHolder
import checks.Checks
import collection.ItemStore
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import compat.CompatSessionHolder
import constraint.Subscription
import controller.CommandRelay
import crash.CrashReporter
import crash.FlagRecorder
import delivery.DeliveryContext
import delivery.DeliveryRuntime
import failure.RequestFailure
import failure.ResponseFailure
import flow.EventSink
import function.Transform
import futures.BaseFuture
import futures.Cancelled
import futures.ChainedFuture
import futures.ImmediateFuture
import futures.PendingFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicMarkableReference
import kotlin.jvm.internal.Ref
import media.AudioSettings
import media.MetadataInfo
import media.TrackInfo
import metadata.MetadataHolder
import model.StateSnapshot
import perf.PerfPreferences
import playback.DisplayInfoCallback
import playback.HandlerWrapper
import playback.Logger
import playback.NetworkTypeObserver
import playback.Signal
import playback.SwitchTask
import power.WakeLockController
import priority.Priority
import receiver.SwitchReceiver
import relay.EventRelay
import reports.ReportSender
import request.RequestDispatcher
import response.Response
import session.CommandInfo
import session.CommandResult
import session.LegacyStub
import session.PlayerInfo
import session.PlayerListener
import session.PlayerWrapper
import session.SessionHandle
import session.SessionImpl
import snapshot.ConstraintSnapshot
import state.StateEvent
import state.StateListener
import state.StateTracker
import status.ConstraintStatus
import status.Met
import status.NotMet
import store.MetadataStore
import store.Strings
import tasks.SwitchRunnable
import text.Captions
import token.TokenSource
import ui.ComponentHolder
import ui.LifecycleAttachment
import util.SparseArrays
import worker.WorkerGroup

/**
 * The arg value may be null only for the branches that cast it to a nullable type, which are
 * selectors 6 and 17.
 */
public class TaskRunnable public constructor(
	@JvmField public val target: Any?,
	@JvmField public val arg: Any?,
	@JvmField public val task: Int
) : Runnable {

	/**
	 * The handle is not stored; the session becomes the target and the runnable becomes arg, so
	 * selector 27 runs that runnable and ignores the session.
	 */
	public constructor(session: SessionImpl, handle: SessionHandle, runnable: Runnable) : this(session, runnable, 27)

	@Suppress("UNCHECKED_CAST")
	public override fun run() : Unit {
		when (task) {
			0 -> {
				(target as FontLoadCallback).onTypefaceLoaded(arg as Typeface)
			}
			1 -> {
				// Selectors 1 to 4 all report to the same dispatcher callback, with one success
				// shape and three failure shapes; selector 2 passes on the exception held inside
				// an ObjectRef.
				val dispatcher = target as RequestDispatcher
				val response = arg as Response
				dispatcher.callback.onResult(response)
			}
			2 -> {
				val dispatcher = target as RequestDispatcher
				val exception = arg as Ref.ObjectRef<Exception>
				dispatcher.callback.onError(exception.element)
			}
			3 -> {
				val dispatcher = target as RequestDispatcher
				val failure = arg as RequestFailure
				dispatcher.callback.onError(failure)
			}
			4 -> {
				val dispatcher = target as RequestDispatcher
				val failure = arg as ResponseFailure
				dispatcher.callback.onError(failure)
			}
			5 -> {
				(target as FlagRecorder).record(arg as String, false)
			}
			6 -> {
				val reporter = target as CrashReporter
				val userId = arg as String?
				val metadata: MetadataHolder = reporter.controller.userMetadata
				// The value is cut to at most 1024 before it is compared, so an over-long
				// identifier that matches the stored one after cutting counts as unchanged.
				val sanitized = Strings.truncate(1024, userId)
				val reference = metadata.reference as AtomicMarkableReference<String?>
				// The read, compare and set happen under one lock so two callers cannot both see a
				// change; the early return leaves run() entirely, so no background write is
				// submitted.
				synchronized(reference) {
					val current = (metadata.reference as AtomicMarkableReference<String?>).reference
					// Nothing to do when the stored value is unchanged
					if (sanitized == current) {
						return
					}
					(metadata.reference as AtomicMarkableReference<String?>).set(sanitized, true)
				}
				(metadata.workers as WorkerGroup).background.submit(SwitchRunnable(metadata, 13))
			}
			7 -> {
				val tracker = target as StateTracker
				val snapshot = arg as StateSnapshot
				val listeners: ArrayList<StateListener>
				// The listeners are copied under the lock and called outside it, so a listener
				// that adds or removes listeners, or takes the same lock, does not disturb the
				// loop.
				synchronized(tracker.lock) {
					listeners = ArrayList(tracker.listeners)
				}
				for (listener in listeners) {
					listener.onStateChanged(snapshot, false)
				}
			}
			8 -> {
				val messaging = target as FirebaseMessaging
				val completion = arg as TaskCompletionSource<Any?>
				// Any exception is moved into the completion source, so the task it backs finishes
				// with either a result or a failure.
				try {
					completion.setResult(messaging.a())
				} catch (e: Exception) {
					completion.setException(e)
				}
			}
			9 -> {
				val source = target as TokenSource
				val completion = arg as TaskCompletionSource<Any?>
				try {
					completion.setResult(source.fetch())
				} catch (e: Exception) {
					completion.setException(e)
				}
			}
			10 -> {
				val attachment = target as LifecycleAttachment
				val lifecycle = arg as s_2
				// A detached attachment is left alone; otherwise the lifecycle is stored before it
				// is passed the attachment.
				if (!attachment.detached) {
					attachment.lifecycle = lifecycle
					lifecycle.a(attachment)
				}
			}
			11 -> {
				val relay = target as EventRelay
				val event = arg as StateEvent
				(relay.sink as EventSink).emit(event, 3)
			}
			12 -> {
				val holder = target as MetadataHolder
				val list = arg as List<*>
				(holder.store as MetadataStore).writeList(holder.key as String, list)
			}
			13 -> {
				SparseArrays.restore(target as ItemStore, arg as LongSparseArray<*>)
			}
			14 -> {
				val service = target as JobInfoSchedulerService
				val params = arg as JobParameters
				service.jobFinished(params, false)
			}
			15 -> {
				val context = target as Context
				val signal = arg as Signal
				// The audio manager is stored in the shared holder before the signal is opened, so
				// anything waiting on the signal can read it afterwards.
				AudioHolder.audioManager = context.getSystemService("audio") as AudioManager?
				signal.open()
			}
			16 -> {
				val holder = target as BindingHolder
				(holder.binding as ComponentHolder).rootView().bringToFront()
			}
			17 -> {
				val prefs = target as PerfPreferences
				val context = arg as Context?
				if (prefs.preferences == null && context != null) {
					prefs.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
				}
			}
			18 -> {
				val holder = target as z_2
				// The transform is applied to the current value and stored back even when nothing
				// is posted, so the stored value and the posted one are the same object.
				val updated = (arg as Transform).apply(holder.g)
				holder.g = updated
				val switchTask = SwitchTask(1, holder, updated)
				val handlerWrapper = holder.d as HandlerWrapper
				// Only post while the handler's thread is still running
				if (handlerWrapper.handler.looper.thread.isAlive) {
					handlerWrapper.post(switchTask)
				}
			}
			19 -> {
				val observer = target as NetworkTypeObserver
				val context = arg as Context
				val filter = IntentFilter()
				filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
				// The receiver is built with selector 3 around the observer and listens for
				// connectivity broadcasts.
				context.registerReceiver(SwitchReceiver(observer, 3), filter)
			}
			20 -> {
				val receiver = target as SwitchReceiver
				val context = arg as Context
				val observer = receiver.owner as NetworkTypeObserver
				val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
				val networkType = run {
					if (connectivityManager == null) {
						return@run 0
					}
					val activeNetworkInfo = try {
						connectivityManager.activeNetworkInfo
					} catch (e: SecurityException) {
						return@run 0
					}
					if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
						return@run 1
					}
					when (activeNetworkInfo.type) {
						0, 4, 5 -> when (activeNetworkInfo.subtype) {
							1, 2 -> 3
							3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
							13 -> 5
							18 -> 2
							20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
							else -> 6
						}
						1 -> 2
						6 -> 5
						9 -> 7
						else -> 8
					}
				}
				// Only a result of 5 on API 31 and above takes this path: a display info callback
				// is registered and then unregistered at once; if either call throws a
				// RuntimeException, 5 is reported directly.
				if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
					try {
						val telephonyManager = context.getSystemService("phone") as TelephonyManager
						val callback = DisplayInfoCallback(observer)
						telephonyManager.registerTelephonyCallback(observer.executor as Executor, callback)
						telephonyManager.unregisterTelephonyCallback(callback)
					} catch (e: RuntimeException) {
						observer.updateNetworkType(5)
					}
				} else {
					observer.updateNetworkType(networkType)
				}
			}
			21 -> {
				val future: BaseFuture<*> = target as ChainedFuture<*>
				val inner: Future<*> = arg as PendingFuture<*>
				// The inner future is cancelled only when the outer one already holds a Cancelled
				// value; passing false asks it not to interrupt a running task.
				if (future.value is Cancelled) {
					inner.cancel(false)
				}
			}
			22 -> {
				val controller = target as WakeLockController
				val flag = arg as AtomicBoolean
				val holder = controller.holder as ComponentHolder
				// When the flag is set, the release runs on a new named thread, with the same flag
				// passed along so it can be checked again there.
				if (flag.get()) {
					Thread(TaskRunnable(holder, flag, 23), "ExoPlayer:WakeLockManager").start()
				}
			}
			23 -> {
				val holder = target as ComponentHolder
				val flag = arg as AtomicBoolean
				// The flag is read again under the holder's lock, so a flag cleared after the
				// thread started prevents the release; a null lock is skipped.
				synchronized(holder) {
					if (flag.get()) {
						(holder.resource as PowerManager.WakeLock?)?.release()
					}
				}
			}
			24 -> {
				val subscriptions = target as List<Subscription>
				val snapshot = arg as ConstraintSnapshot
				// Every subscription is judged against the same snapshot value; trySend does not
				// suspend, and its result is ignored, so a full or closed channel drops that
				// status.
				for (subscription in subscriptions) {
					val value = snapshot.value
					val tracker = subscription.tracker
					val status: ConstraintStatus = if (tracker.isConstrained(value)) NotMet(tracker.reason()) else Met.instance
					subscription.scope.channel.trySend(status)
				}
			}
			25 -> {
				val sender = target as ReportSender
				val latch = arg as CountDownLatch
				try {
					val transport: m1_2 = sender.transport
					val priority = Priority.HIGHEST
					// The upload uses a copy of the delivery context raised to the highest
					// priority.
					val context = (transport.e as DeliveryContext).withPriority(priority)
					DeliveryRuntime.getInstance().uploader.upload(context, 1)
				} catch (e: Exception) {
					// Upload failures are ignored; the latch is released either way
				}
				latch.countDown()
			}
			26 -> {
				(target as CommandRelay).dispatch(arg as CommandInfo)
			}
			27 -> {
				(arg as Runnable).run()
			}
			28 -> {
				// Installs a new player: the wrapper and its listener are stored, the legacy
				// callback is told, the compat session is activated, and a full PlayerInfo
				// snapshot is built before the available commands are updated.
				val session = target as SessionImpl
				val player = arg as PlayerWrapper
				val legacyStub: LegacyStub = session.legacyStub
				session.playerWrapper = player
				val listener = PlayerListener(session, player)
				player.addListener(listener)
				session.playerListener = listener
				try {
					legacyStub.controllerCallback.onPlayerChanged(0, player)
				} catch (e: RemoteException) {
					// A RemoteException from the legacy callback is logged, and installation goes
					// on.
					Logger.error("MediaSessionImpl", "Exception in using media1 API", e)
				}
				(legacyStub.compat.holder as CompatSessionHolder).session.setActive(true)
				session.playerInfo = PlayerInfo(
					player.playerError(), 0, player.positionInfo(), player.currentPosition(), player.currentPosition(), 0,
					player.playbackParameters(), player.repeatMode(), player.shuffleModeEnabled(), player.videoSize(),
					player.timeline(), 0,
					if (player.isCommandAvailable(18)) player.playlistMetadata() else MetadataInfo.EMPTY,
					if (player.isCommandAvailable(22)) player.volume() else 1.0f, 1.0f,
					if (player.isCommandAvailable(21)) player.audioAttributes() else AudioSettings.DEFAULT, 0,
					if (player.isCommandAvailable(28)) player.cues() else Captions.EMPTY, player.deviceInfo(),
					if (player.isCommandAvailable(23)) player.deviceVolume() else 0,
					player.isCommandAvailable(23) && player.isDeviceMuted(), player.playWhenReady(), 1,
					player.playbackSuppressionReason(), player.playbackState(), player.isPlaying(), player.isLoading(),
					player.mediaMetadata(), player.seekBackIncrement(), player.seekForwardIncrement(),
					player.maxSeekToPreviousPosition(),
					if (player.isCommandAvailable(30)) player.currentTracks() else TrackInfo.EMPTY,
					player.trackSelectionParameters()
				)
				session.updateAvailableCommands(player.availableCommands())
			}
			else -> {
				val future = target as ImmediateFuture<*>
				val receiver = arg as ResultReceiver
				// A null value makes value!! throw NullPointerException, which none of these
				// catches handle; a cancellation becomes result code 1, and an execution failure
				// or an interruption becomes -1.
				val result: CommandResult = try {
					val value = future.value as CommandResult?
					Checks.checkNotNull(value, "SessionResult must not be null")
					value!!
				} catch (e: CancellationException) {
					Logger.warn("MediaSessionLegacyStub", "Custom command cancelled", e)
					CommandResult(1)
				} catch (e: ExecutionException) {
					Logger.warn("MediaSessionLegacyStub", "Custom command failed", e)
					CommandResult(-1)
				} catch (e: InterruptedException) {
					Logger.warn("MediaSessionLegacyStub", "Custom command failed", e)
					CommandResult(-1)
				}
				// The result code and extras are sent back through the receiver in every case that
				// reaches this line.
				receiver.send(result.resultCode, result.extras)
			}
		}
	}
}
