/*
 * Runs one of several suspend steps, chosen by an integer index fixed at construction, with up to
 * four untyped arguments cast back to their real types inside each branch. Each constructor fixes
 * the index and which argument slots a step fills, and invoke dispatches on that index, so a
 * constructor and its branch must agree on slot order or the casts fail with ClassCastException.
 * The steps cover swipe animation, worker foreground updates, mutex-guarded and scoped blocks,
 * gesture and pointer loops, a channel pump, a web feedback message, an account save, parallel
 * sync, session replacement, text classification and scroll capture. Most steps return Unit; steps
 * 1, 10, 11 and 12 return the value of their last call.
 */
package app.async

// Library parts of the R8-merged CoroutineTaskLambda, moved here as they stood: the steps of invoke
// that no own file passes (channel pumps, mutex and session helpers, text classification, Compose and
// WorkManager internals, and suspend blocks nothing constructs) and the constructors only they use.
// This file stays out of the build.

import android.content.Context
import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.View
import android.view.ViewGroup
import android.view.textclassifier.TextClassifier
import app.blocks.ScopedBlock
import app.classification.ClassifyBlock
import app.coroutines.BackgroundBlock
import app.coroutines.SafeLauncher
import app.databinding.WebViewBinding
import app.drag.DragConfig
import app.drag.DragHandler
import app.engine.ChannelItem
import app.engine.ChannelMessage
import app.engine.ChannelPump
import app.engine.GestureHandlerBlock
import app.engine.GestureTracker
import app.futures.await
import app.geometry.PixelBounds
import app.gestures.GestureLoop
import app.graphics.RectConversions
import app.input.TouchScope
import app.loaders.LoaderBlock
import app.logging.AppLog
import paypal.PaypalViewModel
import paypal.UpdatedEvent
import app.pointer.PointerScope
import app.resolvers.ExecutorResolver
import app.scrollcapture.ScrollCaptureHandler
import app.selection.TextClassifierHolder
import app.session.Session
import app.state.MutableStateValue
import app.state.PointerInputBlock
import app.suggestion.SuggestionPresenter
import app.support.FutureAdapter
import app.support.PendingItem
import app.sync.SyncItemBlock
import app.sync.SyncManager
import app.work.BackgroundWorker
import app.work.ForegroundDetails
import app.work.WorkLog
import app.workawait.WorkerFutures
import app.workforeground.ForegroundUpdateAction
import app.workforeground.ForegroundUpdater
import app.workforeground.ForegroundUpdates
import app.workspec.WorkEntry
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.SavePaypalAccountResponseEntity
import com.bratetra.alrovio.data.preference.DiamondPref
import com.bratetra.alrovio.data.preference.SuggestionPref
import com.bratetra.alrovio.ui.common.webview.WebViewActivity
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Holds a step index plus four untyped slots; slots a step does not use stay null, and each branch
 * of invoke reads only its own slots.
 */
@Suppress("UNCHECKED_CAST")
class CoroutineTaskLambdaLibraryParts private constructor(
    val stepIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val subject: Any?
) {

    /**
     * Fixes index 4 and stores the pump in subject, where the channel-pump branch reads it back.
     */
    constructor(pump: ChannelPump) : this(4, null, null, null, pump)

    /**
     * Takes the index last and fills all four slots, so the caller must pass arguments in the
     * order the chosen branch casts them.
     */
    constructor(first: Any?, second: Any?, third: Any?, subject: Any?, stepIndex: Int) :
        this(stepIndex, first, second, third, subject)

    constructor(second: Any?, third: Any?, subject: Any?, stepIndex: Int) :
        this(stepIndex, null, second, third, subject)

    constructor(third: Any?, subject: Any?, stepIndex: Int) :
        this(stepIndex, null, null, third, subject)

    /**
     * Fixes index 10: the factory goes to secondArg, the shared reference to thirdArg and the
     * block to subject.
     */
    constructor(
        sessionFactory: (CoroutineScope) -> Any?,
        sessionRef: AtomicReference<Session?>,
        block: suspend (Any?) -> Any?
    ) : this(10, null, sessionFactory, sessionRef, block)

    /**
     * Fixes index 6: the block goes to secondArg, the error callback to thirdArg, and the launcher
     * sits in subject, which that branch never reads.
     */
    constructor(
        block: suspend CoroutineScope.() -> Unit,
        onError: (Throwable) -> Unit,
        launcher: SafeLauncher
    ) : this(6, null, block, onError, launcher)

    constructor(mutex: Mutex, block: suspend (Any?) -> Any?) : this(2, null, null, mutex, block)

    constructor(holder: TextClassifierHolder, block: suspend (Any?) -> Any?) :
        this(12, null, null, holder, block)

    /**
     * Dispatches on stepIndex; steps 3, 4, 6, 9, 10 and 11 need receiver to be their scope, and
     * any index with no branch, such as 7 or 13, falls to the scroll-capture else branch.
     */
    suspend fun invoke(receiver: Any?): Any? {
        return when (stepIndex) {
            0 -> {
                val target = firstArg
                val swipeState = secondArg as SwipeState
                // Nothing runs when the target already equals the current value, so a repeated
                // request neither animates nor calls the callback.
                if (target != swipeState.currentValueState.value) {
                    val animation = (thirdArg as MutableStateValue).value as SwipeAnimation
                    SwipeState.animateTo(swipeState, target, animation)
                    // The callback is read after the animation finishes and receives the state's
                    // value at that moment, and it is skipped when the state holds null.
                    val onValueChange = (subject as MutableStateValue).value as ((Any?) -> Any?)?
                    onValueChange?.invoke(swipeState.currentValue)
                }
                Unit
            }
            1 -> {
                val workerClassName = (secondArg as WorkEntry).workerClassName
                val worker = firstArg as BackgroundWorker
                // Suspends until the worker's foreground-info future completes; a null result
                // makes the step throw instead of updating the notification.
                val foregroundInfo =
                    WorkerFutures.awaitForWorker(worker.getForegroundInfoAsync(), worker) as ForegroundDetails?
                        ?: throw IllegalStateException(
                            "Worker was marked important ($workerClassName) but did not provide ForegroundInfo"
                        )
                WorkLog.get().debug(ForegroundUpdates.TAG, "Updating notification for $workerClassName")
                val updater = thirdArg as ForegroundUpdater
                val context = subject as Context
                val id = worker.parameters.id
                val executor = updater.taskExecutor.serialExecutor
                val action = ForegroundUpdateAction(updater, id, foregroundInfo, context)
                // The update runs on the updater's serial executor, and this step suspends until
                // that future completes and returns its value.
                FutureAdapter.getFuture(ExecutorResolver(executor, action, 26)).await()
            }
            2 -> {
                (thirdArg as Mutex).withLock {
                    coroutineScope(ScopedBlock(subject, null, 3) as suspend CoroutineScope.() -> Any?)
                }
                Unit
            }
            3 -> {
                val scope = receiver as CoroutineScope
                val pointerScope = secondArg as PointerScope
                // A new tracker is made on each invoke and shared by every gesture in the loop
                // below.
                val tracker = GestureTracker(pointerScope)
                GestureLoop.forEachGesture(
                    pointerScope,
                    GestureHandlerBlock(
                        scope,
                        tracker,
                        thirdArg as Function3<Any?, Any?, Any?, Any?>,
                        subject as Function1<Any?, Any?>,
                        null
                    )
                )
                Unit
            }
            4 -> {
                val pump = subject as ChannelPump
                val scope = receiver as CoroutineScope
                try {
                    // Each pass suspends in receive until a message arrives, then processes it
                    // against the pump's current state; the loop stops once the scope is no longer
                    // active.
                    while (scope.coroutineContext.isActive) {
                        val state = pump.state as ChannelItem
                        val message = pump.messages.receive() as ChannelMessage
                        ChannelPump.process(pump, state, message)
                    }
                } finally {
                    // Runs on normal exit, cancellation or failure alike, so pending is always
                    // cleared when the pump stops.
                    pump.pending = null
                }
                Unit
            }
            5 -> {
                val view = subject as View
                val container = thirdArg as ViewGroup
                val activity = secondArg as WebViewActivity
                (firstArg as WebViewBinding).feedbackMessage.text =
                    activity.getString(R.string.search_result_feedback_thankyou)
                // The view stays attached for the three-second delay; if the coroutine is
                // cancelled during it, the view is not removed and the activity is not finished.
                container.addView(view)
                delay(3000L)
                container.removeView(view)
                activity.feedbackSubmitted = true
                activity.finish()
                Unit
            }
            6 -> {
                val scope = receiver as CoroutineScope
                try {
                    (secondArg as suspend CoroutineScope.() -> Any?).invoke(scope)
                } catch (e: CancellationException) {
                    // Cancellation ends the block without reporting an error.
                } catch (e: Throwable) {
                    (thirdArg as (Throwable) -> Any?).invoke(e)
                }
                Unit
            }
            8 -> {
                val viewModel = thirdArg as PaypalViewModel
                val loading = viewModel.loading
                // Calls i with true before the save and with false after it; a cancelled save
                // rethrows before the second call.
                loading.i(true)
                val email = subject as String
                // runCatching also catches CancellationException, so a cancelled save is rethrown
                // below instead of being reported through the error event.
                val result = runCatching {
                    val repository = viewModel.repository
                    withContext(
                        repository.dispatcher,
                        ScopedBlock(repository, email, null, 19)
                            as suspend CoroutineScope.() -> SavePaypalAccountResponseEntity
                    )
                }
                result.onSuccess { entity ->
                    val pref = DiamondPref
                    // Only the email field of the stored value is replaced, using the email from
                    // the save response.
                    pref.putDiamond(pref.getDiamond().copy(email = entity.data.paypalAccount.email))
                    viewModel.accountUpdated.i(UpdatedEvent(entity.data.paypalAccount))
                }
                val error = result.exceptionOrNull()
                if (error is CancellationException) throw error
                if (error != null) {
                    viewModel.error.i(error)
                }
                loading.i(false)
                Unit
            }
            9 -> {
                val scope = receiver as CoroutineScope
                val manager = subject as SyncManager
                // Each pending item runs in its own async on the IO dispatcher, so items sync in
                // parallel; an empty list starts nothing and logs nothing.
                val deferreds = (thirdArg as ArrayList<PendingItem>).map { item ->
                    scope.async(
                        Dispatchers.IO,
                        block = SyncItemBlock(manager, item, null, 2) as suspend CoroutineScope.() -> Result<Any?>
                    )
                }
                // Waits for every item and returns results in input order, so each log line
                // matches the item at the same position.
                val results = deferreds.awaitAll()
                for (result in results) {
                    AppLog.d("result = " + result.isSuccess)
                    if (result.isFailure) {
                        AppLog.d("exception = " + result.exceptionOrNull())
                    }
                }
                Unit
            }
            10 -> {
                val sessionRef = thirdArg as AtomicReference<Session?>
                val scope = receiver as CoroutineScope
                val session = Session(
                    scope.coroutineContext.job,
                    (secondArg as (CoroutineScope) -> Any?).invoke(scope)
                )
                // Installs the new session first, then cancels the previous session's job and
                // waits for it to finish before running the block.
                sessionRef.getAndSet(session)?.job?.cancelAndJoin()
                try {
                    (subject as suspend (Any?) -> Any?).invoke(session.value)
                } finally {
                    // Clear the reference only if no newer session replaced this one.
                    while (!sessionRef.compareAndSet(session, null) && sessionRef.get() === session) {
                    }
                }
            }
            11 -> {
                val touchScope = receiver as TouchScope
                coroutineScope(
                    PointerInputBlock(
                        touchScope,
                        secondArg as Function1<Any?, Any?>,
                        thirdArg as DragConfig,
                        subject as DragHandler,
                        null,
                        10
                    ) as suspend CoroutineScope.() -> Nothing
                )
            }
            12 -> {
                val holder = thirdArg as TextClassifierHolder
                // The lock makes concurrent callers share one classifier: the cached one is reused
                // unless destroyed, otherwise a new one is fetched.
                val classifier = holder.mutex.withLock {
                    val cached = holder.classifier
                    if (cached != null && !cached.isDestroyed) {
                        cached
                    } else {
                        // Fetching gets at most 300 ms; on timeout the classifier is null and is
                        // still passed on to the classify step.
                        withTimeoutOrNull(
                            300L,
                            BackgroundBlock(holder, null, 14) as suspend CoroutineScope.() -> TextClassifier?
                        )
                    }
                }
                // Classification gets at most 200 ms, and a timeout returns null rather than
                // throwing.
                withTimeoutOrNull(
                    200L,
                    ClassifyBlock(classifier, subject as suspend (Any?) -> Any?, null)
                        as suspend CoroutineScope.() -> Any?
                )
            }
            else -> {
                val handler = firstArg as ScrollCaptureHandler
                val session = secondArg as ScrollCaptureSession
                val rect = thirdArg as Rect
                // The Android rect is copied into pixel bounds edge by edge, and the captured area
                // is converted back to a Rect before it reaches the consumer.
                val bounds = PixelBounds(rect.left, rect.top, rect.right, rect.bottom)
                val captured = ScrollCaptureHandler.captureArea(handler, session, bounds)
                (subject as Consumer<Rect>).accept(RectConversions.toAndroidRect(captured))
                Unit
            }
        }
    }
}
