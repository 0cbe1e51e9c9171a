/*
 * Runs one of many short actions chosen by kind. The kind is fixed at construction, while the two
 * mutable untyped slots, owner and payload, are cast per kind inside run. The kind-7 form works
 * for a sequential executor: run calls drainQueue, which claims the executor and runs its queued
 * tasks one at a time. drainQueue keeps the task in flight in payload, and toString reports it.
 * The kind-3 form keeps a reusable list in payload across passes over a websocket client. Other
 * kinds deliver future outcomes to callbacks, publish mapped values, report billing timeouts,
 * enqueue work, and start constraint tracking through scheduleCached.
 */
package app.task

import adapters.Acceptor
import adapters.BillingClient
import adapters.BillingResult
import adapters.BillingResults
import adapters.ProductDetailsResult
import adapters.ResponseHandler
import android.app.Application
import android.content.ContentValues
import android.graphics.Typeface
import android.os.Build
import android.util.Log
import app.audio.ImageTarget
import app.concurrent.SequentialExecutor
import app.constraints.ConstraintTracking
import app.dispatch.TypefaceCallback
import app.events2.CallbackDispatcher
import app.foreground.ForegroundDispatcher
import app.future.StatefulFuture
import app.holder.ValueNode
import app.jsonlog.JsonLog
import app.jsonlog.JsonValue
import app.lifecycle.MappedValue
import app.lifecycle.WorkTaskExecutor
import app.logging.LogOutput
import app.logstore.SqliteLogStore
import app.recreate.ActivityRecreator
import app.recreate.RecreationCallbacks
import app.services.AppComponentFactory
import app.services.ObserverWrapper
import app.services.PresenterHolder
import app.services.PresenterState
import app.state.TaggedHolder
import app.subscription.Subscription
import app.subscription.SubscriptionList
import util.ViewUtils
import app.util.box.IntBox
import app.websocket.WebSocketClient
import app.window.WindowDelegate
import app.work.WorkConstraints
import app.work.WorkLogger
import app.workdata.WorkSpec
import app.worker.SchedulerTags
import app.workid.WorkIds
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzca
import com.google.android.gms.internal.play_billing.zzjs
import com.bratetra.alrovio.data.preference.UserPref
import io.reactivex.rxjava3.core.CompletableObserver
import kotlinx.coroutines.Job
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.logging.Level

// The parts of app.task.DispatchTask (an R8 merge of the app's log writer with library internals:
// Guava's future callbacks, the sequential executor worker, a websocket client's scheduler and other
// runnables) that only library code reaches; own files pass kind 22 (the analytics output's log
// writer, which stands in DispatchTask). Moved here as they stand (the other kinds of run, toString,
// the executor's drain loop and the library constructors); this file stays out of the build.
class DispatchTaskLibraryParts : Runnable {
    /**
     * Fixed at construction. Both run and toString branch on it, and run does nothing for a kind
     * it has no branch for.
     */
    @JvmField val kind: Int
    /**
     * Both slots are cast per kind in run; for kind 7, drainQueue overwrites payload with each
     * task it runs and clears it afterwards.
     */
    @JvmField var owner: Any?
    @JvmField var payload: Any?

    override fun run() {
        when (kind) {
            0 -> {
                val wrapper = owner as DetailClickListener<Any?>
                val future = payload as Future<*>
                // If the future exposes its failure state directly, its cause goes to onFailure
                // without waiting; any other future, or one that has not failed, is read with
                // getUninterruptibly.
                val throwable3: Throwable? = if (future is StatefulFuture) {
                    val base = future as BaseFuture<*>
                    if (base is TrustedBaseFuture<*>) {
                        val state = base.state
                        if (state is FailureState) state.cause else null
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (throwable3 != null) {
                    wrapper.onFailure(throwable3)
                } else {
                    val value: Any?
                    try {
                        value = ViewUtils.getUninterruptibly(future)
                    } catch (e: ExecutionException) {
                        // The ExecutionException is unwrapped so the callback sees the task's own
                        // exception; any other throwable, such as a CancellationException, goes to
                        // onFailure as it is.
                        wrapper.onFailure(e.cause)
                        return
                    } catch (t: Throwable) {
                        wrapper.onFailure(t)
                        return
                    }
                    // onSuccess sits outside the try, so an exception thrown by the callback
                    // leaves run instead of being reported to onFailure.
                    wrapper.onSuccess(value)
                }
            }


            1 -> {
                synchronized((owner as MappedValue).lock) {
                    // Transform and publish both run while holding the lock, and a value is
                    // published only when it differs by equals: current null and computed 5 sets
                    // and publishes 5, current 5 and computed 5 does nothing, current 5 and
                    // computed null sets and publishes null, and null to null does nothing.
                    val computed = (owner as MappedValue).transform.apply(payload)
                    val state = (owner as MappedValue).current
                    if (state == null && computed != null) {
                        (owner as MappedValue).current = computed
                        (owner as MappedValue).output.publish(computed)
                    } else if (state != null && state != computed) {
                        (owner as MappedValue).current = computed
                        (owner as MappedValue).output.publish(computed)
                    }
                }
            }
            2 -> {
                // The queue is flushed in finally, so a throwing task still lets the executor move
                // on; the exception then propagates out of run.
                try {
                    (owner as Runnable).run()
                } finally {
                    val executor = payload as WorkTaskExecutor
                    synchronized(executor.lock) {
                        executor.flushQueue()
                    }
                }
            }
            3 -> {
                val videos = payload as ArrayList<WindowDelegate>
                val now: Long
                // The list is cleared before and after each pass, so it holds the engine only
                // while notifications run and stays empty between runs.
                videos.clear()
                try {
                    videos.addAll(listOf((owner as WebSocketClient).engine))
                    // The cutoff is nanoTime minus one and a half times the timeout, read under
                    // the lock: nanoTime 10_000 with a timeout of 2_000 gives 7_000, and that one
                    // cutoff is passed for every entry.
                    now = synchronized((owner as WebSocketClient).connectionLostLock) {
                        (System.nanoTime() - (owner as WebSocketClient).connectionLostTimeout * 1.5).toLong()
                    }
                    for (v in videos) {
                        WebSocketClient.notifyItem(owner as WebSocketClient, v, now)
                    }
                } catch (e: Exception) {
                }
                // Any Exception in the pass is swallowed, so run returns normally and the list is
                // still emptied; an Error propagates before this clear.
                videos.clear()
            }
            4 -> {
                val callbacks = payload as RecreationCallbacks
                callbacks.holder = owner
            }
            5 -> {
                val app = payload as Application
                app.unregisterActivityLifecycleCallbacks(owner as RecreationCallbacks)
            }
            6 -> {
                val methodObject = owner
                val original = payload
                try {
                    // The four-argument stop method is used when present, with a reason string;
                    // otherwise the three-argument fallback is invoked without one.
                    val stopMulti = ActivityRecreator.stopMethod
                    if (stopMulti != null) {
                        stopMulti.invoke(original, methodObject, false, "AppCompat recreation")
                    } else {
                        ActivityRecreator.stopMethodFallback.invoke(original, methodObject, false)
                    }
                } catch (e2: RuntimeException) {
                    // Only a RuntimeException of exactly that class whose message starts with
                    // "Unable to stop" is rethrown. Subclasses and other messages are swallowed
                    // without logging, while throwables that are not RuntimeExceptions are logged
                    // and swallowed.
                    if (e2.javaClass == RuntimeException::class.java && e2.message != null && e2.message!!.startsWith("Unable to stop")) {
                        throw e2
                    }
                } catch (e3: Throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e3)
                }
            }
            7 -> {
                try {
                    // drainQueue returns normally once the queue is empty or when another worker
                    // already holds the running state.
                    drainQueue()
                    return
                } catch (e: Error) {
                    // drainQueue catches only RuntimeException from tasks, so an Error reaches
                    // here. The state goes back to idle under the queue lock, so a later
                    // submission can start a new worker, and then the Error is rethrown.
                    synchronized((owner as SequentialExecutor).queue) {
                        // 1 is the idle state
                        (owner as SequentialExecutor).state = 1
                    }
                    throw e
                }
            }
            8 -> {
                val wrapper = owner as ObserverWrapper
                try {
                    wrapper.observer.onError(payload as Throwable)
                } finally {
                    // Disposal sits in finally, so the wrapper is disposed even when onError
                    // throws.
                    wrapper.disposable.dispose()
                }
            }

            9 -> {
                val wrapper = owner as ObserverWrapper
                // Values that arrive after disposal are dropped.
                if (!wrapper.disposable.isDisposed) {
                    wrapper.observer.onNext(payload)
                }
            }

            10 -> (owner as PresenterHolder).presenter.subscribe(payload as PresenterState)


            11 -> {
                val observer2 = payload as CompletableObserver
                // The observer gets exactly one terminal call: onError if the action throws,
                // otherwise onComplete. onComplete sits outside the try, so its own exception is
                // not routed to onError.
                try {
                    (owner as Runnable).run()
                } catch (t: Throwable) {
                    observer2.onError(t)
                    return
                }
                observer2.onComplete()
            }


            12 -> {
                val sub = payload as Subscription
                // The subscription is flagged cancelled before it leaves the owner's list; if it
                // is not in the list, remove just returns false.
                sub.cancelled = true
                (owner as SubscriptionList).items.remove(sub)
            }


            13 -> {
                val client = payload as BillingClient
                val handler = owner as ResponseHandler
                val timeout = BillingResults.asyncTimeout
                // Records the timeout failure on the client, then hands the same timeout result to
                // the handler.
                client.recordFailure(9, zzjs.EXECUTE_ASYNC_TIMEOUT, timeout)
                handler.deliver(timeout, zzca.zzk())
            }

            14 -> {
                val billingClient = payload as BillingClient
                // With no listener set, the result is dropped and only a log line is written.
                if (billingClient.broadcast.listener != null) {
                    billingClient.broadcast.listener.onResult((owner as BillingResult), null)
                } else {
                    zzc.zzn("BillingClient", "No valid listener is set in BroadcastManager")
                }
            }

            15 -> {
                val future = payload as Future<*>
                // Only a future that is still running is cancelled, with interruption, and only
                // then does the optional runnable in owner run; a finished or cancelled future
                // leaves it unrun.
                if (!future.isDone && !future.isCancelled()) {
                    val runnable = owner as Runnable?
                    future.cancel(true)
                    zzc.zzn("BillingClient", "Async task is taking too long, cancel it!")
                    runnable?.run()
                }
            }

            16 -> {
                val client = payload as BillingClient
                val dispatcher = owner as CallbackDispatcher
                val timeout = BillingResults.asyncTimeout
                // Reports a timeout the same way as kind 13, but records the failure under 7, and
                // the dispatcher receives a product-details result built around the timeout.
                client.recordFailure(7, zzjs.EXECUTE_ASYNC_TIMEOUT, timeout)
                val empty = zzca.zzk()
                val details = zzca.zzk()
                dispatcher.onProductDetailsResult(timeout, ProductDetailsResult(empty, details, 0))
            }

            17 -> {
                // Logs the work id first, then enqueues the spec on the owner's scheduler.
                WorkLogger.getInstance().log(SchedulerTags.TAG, "Scheduling work " + (payload as WorkSpec).id)
                (owner as SchedulerTags).scheduler.enqueue((payload as WorkSpec))
            }


            18 -> {
                payload as ImageTarget
                // Always throws, with the RuntimeException in owner as the cause; the payload is
                // only cast.
                throw RuntimeException(("Transformation " + "feed_image" + " crashed with exception."), owner as RuntimeException)
            }

            19 -> {
                val component = payload as AppComponentFactory
                // Nothing happens when the factory holds no target.
                val typeface = owner as Typeface
                (component.target as TypefaceCallback?)?.onFontLoaded(typeface)
            }


            20 -> {
                (payload as Acceptor<Any?>).accept(owner)
            }

            21 -> {
                // For this kind, payload is the work spec id and owner is the foreground
                // dispatcher.
                scheduleCached()
            }

        }
    }

    override fun toString(): String {
        return when (kind) {
            0 -> {
                val c0 = TaggedHolder(DispatchTask::class.java.simpleName)
                val callback = owner as DetailClickListener<*>
                // Links a new node holding the callback after the holder's current tail and makes
                // it the new tail before the holder is rendered.
                val node = ValueNode(7, false)
                (c0.tail as ValueNode).next = node
                c0.tail = node
                node.value = callback
                c0.toString()
            }

            7 -> {
                // A non-null payload means drainQueue is between taking a task and finishing it,
                // so that task is shown; otherwise the executor's state code is turned into its
                // name.
                val wkr: Runnable? = this.payload as Runnable?
                if (wkr != null) {
                    "SequentialExecutorWorker{running=$wkr}"
                } else {
                    val unused: Int = (owner as SequentialExecutor).state
                    "SequentialExecutorWorker{state=" + when (unused) {
                        1 -> "IDLE"
                        2 -> "QUEUING"
                        3 -> "QUEUED"
                        4 -> "RUNNING"
                        else -> "null"
                    } + "}"
                }
            }
            else -> super.toString()
        }
    }

    /** Runs queued tasks until the queue is empty, restoring the thread's interrupt flag afterwards. */
    fun drainQueue() {
        // Thread.interrupted clears the flag before each task, so one task's interrupt does not
        // reach the next; every interrupt seen is collected here and restored once in the outer
        // finally.
        var interrupted = false
        var hasSetRunning = false
        try {
            while (true) {
                val executor = owner as SequentialExecutor
                synchronized(executor.queue) {
                    // Don't run task inside the lock, because task execution shouldn't contend for the
                    // queue.
                    if (!hasSetRunning) {
                        // 4 is the running state: another worker is already draining the queue
                        if (executor.state == 4) return
                        // Only the first pass claims the executor, counting the run and moving to
                        // running; later passes go straight to polling.
                        executor.workerRunCount += 1
                        executor.state = 4
                        hasSetRunning = true
                    }
                    // An empty queue sets idle in the same lock hold that found it empty, then
                    // returns; the outer finally still restores any collected interrupt.
                    payload = executor.queue.poll()
                    if (payload == null) {
                        // 1 is the idle state
                        executor.state = 1
                        return
                    }
                }
                interrupted = interrupted or Thread.interrupted()
                try {
                    (payload as Runnable).run()
                } catch (e: RuntimeException) {
                    // Log it and keep going, bad runnable and/or executor. Don't punish the other
                    // runnables if we're given a bad one. We only catch RuntimeException because we
                    // want Errors to propagate up.
                    SequentialExecutor.logger.log(
                        Level.SEVERE,
                        "Exception while executing runnable $payload",
                        e
                    )
                } finally {
                    // payload is cleared after every task, whether it threw or not, so toString
                    // falls back to the state.
                    payload = null
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }

    /** Starts tracking the constraints of the work whose id is [payload], if it has any. */
    private fun scheduleCached() {
        val dispatcher = owner as ForegroundDispatcher
        val processor = dispatcher.workManager.processor
        val workSpecId = payload as String
        // The worker lookup runs under the processor's lock; an unknown id yields null and nothing
        // is tracked.
        val spec: WorkSpec? = synchronized(processor.lock) {
            processor.findWorker(workSpecId)?.workSpec
        }
        // Work whose constraints equal NONE is not tracked.
        if (spec != null && WorkConstraints.NONE != spec.constraints) {
            synchronized(dispatcher.lock) {
                // The spec and its tracking job are stored under the same generational id within
                // one hold of the dispatcher's lock; a later call for the same id replaces both
                // entries.
                dispatcher.workSpecsById.put(WorkIds.generationalIdOf(spec), spec)
                val job: Job = ConstraintTracking.listen(
                    dispatcher.constraintsTracker,
                    spec,
                    dispatcher.taskExecutor.coroutineDispatcher,
                    dispatcher
                )
                dispatcher.trackingJobs.put(WorkIds.generationalIdOf(spec), job)
            }
        }
    }

    /**
     * The worker starts with no task in flight, so toString reports the executor's state.
     */
    constructor(executor: SequentialExecutor) {
        this.kind = 7
        this.owner = executor
        this.payload = null
    }

    /**
     * The list is created once here and reused by every kind-3 run.
     */
    constructor(scheduler: WebSocketClient) {
        this.kind = 3
        this.owner = scheduler
        this.payload = ArrayList<WindowDelegate>()
    }
}
