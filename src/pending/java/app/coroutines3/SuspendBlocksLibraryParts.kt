/*
 * Runs long-lived suspend jobs and their cleanup. These include a recomposer runner that joins the
 * snapshot apply observers and a shared set of running recomposers, a flow that re-reads a block
 * on every change notice, text field gestures, an IME session that follows a writable state,
 * scrolling a selection into view, and an input method session. Subscription and product loads are
 * also here. collectChanges drives observeWritable, turning each new state value into a
 * SessionStarter call. Where a function installs shared state before it suspends, a finally block
 * removes it, so cancellation leaves no stale runner job, tracker or session behind.
 */
package app.coroutines3

import android.support.v4.media.session.GeneralUtils
import app.changepassword.AccountSettingActions
import billing.BillingQueryTask
import billing.BillingRepository
import billing.BillingTask
import cache.BillingCache
import com.bratetra.alrovio.data.entity.SubscriptionState
import com.bratetra.alrovio.data.entity.SubscriptionStateResponseEntity
import com.bratetra.alrovio.data.preference.UserPref
import flags.InputFlags
import geometry.Bounds
import gestures.GestureConfig
import gestures.GestureObserver
import gestures.GestureTask
import handles.ObserverRegistration
import inputhost.TextInputHost
import inputmethod.ConnectionFactory
import inputmethod.InputRequest
import inputmethod.InputSession
import inputmethod.InputSessionHolder
import inputmethod.MethodManager
import lambdas.IoTask
import lambdas.ScopeBlockTask
import layout.TextRanges
import markers.EndOfChain
import observers.ObserverManager
import orderedset.LinkedOrderedSet
import orderedset.SetLinks
import pointer.PointerScope
import app.callbacks2.ProfileViewModel
import relocation.ScrollRequester
import snapshots.GlobalSnapshots
import storage.StorageTask
import subscription.SubscriptionChecker
import textfield.EditorSessions
import textfield.EditorState
import textfield.EditorTask
import textfield.FieldGestureState
import textfield.LayoutResultHolder
import textfield.SessionStarter
import textfield.StateReader
import textfield.TextSizes
import textinput.FieldValue
import textinput.ImeOptions
import textinput.OffsetMapping
import textinput.TextInputService
import ui.EditProcessor
import executors.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Library code that R8 merged among the suspend blocks of SuspendBlocks.kt: Compose's Recomposer
// job, snapshot flow collection, text field gestures, writable-state observation, bring-into-view
// and the text input session. No own file calls these; they are moved here as they stand and stay
// out of the build.

internal suspend fun runRecomposerJob(
    recomposer: Recomposer,
    scope: CoroutineScope,
    block: RecomposeBlock,
    parentFrameClock: FrameClock
) {
    // The caller scope's job becomes runnerJob. The finally block clears runnerJob only while it
    // still holds this same job, so ending this call never unsets a runner that replaced it.
    val job = scope.coroutineContext.job
    // The checks and the claim of runnerJob happen together under stateLock, so two concurrent
    // callers cannot both pass the 'already running' test. A stored closeCause is rethrown before
    // any state check.
    synchronized(recomposer.stateLock) {
        recomposer.closeCause?.let { throw it }
        // States compare by order, so ShuttingDown and every state below it refuse a new runner.
        if (recomposer.state.value <= RecomposerState.ShuttingDown) {
            throw IllegalStateException("Recomposer shut down")
        }
        if (recomposer.runnerJob != null) {
            throw IllegalStateException("Recomposer already running")
        }
        recomposer.runnerJob = job
        // deriveStateLocked must return null while the runner is claimed. Any other result goes to
        // ComposerErrors.immediateRuntimeError.
        if (recomposer.deriveStateLocked() != null) {
            ComposerErrors.immediateRuntimeError("called outside of runRecomposeAndApplyChanges")
        }
    }
    // Observe applied snapshot changes while this runner is active
    val applyObserver = RecomposerLambda(recomposer, 3)
    // The global snapshot is advanced with an empty action before the observer joins. Changes
    // applied up to here are handled by the invalidation in the try block instead.
    GlobalSnapshots.advanceGlobalSnapshot(GlobalSnapshots.emptyLambda)
    // applyObservers is reassigned to a new collection under GlobalSnapshots.lock instead of being
    // edited in place.
    synchronized(GlobalSnapshots.lock) {
        GlobalSnapshots.applyObservers = GlobalSnapshots.applyObservers + applyObserver
    }
    // Disposing this registration in finally ties the observation to the lifetime of this call.
    val registration = ObserverRegistration(applyObserver, 22)
    // Lock-free insertion of this recomposer's info into the shared ordered set
    val info = recomposer.recomposerInfo
    // Optimistic retry loop. It builds a new set from the value just read and publishes it with
    // compareAndSet. If another thread changed runningRecomposers in between, the swap fails and
    // the loop starts over from the fresh value.
    while (true) {
        val current = Recomposer.runningRecomposers.value
        var updated = current as LinkedOrderedSet
        val links = updated.hashMap
        // When info is already present, updated stays identical to current and the loop exits
        // without writing, so a duplicate insert changes nothing.
        if (!links.containsKey(info)) {
            // For an empty set, info becomes both first and last with no neighbours. Otherwise the
            // old last element's next link points at info, and info is appended with the old last
            // as its previous. For example, the set [A] becomes A then info, with first A and last
            // info.
            updated = if (updated.isEmpty()) {
                LinkedOrderedSet(info, info, links.put(info, SetLinks(EndOfChain, EndOfChain)))
            } else {
                val last = updated.lastElement
                val lastLinks = links.get(last)!!
                LinkedOrderedSet(
                    updated.firstElement,
                    info,
                    links.put(last, SetLinks(lastLinks.previous, info)).put(info, SetLinks(last, EndOfChain))
                )
            }
        }
        // The identity test skips the write for the no-change case; otherwise the loop exits only
        // after a successful compareAndSet.
        if (current === updated || Recomposer.runningRecomposers.compareAndSet(current, updated)) {
            break
        }
    }
    try {
        // Changes were not observed before this point, so invalidate every known composition
        val compositions = synchronized(recomposer.stateLock) { recomposer.knownCompositionsLocked() }
        // The composition list is taken under stateLock, but the slot scan and each invalidate
        // call run after the lock is released.
        for (i in 0 until compositions.size) {
            for (slot in (compositions[i] as CompositionHost).slotTable.slots) {
                (slot as? RecomposeScope)?.invalidate()
            }
        }
        // coroutineScope returns only after the block and every child it launched finish, so the
        // cleanup below never overlaps running recompose work.
        coroutineScope(ScopeBlockTask(block, parentFrameClock, null, 8))
    } finally {
        registration.dispose()
        synchronized(recomposer.stateLock) {
            if (recomposer.runnerJob === job) {
                recomposer.runnerJob = null
            }
            if (recomposer.deriveStateLocked() != null) {
                ComposerErrors.immediateRuntimeError("called outside of runRecomposeAndApplyChanges")
            }
        }
        // Removal from the running set comes last, after runnerJob has been cleared under the
        // lock.
        RecomposerInfo.removeRunning(recomposer.recomposerInfo)
    }
}

internal suspend fun collectChanges(flowCollector: FlowCollector<Any?>, block: () -> Any?) {
    val manager = ObserverManager(9, false)
    manager.tracker = ReadChangeTracker()
    // A buffer of one lets one change notice wait while the collector is still busy emitting.
    val channel = Channel<Any?>(1)
    try {
        // The first value is emitted unconditionally, so every collector receives the starting
        // state.
        var last = manager.readWith(channel, block)
        flowCollector.emit(last)
        // Re-read the block after every change notification and emit only new values
        while (true) {
            // receive only wakes the loop. The value is then re-read through readWith with the
            // same channel, and equal values are skipped; reads of 3, 3, 5 emit 3 and then 5.
            channel.receive()
            val current = manager.readWith(channel, block)
            if (current != last) {
                flowCollector.emit(current)
                last = current
            }
        }
    } finally {
        // The loop never exits normally, so this cleanup runs on cancellation or failure. Once
        // tracker is set to null, the manager cannot be used again.
        manager.tracker?.stopObserving(channel)
        val tracker = manager.tracker
            ?: RuntimeChecks.fail("Called dispose on a manager that has been disposed of")
        tracker.dispose()
        manager.tracker = null
    }
}

internal suspend fun detectFieldGestures(
    scope: CoroutineScope,
    pointerScope: PointerScope,
    gestureState: FieldGestureState,
    observer: GestureObserver,
    config: GestureConfig
) {
    GeneralUtils.f(pointerScope, GestureTask(scope, gestureState, observer, config, null))
}

internal suspend fun observeWritable(
    editorState: EditorState,
    writable: SnapshotState,
    inputService: TextInputService,
    processor: EditProcessor,
    imeOptions: ImeOptions
) {
    try {
        // StateReader serves as the block for collectChanges, so only distinct values of writable
        // reach SessionStarter.
        val reader = StateReader(writable, 0)
        flow<Any?> { collectChanges(this, reader) }
            .collect(SessionStarter(editorState, inputService, processor, imeOptions))
    } finally {
        // Ending the session in finally also closes it when collection is cancelled or throws.
        EditorSessions.endInputSession(editorState)
    }
}

internal suspend fun bringSelectionIntoView(
    requester: ScrollRequester,
    value: FieldValue,
    editorState: EditorState,
    holder: LayoutResultHolder,
    offsetMapping: OffsetMapping
) {
    val delegate = editorState.textDelegate
    val layoutResult = holder.value
    // The larger end of the selection is mapped into transformed offsets, because the layout
    // result's text is compared against that transformed offset.
    val offset = offsetMapping.originalToTransformed(TextRanges.max(value.selection))
    // Inside the text, the character's own box is used. At the end of non-empty text, the last
    // character's box is used. For offset 0 on empty text, a fallback box is built. For example,
    // text 'abc' with the caret at 3 uses boundingBox(2).
    val bounds = if (offset < layoutResult.input.text.raw.length) {
        layoutResult.boundingBox(offset)
    } else if (offset != 0) {
        layoutResult.boundingBox(offset - 1)
    } else {
        // Empty text: use a caret-sized box with the default text height
        val size = TextSizes.defaultTextSize(delegate.style, delegate.density, delegate.fontFamilyResolver)
        // Only the low 32 bits of the packed size become the box height; the width is fixed at 1.
        Bounds(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
    }
    requester.scrollIntoView(bounds)
}

internal suspend fun runInputSession(
    scope: CoroutineScope,
    host: TextInputHost,
    onSessionCreated: ((InputSession) -> Unit)?,
    holder: InputSessionHolder,
    request: InputRequest
) {
    // One MethodManager is shared by the session and, when InputFlags.enabled, by the EditorTask
    // launched in scope.
    val methodManager = MethodManager(host.view)
    val session = InputSession(host.view, ConnectionFactory(request), methodManager)
    if (InputFlags.enabled) {
        scope.launch(block = EditorTask(holder, methodManager, null, 20))
    }
    // The callback sees the session before it is stored in holder and before startInputMethod
    // runs.
    onSessionCreated?.invoke(session)
    holder.currentSession = session
    // holder.currentSession points at this session only while startInputMethod runs. finally
    // resets it whether that call returns, throws or is cancelled.
    try {
        host.startInputMethod(session)
    } finally {
        holder.currentSession = null
    }
}

// App bodies that no own file calls, moved as they stood.
internal suspend fun updateSubscriptions(checker: SubscriptionChecker) {
    try {
        // The response and the stored previous state are both loaded on Dispatchers.IO. The
        // previous state is read before the newest entity is saved.
        val response = withContext(Dispatchers.IO, BillingTask(checker.viewModel, null, 5)) as SubscriptionStateResponseEntity
        val subscriptions = response.subscriptions
        val previousState = withContext(Dispatchers.IO, IoTask(2, null, 3)) as SubscriptionState
        var currentState = SubscriptionState.None
        if (subscriptions.isNotEmpty()) {
            // Only the last subscription decides currentState, and only that entity is saved. An
            // empty list leaves the state None and saves nothing.
            val entity = subscriptions.last()
            currentState = entity.enumState
            withContext(Dispatchers.IO, StorageTask(entity, null, 6))
        }
        // A non-expired state returns early: a payment issue is reported, or recovery is reported
        // when the previous state had an issue and the current one is active. Only an expired
        // state reaches the alertView hide below.
        if (!currentState.isExpired()) {
            if (currentState.hasPaymentIssue()) {
                checker.requireFragment().onPaymentIssue()
                return
            }
            if (previousState.hasPaymentIssue() && currentState.isActive()) {
                checker.requireFragment().onPaymentRecovered()
            }
            return
        }
        ViewUtils.hide(checker.requireFragment().binding.alertView)
    } catch (th: Throwable) {
        // Failures while checking the subscription state are ignored
    }
}

internal suspend fun refreshProducts(scope: CoroutineScope, repository: BillingRepository) {
    // Both queries start before either is awaited, so they run concurrently. BillingCache is
    // written before the repository values are set.
    val offerProducts = scope.async(block = BillingTask(repository, null, 1))
    val allProducts = scope.async(block = BillingTask(repository, null, 0))
    BillingCache.offerProducts = offerProducts.await()
    BillingCache.allProducts = allProducts.await()
    repository.offerProducts.setValue(BillingCache.offerProducts)
    repository.allProducts.setValue(BillingCache.allProducts)
}

internal suspend fun collectFinal(scope: CoroutineScope, repository: BillingRepository) {
    val first = scope.async(Dispatchers.IO, block = BillingQueryTask(repository, null, 0))
    val second = scope.async(Dispatchers.IO, block = BillingQueryTask(repository, null, 1))
    // The first query's products come before the second's. await rethrows a failure from either
    // query, and then nothing is set.
    val combined = first.await() + second.await()
    repository.combinedProducts.setValue(combined)
}

