/*
 * Holds several coroutine bodies in one suspend function value, chooses one by the type code, and
 * feeds it three untyped slots whose meaning changes with that code. Each branch casts the slots
 * to its own types, so an instance built with mismatched slots fails only when it is invoked. The
 * branches run a task between start and finish hooks, complete a future from a suspend block, and
 * turn channel signals into global snapshot advances. Others start a background worker, process an
 * intent off the caller's thread, forward constraint or observed-value changes to a callback, and
 * load a batch in parallel.
 */
package app.sync

import android.content.Context
import android.content.Intent
import android.os.Build
import batch.BatchLoader
import collectors.ForwardingCollector
import com.facebook.AccessToken
import com.bratetra.alrovio.R
import common.BatchItem
import common.showToast
import credentialerrors.CredentialCancelledException
import credentialerrors.CredentialUnavailableException
import credentials.CredentialHelper
import events.LoginEvent
import flows.MergedFlow
import foreground.ForegroundNotifier
import foreground.updateForeground
import futures.FutureCompleter
import handlers.ChangeHandler
import intents.IntentProcessor
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import monitor.ConstraintsWatcher
import observe.ObservedValue
import observe.emitSnapshots
import org.greenrobot.eventbus.EventBus
import signin.SignInHandler
import snapshots.ApplySignal
import state.StateReader
import tasks.TaskBody
import tracking.ConstraintsCallback
import ui.hide
import ui.show
import work.BackgroundWorker
import work.WorkLog
import worker.WORKER_TAG
import worker.WorkRunner
import worker.awaitWorkResult
import workspec.WorkDefinition

// The parts of app.sync.MultiTaskCoroutine (an R8 merge of the app's suspend blocks with library
// internals: WorkManager's foreground and constraint tracking, Compose's snapshot flow, batch
// loaders) that only library code reaches, and the types that no own file passes (own files pass 2
// and 6 to 9: the coin products' fetch, the residence setting's save and postcode lookup, the Google
// and Facebook sign-ins). Moved here as they stand; this file stays out of the build.
class MultiTaskCoroutineLibraryParts(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val type: Int
) : suspend (CoroutineScope) -> Any? {

    /**
     * Puts the block in the second slot and the completer in the third, so invoke takes type 1 and
     * the block's outcome settles the future; the first slot stays unused.
     */
    constructor(block: suspend (CoroutineScope) -> Any?, completer: FutureCompleter) :
        this(null, block, completer, 1)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Codes 2 and 6 to 9, like any other code not matched below, land in the batch-loading
        // else branch.
        when (type) {
            0 -> {
                val task = second as HookedTask
                try {
                    // The finish hook sits in finally, so it runs even when the start hook or the
                    // body throws; either hook may be null.
                    task.onStart?.invoke()
                    (third as TaskBody).execute(task)
                } finally {
                    task.onFinish?.invoke()
                }
                return Unit
            }

            1 -> {
                val completer = third as FutureCompleter
                try {
                    // The block runs in the caller's scope, and its result, null included, is what
                    // the future receives.
                    completer.set((second as suspend (CoroutineScope) -> Any?)(scope))
                } catch (e: CancellationException) {
                    // mark the future as cancelled without notifying the tag
                    completer.attemptedSetting = true
                    val future = completer.future
                    // The completer's references are dropped only when the delegate's cancel
                    // succeeds; if the future had already completed, cancel returns false and they
                    // stay set.
                    if (future != null && future.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                } catch (e: Throwable) {
                    // Any other throwable, Errors included, fails the future instead of escaping,
                    // so invoke still returns Unit.
                    completer.setException(e)
                }
                return Unit
            }

            3 -> {
                (third as Channel<Unit>).consumeEach {
                    // Runs once per signal until the channel is closed. The modified set is read
                    // under the registry lock, but the advance happens after the lock is released;
                    // a null modified set counts as no changes.
                    ApplySignal.pending.set(false)
                    val hasChanges = synchronized(SnapshotRegistry.instance.lock) {
                        SnapshotRegistry.instance.globalSnapshot.modified?.isNotEmpty() == true
                    }
                    if (hasChanges) {
                        SnapshotRegistry.instance.advanceGlobalSnapshot()
                    }
                }
                return Unit
            }

            4 -> {
                val worker = second as BackgroundWorker
                val runner = first as WorkRunner
                // From API 31 up the foreground step below is skipped and work starts at once;
                // below that, the foreground update must finish on the main-thread executor before
                // startWork is called.
                val spec = runner.spec
                // expedited work on older platforms runs as a foreground service
                if (spec.expedited && Build.VERSION.SDK_INT < 31) {
                    val context = runner.context
                    val notifier = third as ForegroundNotifier
                    val executor = runner.taskExecutor.mainThreadExecutor
                    withContext(executor.asCoroutineDispatcher()) {
                        updateForeground(worker, spec, notifier, context)
                    }
                }
                WorkLog.get().debug(WORKER_TAG, "Starting work for " + spec.workerClassName)
                val future = worker.startWork()
                // Suspends until the future returned by startWork completes and returns its
                // outcome as this coroutine's result.
                return awaitWorkResult(future, worker)
            }

            5 -> {
                val intent = first as Intent
                val processor = second as IntentProcessor
                val context = third as Context
                // Only the processing hops to the IO dispatcher; the coroutine resumes on its own
                // dispatcher once it returns.
                withContext(Dispatchers.IO) { processor.process(intent, context) }
                return Unit
            }

            10 -> {
                val spec = second as WorkDefinition
                val watcher = first as ConstraintsWatcher
                // Only controllers that apply to this spec are observed. distinctUntilChanged
                // drops repeated merged values, and collect suspends for as long as the merged
                // flow keeps running.
                val monitors = watcher.controllers.filter { it.isApplicable(spec) }
                val flows = monitors.map { it.observe(spec.constraints) }
                val flow = MergedFlow(flows.toList().toTypedArray(), 1).distinctUntilChanged()
                flow.collect(ForwardingCollector(third as ConstraintsCallback, spec, 2))
                return Unit
            }

            11 -> {
                val reader = StateReader(second as ObservedValue, 1)
                // The flow is cold, so snapshots are read only once collect starts, and collection
                // lasts as long as emitSnapshots keeps emitting.
                val flow = flow<Any?> { emitSnapshots(reader) }
                flow.collect(ForwardingCollector(third as ChangeHandler, scope, 3))
                return Unit
            }

            else -> {
                // Each item loads in its own async child on the IO dispatcher, so loads overlap,
                // yet awaitAll returns results in item order: items [a, b, c] give [load(a),
                // load(b), load(c)] whichever finishes first. An empty list gives an empty result,
                // and a failing load makes awaitAll throw.
                val items = second as ArrayList<BatchItem>
                val loader = third as BatchLoader
                return items.map { item ->
                    scope.async(Dispatchers.IO) { loader.load(item) }
                }.awaitAll()
            }
        }
    }
}
