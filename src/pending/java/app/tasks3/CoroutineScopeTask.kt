/*
 * Runs one of thirteen unrelated suspend blocks from a single SuspendLambda class, chosen by the
 * variant number fixed at construction. A block might drive a recomposer loop, emit observed
 * values, refresh a profile, detect gestures, load reactions, feed text input, scroll a cursor
 * into view, schedule a notification, load home lists, run an input session or check a
 * subscription. Captured values go into five untyped slots named first to fifth, and each block
 * casts the slots it needs. A caller first builds a template instance. Then create or invoke
 * copies the template and stores the coroutine receiver in the slot that block reads.
 * invokeSuspend then starts the block exactly once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.tasks3

import androidx.lifecycle.ComposeLoopLambda
import appcontext.AppControllerProvider
import bringintoview.BringIntoViewRequester
import bus.EventBus
import chain.EndOfChain
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.SubscriptionEntity
import com.bratetra.alrovio.data.entity.SubscriptionState
import com.bratetra.alrovio.data.entity.SubscriptionStateResponseEntity
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.data.preference.CylaVanNotificationScheduledPref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.data.worker.cylavan.CylaVanNotificationWorker
import detect.GestureDetector
import disposables.ObserverHandle
import events.ReactionEvent
import featured.FeaturedAnswerCheckBlock
import app.notification.CylaVanNotifier
import geometry.Rect
import gesture.GestureCallbacks
import gesture.GestureHandlerBlock
import gesture.GestureState
import home.HomeFetchBlock
import home.HomeLoadBlock
import home.HomeViewModel
import homecache.HomeCache
import inputflags.InputFlags
import inputhost.InputHost
import inputsession.InputMethodAccess
import inputsession.InputSession
import inputsession.SessionCallbacks
import inputsession.SessionRequest
import inputsession.SessionSlot
import inputtracking.SessionTrackingBlock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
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
import observation.ObservationScope
import orderedset.Links
import orderedset.PersistentOrderedSet
import platformtext.SoftwareKeyboard
import pointer.PointerInputHandle
import prefs.PrefReadBlock
import profile.ProfileViewModel
import profilecallback.FailureCallback
import reaction.ReactionItem
import reaction.ReactionViewModel
import reactionusers.ReactionUserState
import reactionusers.ReactionUsersBlock
import snapshot.SnapshotGlobals
import subscription.SubscriptionChecker
import subscriptionsync.SaveSubscriptionBlock
import textfield.LayoutResultHolder
import textfield.StateChangeCollector
import textfield.StateValueReader
import textfield.TextDragHandler
import textfield.TextFieldSession
import textfield.TextFieldSessions
import textfield.TextSizing
import textinput.EditValue
import textinput.ImeOptions
import textinput.InputConnectionState
import textinput.OffsetMapping
import textlayout.TextRanges
import viewutil.ViewExtensions
import workdata.DataBuilder
import workimpl.WorkSchedulerImpl
import workrequest.OneTimeRequestBuilder
import workspec.WorkSpec
import java.util.concurrent.TimeUnit

/**
 * Several suspend blocks sharing one class; [variant] selects the block that runs.
 */
class CoroutineScopeTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    // 0 until the selected block has been started, 1 afterwards.
    @JvmField
    var label: Int = 0

    /**
     * Chooses the branch in both create and runVariant; 0 to 11 map to named blocks and any other
     * number falls through to checkSubscription.
     */
    @JvmField
    val variant: Int

    // Captured values, named by their position in the general constructor.
    @JvmField
    var third: Any? = null

    /**
     * The receiver passed to create lands here for variants 1, 8 and 9, where it is read as a
     * FlowCollector or a CoroutineScope.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * The only slot assigned by every constructor, so each variant can rely on it being set at
     * construction.
     */
    @JvmField
    val fifth: Any?

    @JvmField
    var first: Any? = null

    /**
     * Holds the create receiver for variants 0, 3 and 10, where each of those blocks reads it as a
     * CoroutineScope.
     */
    @JvmField
    var second: Any? = null

    /**
     * Template constructor for variant 0; the arity of 2 passed to super matches the two-argument
     * invoke below.
     */
    constructor(
        recomposer: Recomposer,
        block: RunnerBlock,
        frameClock: FrameClockSource,
        completion: Continuation<*>?
    ) : super(2, completion as Continuation<Any?>?) {
        variant = 0
        third = recomposer
        fourth = block
        fifth = frameClock
    }

    /**
     * Full constructor used when create copies variants 5, 6 and 7, which take no receiver and
     * need all five slots.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: Continuation<*>?,
        variant: Int
    ) : super(2, completion as Continuation<Any?>?) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Used by variants 2, 4 and 11, whose receiver is filled into third afterwards by create.
     */
    constructor(
        fourth: Any?,
        fifth: Any?,
        completion: Continuation<*>?,
        variant: Int
    ) : super(2, completion as Continuation<Any?>?) {
        this.variant = variant
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Used by variants 3 and 10; third must already be a Function, as create casts it before
     * copying.
     */
    constructor(
        first: Any?,
        third: Function<*>?,
        fourth: Any?,
        fifth: Any?,
        completion: Continuation<*>?,
        variant: Int
    ) : super(2, completion as Continuation<Any?>?) {
        this.variant = variant
        this.first = first
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Used by variants 1, 8, 9 and the fallback, and also by observeTextInput to build its nested
     * flow body.
     */
    constructor(
        fifth: Any?,
        completion: Continuation<*>?,
        variant: Int
    ) : super(2, completion as Continuation<Any?>?) {
        this.variant = variant
        this.fifth = fifth
    }

    /**
     * Builds a fresh copy instead of reusing this one, so each start gets its own label of 0. The
     * receiver value goes into the slot its block reads. For example, variant 1 puts it in fourth,
     * which emitObservedValues casts to FlowCollector. Variant 0 puts it in second, whose job
     * runRecomposer records.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val task = when (variant) {
            0 -> CoroutineScopeTask(
                third as Recomposer,
                fourth as RunnerBlock,
                fifth as FrameClockSource,
                completion
            ).also { it.second = value }
            1 -> CoroutineScopeTask(fifth, completion, 1).also { it.fourth = value }
            2 -> CoroutineScopeTask(fourth, fifth, completion, 2).also { it.third = value }
            3 -> CoroutineScopeTask(first, third as Function<*>?, fourth, fifth, completion, 3).also { it.second = value }
            4 -> CoroutineScopeTask(fourth, fifth, completion, 4).also { it.third = value }
            // Variants 5 to 7 read no receiver, so value is dropped here, as it is in the fallback
            // branch.
            5 -> CoroutineScopeTask(first, second, third, fourth, fifth, completion, 5)
            6 -> CoroutineScopeTask(first, second, third, fourth, fifth, completion, 6)
            7 -> CoroutineScopeTask(first, second, third, fourth, fifth, completion, 7)
            8 -> CoroutineScopeTask(fifth, completion, 8).also { it.fourth = value }
            9 -> CoroutineScopeTask(fifth, completion, 9).also { it.fourth = value }
            10 -> CoroutineScopeTask(first, third as Function<*>?, fourth, fifth, completion, 10).also { it.second = value }
            11 -> CoroutineScopeTask(fourth, fifth, completion, 11).also { it.third = value }
            else -> CoroutineScopeTask(fifth, completion, 12)
        }
        return task as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        // Starts a new copy with a successful Unit result; the return is either the block's result
        // or the suspension marker if it suspended.
        return (create(value, completion as Continuation<*>) as CoroutineScopeTask).invokeSuspend(Result.success(Unit))
    }

    // Starts the selected block once; a later resume hands its result back.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure passed in on resume is rethrown here, so it propagates to this coroutine's
        // completion.
        val value = result.getOrThrow()
        // The inner body was started with this instance as its completion, so a nonzero label
        // means the body finished and value is its final result.
        if (label != 0) {
            return value
        }
        // Set before starting so the body's completion resume takes the branch above instead of
        // starting the block again.
        label = 1
        val body: suspend () -> Any? = { runVariant() }
        return body.startCoroutineUninterceptedOrReturn(this)
    }

    private suspend fun runVariant(): Any? = when (variant) {
        0 -> runRecomposer()
        1 -> emitObservedValues()
        2 -> refreshProfile()
        3 -> detectGestures()
        4 -> loadReactionState()
        5 -> observeTextInput()
        6 -> bringCursorIntoView()
        7 -> scheduleCylaVanNotification()
        8 -> loadHomeLists()
        9 -> loadCombinedList()
        10 -> runInputSession()
        11 -> returnValueIfEmpty()
        else -> checkSubscription()
    }

    /**
     * Under stateLock, it rethrows any close cause, refuses a recomposer at or before
     * ShuttingDown, and refuses a second runner. It then records this job as the runner. Next it
     * registers an apply observer, adds the recomposer's info to the running set and invalidates
     * every recompose scope. The frame loop runs inside coroutineScope. The finally block undoes
     * the registration whatever way the loop ends.
     */
    private suspend fun runRecomposer(): Any? {
        val job = (second as CoroutineScope).coroutineContext.job
        val recomposer = third as Recomposer
        synchronized(recomposer.stateLock) {
            val closeCause = recomposer.closeCause
            if (closeCause != null) {
                throw closeCause
            }
            // compareTo of 0 or below covers ShuttingDown and every state ordered before it.
            if ((recomposer.stateFlow.value as RecomposerState).compareTo(RecomposerState.ShuttingDown) <= 0) {
                throw IllegalStateException("Recomposer shut down")
            }
            if (recomposer.runnerJob != null) {
                throw IllegalStateException("Recomposer already running")
            }
            recomposer.runnerJob = job
            if (recomposer.updateStateLocked() != null) {
                RuntimeErrors.runtimeError("called outside of runRecomposeAndApplyChanges")
            }
        }
        val applyObserver = ApplyObserverLambda(recomposer, 3)
        SnapshotGlobals.advanceGlobalSnapshot(SnapshotGlobals.emptyObserver)
        synchronized(SnapshotGlobals.lock) {
            SnapshotGlobals.applyObservers = SnapshotGlobals.applyObservers + applyObserver
        }
        val observerHandle = ObserverHandle(applyObserver, 23)
        val info = recomposer.recomposerInfo
        // Adds this recomposer's info to the running set, retrying until the swap succeeds.
        while (true) {
            // If the info is already present, updated stays identical to current and the loop ends
            // without a write. Otherwise it links the info after the last element. For example,
            // from {A} with A linked (End, End), adding B gives A (End, B) and B (A, End), with A
            // first and B last.
            val running = Recomposer.runningRecomposers
            val current = running.value
            var updated = current as PersistentOrderedSet
            val endOfChain = EndOfChain.INSTANCE
            val map = updated.hashMap
            if (!map.containsKey(info)) {
                if (updated.isEmpty()) {
                    val newMap = map.withEntry(info, Links(endOfChain, endOfChain))
                    updated = PersistentOrderedSet(info, info, newMap)
                } else {
                    val last = updated.lastElement
                    val lastLinks = map.get(last)!! as Links
                    val newMap = map.withEntry(last, Links(lastLinks.previous, info)).withEntry(info, Links(last, endOfChain))
                    updated = PersistentOrderedSet(updated.firstElement, info, newMap)
                }
            }
            // A failed compareAndSet means another thread replaced the set, so the loop rereads
            // and rebuilds from the new value.
            if (current === updated || running.compareAndSet(current, updated)) {
                break
            }
        }
        try {
            val compositions = synchronized(recomposer.stateLock) {
                recomposer.compositionsLocked()
            }
            // Every RecomposeScope found in each composition's slot table is invalidated before
            // the loop starts.
            for (i in 0 until compositions.size) {
                for (slot in (compositions[i] as CompositionImpl).slotTable.slots) {
                    (slot as? RecomposeScope)?.invalidate()
                }
            }
            // Suspends until the loop and all of its children finish; cancellation or an exception
            // goes straight to the finally block.
            coroutineScope(asScopeBlock<Any?>(ComposeLoopLambda(fourth as RunnerBlock, fifth as FrameClockSource, null, 3)))
        } finally {
            observerHandle.dispose()
            synchronized(recomposer.stateLock) {
                // Clears the runner only if it is still this job, so a runner recorded by another
                // call is left in place.
                if (recomposer.runnerJob === job) {
                    recomposer.runnerJob = null
                }
                if (recomposer.updateStateLocked() != null) {
                    RuntimeErrors.runtimeError("called outside of runRecomposeAndApplyChanges")
                }
            }
            RecomposerInfo.removeRunning(recomposer.recomposerInfo)
        }
        return Unit
    }

    /**
     * Sends the first value unconditionally, then waits on the one-slot channel before each
     * re-read and emits only unequal results. For example, reads of 1, 1 and 2 emit 1 and then 2.
     * The loop never exits on its own; only cancellation or an exception reaches the cleanup.
     */
    private suspend fun emitObservedValues(): Any? {
        val block = fifth as Function0<*>
        val collector = fourth as FlowCollector<Any?>
        val reader = ObservationScope(12, false)
        reader.observer = ChannelStateObserver()
        val channel = Channel<Any?>(1)
        try {
            var last = reader.readObserving(channel, block)
            collector.emit(last)
            channel.receive()
            // Re-reads after every change signal and emits only values that differ.
            while (true) {
                val current = reader.readObserving(channel, block)
                if (current != last) {
                    collector.emit(current)
                    last = current
                }
                channel.receive()
            }
        } finally {
            (reader.observer as StateObserver?)?.detach(channel)
            // The channel is detached first; after that, a null observer raises the
            // disposed-manager error rather than being skipped.
            val observer = reader.observer as StateObserver?
            if (observer == null) {
                PreconditionErrors.illegalState("Called dispose on a manager that has been disposed of")
            }
            observer!!.dispose()
            reader.observer = null
        }
    }

    /**
     * Any Throwable from the fetch or the update, cancellation included, is caught and only
     * triggers the failure callback; the result is always Unit.
     */
    private suspend fun refreshProfile(): Any? {
        val viewModel = fourth as ProfileViewModel
        val result = runCatching {
            val profile = viewModel.profileRepository.fetchProfile(UserPref.getCurrentUser().id) as ProfileEntity
            viewModel.profileData.update(profile)
        }
        if (result.exceptionOrNull() != null) {
            (fifth as FailureCallback).invoke()
        }
        return Unit
    }

    /**
     * awaitGestures suspends for as long as the pointer input keeps delivering gestures, with the
     * handler sharing the scope, drag handler, state and callbacks.
     */
    private suspend fun detectGestures(): Any? {
        val scope = second as CoroutineScope
        val handler = GestureHandlerBlock(scope, third as TextDragHandler, fourth as GestureState, fifth as GestureCallbacks, null)
        GestureDetector.awaitGestures(first as PointerInputHandle, handler)
        return Unit
    }

    /**
     * Returns null when either id is 0, when the first fetch fails or yields null, or when the
     * user already appears in that list. For example, question 5 with answer 0 returns null before
     * any fetch. Otherwise a second fetch decides the returned hasReacted flag.
     */
    private suspend fun loadReactionState(): Any? {
        val viewModel = fifth as ReactionViewModel
        val repository = viewModel.reactionRepository
        val item = fourth as ReactionItem
        if (item.questionId == 0L) {
            return null
        }
        if (item.answerId == 0L) {
            return null
        }
        val result = runCatching {
            withContext(
                repository.dispatcher,
                asScopeBlock<Any?>(ReactionUsersBlock(repository, item.questionId, item.answerId, null, 0))
            ) as List<*>?
        }
        if (result.isFailure) {
            return null
        }
        val users = result.getOrNull() ?: return null
        // A match posts the event with this answer's id and stops, so the second fetch below is
        // not made.
        if (users.any { (it as UserEntity).id == viewModel.userSession.user.id }) {
            EventBus.post(ReactionEvent(ReactionEvent.Payload("disagree", "no", false, item.answerId)))
            return null
        }
        // Not wrapped in runCatching, so a failure here propagates to the caller instead of
        // becoming null.
        val updatedUsers = withContext(
            repository.dispatcher,
            asScopeBlock<Any?>(ReactionUsersBlock(repository, item.questionId, item.answerId, null, 1))
        ) as List<*>
        val hasReacted = updatedUsers.any { (it as UserEntity).id == viewModel.userSession.user.id }
        return ReactionUserState(item.key, hasReacted)
    }

    /**
     * The nested variant-1 task makes the flow emit each distinct value read through
     * StateValueReader. Those values are collected into the session, keyboard and IME state. The
     * session is released on every exit, including cancellation.
     */
    private suspend fun observeTextInput(): Any? {
        val session = first as TextFieldSession
        try {
            val reader = StateValueReader(second as ObservedState, 0)
            val values = flow(CoroutineScopeTask(reader, null, 1) as suspend FlowCollector<Any?>.() -> Unit)
            values.collect(
                StateChangeCollector(session, third as InputConnectionState, fourth as SoftwareKeyboard, fifth as ImeOptions)
            )
        } finally {
            TextFieldSessions.release(session)
        }
        return Unit
    }

    /**
     * Inside the text it uses the cursor at the offset. At or past the end with a nonzero offset
     * it uses the cursor one character back. For example, "abc" with offset 3 uses cursorRect(2).
     * For offset 0 in empty text, it builds a one-pixel-wide rect from the minimum text size.
     */
    private suspend fun bringCursorIntoView(): Any? {
        val requester = first as BringIntoViewRequester
        val value = second as EditValue
        val layoutState = (third as TextFieldSession).layoutState
        val layoutResult = (fourth as LayoutResultHolder).layoutResult
        val offsetMapping = fifth as OffsetMapping
        val offset = offsetMapping.toTransformed(TextRanges.end(value.selection))
        val rect = if (offset < layoutResult.input.text.content.length) {
            layoutResult.cursorRect(offset)
        } else if (offset != 0) {
            layoutResult.cursorRect(offset - 1)
        } else {
            val minSize = TextSizing.minSize(layoutState.style, layoutState.density, layoutState.fontResolver)
            // The low 32 bits of the packed minSize value become the rect's bottom, giving it that
            // height from the top edge.
            Rect(0.0f, 0.0f, 1.0f, (minSize and 0xffffffffL).toInt().toFloat())
        }
        requester.bringIntoView(rect)
        return Unit
    }

    /**
     * Each guard returns Unit early, so work is enqueued only under all of these conditions: first
     * is null, the question is open, and some answer has a null or empty stampId. The question's
     * user must also match the stored user, the featured check must return false and the
     * preference read must return false. For question id 42 the request is tagged "question-42".
     */
    private suspend fun scheduleCylaVanNotification(): Any? {
        val question = second as QuestionEntity
        if (first != null) {
            return Unit
        }
        if (question.close) {
            return Unit
        }
        val answers = third as ArrayList<*>
        if (!answers.any { (it as AnswerEntity).stampId.isNullOrEmpty() }) {
            return Unit
        }
        val user = question.user
        if (user == null || (fourth as UserPrefEntity).id != user.id) {
            return Unit
        }
        val hasCylaVan = withContext(
            Dispatchers.IO,
            asScopeBlock<Any?>(FeaturedAnswerCheckBlock(question.id, 0, null))
        ) as Boolean
        if (hasCylaVan) {
            return Unit
        }
        val alreadyScheduled = withContext(Dispatchers.IO, asScopeBlock<Any?>(PrefReadBlock(2, null, 5))) as Boolean
        if (alreadyScheduled) {
            return Unit
        }
        // The flag is set before the request is built, so it stays true even if building or
        // enqueueing throws.
        CylaVanNotificationScheduledPref.hasScheduledNotify = true
        val requestBuilder = OneTimeRequestBuilder(CylaVanNotificationWorker::class.java)
        val tag = "question-" + question.id
        (requestBuilder.tags as MutableSet<String>).add(tag)
        requestBuilder.setInitialDelay(CylaVanNotifier.delaySeconds, TimeUnit.SECONDS)
        val dataBuilder = DataBuilder(1)
        dataBuilder.put(question.id, "question_id")
        val inputData = dataBuilder.build()
        (requestBuilder.workSpec as WorkSpec).input = inputData
        val request = requestBuilder.build()
        val controller = AppControllerProvider.get()
        val scheduler = WorkSchedulerImpl.getInstance(controller)
        scheduler.enqueue(request)
        return Unit
    }

    /**
     * Both async blocks start before either is awaited, so they run concurrently. The cache is
     * written only after both results arrive, and then both lists are pushed to the view model.
     */
    private suspend fun loadHomeLists(): Any? {
        val viewModel = fifth as HomeViewModel
        val scope = fourth as CoroutineScope
        val firstDeferred = scope.async(block = asScopeBlock<Any?>(HomeLoadBlock(viewModel, null, 1)))
        val secondDeferred = scope.async(block = asScopeBlock<Any?>(HomeLoadBlock(viewModel, null, 0)))
        HomeCache.firstList = firstDeferred.await() as List<Any?>
        HomeCache.secondList = secondDeferred.await() as List<Any?>
        viewModel.firstItems.update(HomeCache.firstList)
        viewModel.secondItems.update(HomeCache.secondList)
        return Unit
    }

    /**
     * Both fetches run concurrently on IO, and the first list always comes first; for example, [a,
     * b] and [c] give [a, b, c].
     */
    private suspend fun loadCombinedList(): Any? {
        val viewModel = fifth as HomeViewModel
        val scope = fourth as CoroutineScope
        val firstDeferred = scope.async(Dispatchers.IO, block = asScopeBlock<Any?>(HomeFetchBlock(viewModel, null, 0)))
        val secondDeferred = scope.async(Dispatchers.IO, block = asScopeBlock<Any?>(HomeFetchBlock(viewModel, null, 1)))
        val firstItems = firstDeferred.await() as Collection<Any?>
        val secondItems = secondDeferred.await() as Iterable<Any?>
        viewModel.allItems.update(firstItems + secondItems)
        return Unit
    }

    /**
     * Returns Nothing, so the call only ends by throwing or cancellation. The optional callback in
     * third sees the session before it is published to the slot. The tracking coroutine starts
     * only while InputFlags is enabled.
     */
    private suspend fun runInputSession(): Nothing {
        val slot = fourth as SessionSlot
        val host = first as InputHost
        val scope = second as CoroutineScope
        val view = host.view
        val inputMethod = InputMethodAccess(view)
        val session = InputSession(host.view, SessionCallbacks(fifth as SessionRequest), inputMethod)
        if (InputFlags.enabled) {
            scope.launch(block = asScopeBlock<Unit>(SessionTrackingBlock(slot, inputMethod, null, 16)))
        }
        (third as Function1<Any?, Any?>?)?.invoke(session)
        slot.session = session
        try {
            host.runSession(session)
        } finally {
            // Clears the published session on every exit, because runSession never returns
            // normally.
            slot.session = null
        }
    }

    // Hands back the received value for an empty list; any element ends in an exception.
    private fun returnValueIfEmpty(): Any? {
        val value = third
        val iterator = (fourth as List<*>).iterator()
        if (!iterator.hasNext()) {
            return value
        }
        if (iterator.next() != null) {
            throw ClassCastException()
        }
        throw NullPointerException()
    }

    /**
     * Expired shows the alert view. Otherwise, a current payment issue shows the issue. A move
     * from a previous payment issue to an active state shows recovery. With no subscriptions the
     * current state stays None and nothing is saved.
     */
    private suspend fun checkSubscription(): Any? {
        val checker = fifth as SubscriptionChecker
        try {
            val homeViewModel = checker.homeViewModel
            val response = withContext(
                Dispatchers.IO,
                asScopeBlock<Any?>(HomeLoadBlock(homeViewModel, null, 5))
            ) as SubscriptionStateResponseEntity
            val subscriptions = response.subscriptions
            val previousState = withContext(Dispatchers.IO, asScopeBlock<Any?>(PrefReadBlock(2, null, 10))) as SubscriptionState
            var currentState = SubscriptionState.None
            if (!subscriptions.isEmpty()) {
                // The last element is taken as the latest subscription, and only that one is saved
                // and used for the current state.
                val latest = subscriptions.last() as SubscriptionEntity
                currentState = latest.enumState
                withContext(Dispatchers.IO, asScopeBlock<Any?>(SaveSubscriptionBlock(latest, null, 16)))
            }
            if (!currentState.isExpired()) {
                if (currentState.hasPaymentIssue()) {
                    checker.fragment().showPaymentIssue()
                } else if (previousState.hasPaymentIssue() && currentState.isActive()) {
                    checker.fragment().showPaymentRecovered()
                }
            } else {
                val binding = checker.fragment().binding
                ViewExtensions.show(binding.alertView)
            }
        } catch (e: Throwable) {
            // Failures are ignored.
        }
        return Unit
    }
}

/**
 * A plain cast with no wrapping; T is erased, so a wrong result type shows up only where the
 * result is later cast.
 */
private fun <T> asScopeBlock(block: Any): suspend CoroutineScope.() -> T =
    block as suspend CoroutineScope.() -> T
