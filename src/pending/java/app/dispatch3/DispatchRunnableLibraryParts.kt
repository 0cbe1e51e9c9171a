// Library parts of app.dispatch3.DispatchRunnable, moved here as they stood (this file stays out of
// the build; the class is named DispatchRunnableLibraryParts here so that it does not clash). The
// shrinker merged into DispatchRunnable the app's tutorial-dialog runnable with library internals:
// Firebase installations and Crashlytics keys, Play services task sources, Media3 session and player
// events, Compose composition states, fragment strict mode, JobScheduler, EventBus's AsyncExecutor,
// Dagger deferred providers. The one core caller (QuestionDetailFragment) builds
// DispatchRunnable(fragment, tutorialDialog, 14); case 14 stands in DispatchRunnable.kt.
// Also here: the else case (kind 29, passed only by splashscreen/SplashLayoutListener, the copy of
// core-splashscreen's view provider), whose CardHost/NavigationItem exist nowhere.
package app.dispatch3

import android.app.job.JobParameters
import android.app.job.JobService
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray
import android.view.Surface
import androidx.lifecycle.Lifecycle
import app.callbacks.ActionCallback
import app.auth.ResultDispatcher
import app.user.ItemBinder
import app.codec.MediaUtil
import app.codec.ResultConsumer
import app.compose.CompositionState
import app.work.TaskSource
import app.work.ThreadConfig
import app.credential.CredentialResponse
import app.data.DataListener
import app.result.ItemSource
import app.result.ListenerRegistry
import app.dialog.AnswerSelectListener
import app.display.Orientation
import app.billing.CameraSessionHolder
import app.billing.MediaItemEvent
import app.billing.MediaRequest
import app.billing.PlayerEvent
import app.event.SessionEvent
import app.feed.ItemEvent
import app.font.FontCallback
import app.inject.ProviderListener
import app.inject.ProviderRef
import app.items.ItemSubscriber
import app.keyvalue.KeyValueSanitizer
import app.keyvalue.QueryStore
import app.message.MessageHolder
import app.metadata.QueryState
import app.nav.NavigationItem
import app.packet.DataPacket
import app.playback.PlayerBinder
import app.playback.TaskHolder
import app.provider.DeferredProvider
import app.provider.ProviderCollector
import app.answer2.TaggedHolder
import app.result.ErrorResult
import app.result.ItemResult
import firebase.installations.PreferenceStore
import firebase.installations.SearchContext
import app.store.StoreConstants
import app.fragment.states.StrictModeViolation
import app.table.TableSource
import app.task.TaskRunnable
import app.tasks.ResultTask
import app.api2.ApiDispatcherHolder
import app.tutorial.TutorialDialogFragment
import app.core3.CardHost
import app.util.DialogHelper
import app.util6.AppUtils
import app.video.VideoSurfaceHolder
import app.worker.WorkerQueue
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.bratetra.alrovio.ui.MainActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicMarkableReference
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.util.AsyncExecutor

/** Runs one of several deferred actions on [target] and [payload], selected by [kind]. */
class DispatchRunnableLibraryParts(
    val target: Any, val payload: Any, val kind: Int
) : Runnable {

    /**
     * Every branch casts target and payload to the types its kind expects, so a pair built with
     * the wrong kind fails with ClassCastException only when run() executes, not when the runnable
     * is constructed.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 hands the payload to the consumer unchanged, and the Any? type argument
                // lets a null payload through.
                val consumer = target as ResultConsumer<Any?>
                consumer.accept(payload)
            }
            1 -> {
                val controller = target as SessionController
                controller.onSessionEvent(payload as SessionEvent)
            }
            2 -> {
                // Kind 2 is a one-shot provide. After the first call stores ref, deferred.ref is
                // no longer UNSET, so any second call throws IllegalStateException before it takes
                // the lock.
                val deferred = target as DeferredProvider<Any>
                val ref = payload as ProviderRef<Any>
                if (deferred.ref !== DeferredProvider.UNSET) throw IllegalStateException("provide() can be called only once.")
                val listener: ProviderListener?
                synchronized(deferred) {
                    listener = deferred.listener
                    deferred.listener = null
                    deferred.ref = ref
                }
                // If no listener was registered, the !! throws NullPointerException, but ref has
                // already been stored at that point.
                listener!!.onProvided(ref)
            }
            3 -> {
                val collector = target as ProviderCollector<Any>
                val ref = payload as ProviderRef<Any>
                // Kind 3 locks on the collector itself. While provided is still null, refs wait in
                // pending unresolved. Once provided exists, each ref is resolved immediately with
                // get() and the value is added.
                synchronized(collector) {
                    if (collector.provided == null) {
                        collector.pending.add(ref)
                    } else {
                        collector.provided!!.add(ref.get())
                    }
                }
            }
            4 -> {
                val threadName = target as String
                val vio = payload as StrictModeViolation
                // Kind 4 logs the violation together with the name of the thread that reported it.
                // It then rethrows the violation, so the thread running this runnable ends with
                // that uncaught exception.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ${threadName}", vio)
                throw vio
            }
            5 -> {
                val cfg = target as ThreadConfig
                val command = payload as Runnable
                // Kind 5 sets the priority and, when one is present, the thread policy on the
                // current thread before command runs. Nothing restores them afterwards, so they
                // stay on that thread once command returns.
                android.os.Process.setThreadPriority(cfg.priority)
                val policy = cfg.policy
                if (policy != null) StrictMode.setThreadPolicy(policy)
                command.run()
            }
            6 -> {
                val task = target as Callable<Any?>
                val res = payload as TaskHolder
                val taskSource = res.task as TaskSource
                // Kind 6 runs the callable on the current thread and completes the TaskSource with
                // either its value or its exception. Only Exception is caught, so an Error still
                // propagates out of run().
                try {
                    taskSource.set(task.call())
                } catch (e: Exception) {
                    taskSource.setException(e)
                }
            }
            7 -> {
                val dis = target as FontCallback
                dis.onFontRetrieved(payload as Typeface)
            }
            // Kinds 8 to 11 all go to the same ResultDispatcher callback. They differ only in
            // payload type and in which method they call. Kind 8 passes the ObjectRef's element,
            // not the ref itself.
            8 -> {
                (target as ResultDispatcher).callback().onError((payload as Ref.ObjectRef<*>).element)
            }
            9 -> {
                (target as ResultDispatcher).callback().onResult(payload as CredentialResponse)
            }
            10 -> {
                (target as ResultDispatcher).callback().onError(payload as ItemResult)
            }
            11 -> {
                (target as ResultDispatcher).callback().onError(payload as ErrorResult)
            }
            12 -> {
                (target as ItemSubscriber).consumer.accept(payload as ItemEvent)
            }
            13 -> {
                AsyncExecutor.a(target as AsyncExecutor, payload as AsyncExecutor.RunnableEx)
            }
            15 -> {
                ((target as AnswerSelectListener).payload as MessageHolder).orientationListener.onOrientationChanged(payload as Orientation)
            }
            16 -> {
                // Kind 16 stores the orientation on the player impl before sending event 25. Any
                // listener that reads impl.orientation while handling the event therefore already
                // sees the new value.
                val binder = target as PlayerBinder
                val orientation = payload as Orientation
                val player = binder.player
                val tag = MediaUtil.TAG
                val impl = player.impl
                impl.orientation = orientation
                impl.listeners.sendEvent(25, MediaItemEvent(orientation))
            }
            17 -> {
                val binder = target as PlayerBinder
                val request = payload as MediaRequest
                synchronized(request) {}
                val player = binder.player
                val tag = MediaUtil.TAG
                // Kind 17 builds a timeline from the media source's current state and dispatches
                // it with code 1020. An ActionCallback of kind 27 carries the timeline and the
                // request. If the current state is not a MediaMetadata, the cast throws
                // ClassCastException.
                val mediaSource = player.impl.mediaSource
                val timeline = mediaSource.timelineFor(mediaSource.state.current as MediaMetadata)
                mediaSource.dispatch(timeline, 1020, ActionCallback(timeline, request, 27))
            }
            18 -> {
                val binder = target as PlayerBinder
                val event = payload as PlayerEvent
                val player = binder.player
                val tag = MediaUtil.TAG
                // Kind 18 does not call the handler directly. It posts the event to the player
                // impl's eventHandler through ApiDispatcherHolder.
                ApiDispatcherHolder.post(player.impl.eventHandler, event)
            }
            19 -> {
                val p = target as CompositionState
                val lifecycleOwner = payload as Lifecycle
                // Kind 19 attaches only while the composition is not done. owner is set before
                // addObserver because Lifecycle.addObserver can dispatch catch-up events to the
                // observer synchronously.
                if (!p.done) {
                    p.owner = lifecycleOwner
                    lifecycleOwner.addObserver(p)
                }
            }
            20 -> {
                val holder = target as VideoSurfaceHolder
                val texture = payload as SurfaceTexture
                val oldTexture = holder.surfaceTexture
                val oldSurface = holder.surface
                // Kind 20 wraps the new texture in a fresh Surface, stores both on the holder and
                // points every session at the new surface.
                val surface = Surface(texture)
                holder.surfaceTexture = texture
                holder.surface = surface
                // Iterating a CopyOnWriteArrayList walks a snapshot, so sessions added or removed
                // during the loop do not disturb it.
                for (session in holder.sessions as CopyOnWriteArrayList<CameraSessionHolder>) {
                    session.impl.setSurface(surface)
                }

                // The old texture and surface are released only after every session has been moved
                // to the new surface, so no session is left pointing at a released one.
                oldTexture?.release()
                oldSurface?.release()
            }
            21 -> {
                val dataChanneles = target as ListenerRegistry
                val buffer = payload as DataPacket
                // Kind 21 copies the listeners under the registry lock and notifies the copy
                // outside it. Listeners can then register or unregister during onPacket without a
                // concurrent-modification failure or a wait on the lock.
                val snapshot = synchronized(dataChanneles.lock) {
                    ArrayList(dataChanneles.listeners)
                }

                for (element in snapshot) {
                    (element as DataListener).onPacket(buffer, false)
                }
            }
            22 -> {
                val prefStore = target as PreferenceStore
                val pref = payload as String
                // Kind 22 writes false under the payload string as the key.
                prefStore.setValue(pref, false)
            }
            23 -> {
                updateQuery()
            }
            24 -> {
                // Kind 24 passes the table source and the sparse array straight to
                // AppUtils.updateTranslations.
                AppUtils.updateTranslations(target as TableSource, payload as LongSparseArray<*>)
            }
            25 -> {
                // Kind 25 enqueues the item source on the binder's holder with work type 3.
                val dis = target as ItemBinder
                val processor = payload as ItemSource
                (dis.target as TaggedHolder).enqueueWork(processor, 3)
            }
            26 -> {
                val src = target as ResultTask
                val taskSource = payload as TaskCompletionSource<Any?>
                // Kind 26 mirrors kind 6, but it completes a Play services TaskCompletionSource
                // from ResultTask.compute() instead of a Callable.
                try {
                    taskSource.setResult(src.compute())
                } catch (e: Exception) {
                    taskSource.setException(e)
                }
            }
            27 -> {
                val jobService: JobService = target as JobInfoSchedulerService
                val job = payload as JobParameters
                val schedulerFlag = JobInfoSchedulerService.c
                // Passing false as wantsReschedule tells JobScheduler the job is finished and
                // should not be retried.
                jobService.jobFinished(job, false)
            }
            28 -> {
                // Kind 28 saves the link list in the state's store under the state's key.
                val state = target as QueryState
                val links = payload as List<*>
                (state.store as QueryStore).save(state.key as String, links)
            }
            else -> {
                // The else branch covers every kind that has no branch of its own. It brings the
                // listener's lazy view group to the front.
                val host = target as CardHost
                val item = payload as NavigationItem
                val barNavigationView = host.target as AnswerSelectListener
                barNavigationView.getLazyViewGroup().bringToFront()
                val requestCode = MainActivity.requestCode
            }
        }
    }

    /**
     * updateQuery backs kind 23. It sanitizes the payload, publishes it to the shared reference
     * only when it differs, and then queues a task on the worker.
     */
    private fun updateQuery() {
        val manager = target as SearchContext
        val PartialQuery = payload as String
        val queryState = manager.controller.queryState
        // The comparison further down uses the sanitized form. If two raw inputs sanitize to the
        // same string, the second one causes neither a write nor a queued task.
        val sanitized = KeyValueSanitizer.sanitize(1024, PartialQuery)
        val queryReference = queryState.queryReference as AtomicMarkableReference<String?>
        // The read, compare and set happen under the reference's own monitor, so two concurrent
        // calls cannot both see the old value and both publish.
        synchronized(queryReference) {
            val current = queryReference.reference
            val tag = StoreConstants.TAG
            // Nothing to publish when the value has not changed
            if (sanitized == current) return
            // For example, with current "abc", a payload of "abc" returns early, while "abd"
            // stores "abd" with the mark set to true.
            queryReference.set(sanitized, true)
        }
        (queryState.worker as WorkerQueue).executor.execute(TaskRunnable(queryState, 20))
    }
}
