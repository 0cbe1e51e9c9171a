/*
 * Runs one of two pointer-input bodies as a restartable suspend lambda, chosen by kind (0 or 1,
 * fixed by the constructor used). invoke casts its argument to Scope, create copies the captured
 * values into a fresh instance with that scope as receiver, and invokeSuspend drives a label-based
 * state machine. Kind 0 waits for a first down and hands it, with the stored dependencies, to
 * ProfileRequest.handlePress. Kind 1 starts a press-state job, waits for a down and then an up or
 * cancel, and reports the outcome through PressResultLambda and the tap callback. Fields receiver,
 * extra and label carry state between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.engine

import app.async.ClickHandler
import app.callbacks.Repository
import app.geometry.PackedSize
import app.input.ConversationEvent
import app.input.Scope
import app.input.StartMode
import app.options.OptionSelectListener
import app.state.PressCallback
import app.state.StateHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Suspend lambda shared by two gesture handlers; kind selects which body runs.
class LoadSessionLambda : RestrictedSuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the first run, 1 while waiting for the down, 2 while waiting for
     * handlePress (kind 0) or the up (kind 1); any other value makes invokeSuspend throw.
     */
    var label: Int = 0
    /**
     * Scope given to create; kind 1 swaps it for the press-state job once the down arrives, and
     * kind 0 clears it before calling handlePress.
     */
    var receiver: Any? = null
    val kind: Int
    /**
     * Kind 0 keeps the repository here; kind 1 starts with null and uses it only to hold the
     * press-state job while waiting for the down.
     */
    var extra: Any? = null
    val first: Any?
    val second: Function<*>
    val third: Function<*>
    val fourth: Any?

    constructor(
        repository: Repository,
        language: LanguageSetting,
        listener: OptionSelectListener,
        stateHolder: StateHolder,
        handler: ClickHandler,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        kind = 0
        extra = repository
        first = language
        second = listener
        third = stateHolder
        fourth = handler
    }

    /**
     * Re-invokes the matching constructor with the same captured values and the new completion,
     * leaving this instance's fields untouched, and stores value as the new instance's receiver.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (kind) {
            0 -> {
                val lambda = LoadSessionLambda(
                    extra as Repository,
                    first as LanguageSetting,
                    second as OptionSelectListener,
                    third as StateHolder,
                    fourth as ClickHandler,
                    completion as Continuation<Any?>
                )
                lambda.receiver = value
                return lambda as Continuation<Unit>
            }
            else -> {
                val lambda = LoadSessionLambda(
                    first as CoroutineScope,
                    second as PressCallback,
                    third as TapCallback,
                    fourth as PressState,
                    completion as Continuation<Any?>
                )
                lambda.receiver = value
                return lambda as Continuation<Unit>
            }
        }
    }

    /**
     * Both kinds take the same path: a fresh instance from create is started with a successful
     * Unit result, so it enters at label 0; a non-Scope value fails the cast.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val kind = this.kind
        val scope = value as Scope
        val continuation = completion as Continuation<*>
        when (kind) {
            0 -> return (create(scope, continuation) as LoadSessionLambda).invokeSuspend(Result.success(Unit))
            else -> return (create(scope, continuation) as LoadSessionLambda).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.kind) {
            0 -> {
                // Wait for the first down, then hand it over to ProfileRequest.
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                val scope: Scope
                val down: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Label 2: handlePress has returned, so its result is only checked for a
                        // thrown failure before completing.
                        result.getOrThrow()
                        return Unit
                    }
                    scope = this.receiver as Scope
                    down = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    scope = this.receiver as Scope
                    val mode = StartMode.Initial
                    this.receiver = scope
                    this.label = 1
                    // Passes false and StartMode.Initial; if awaitDown returns without suspending,
                    // its value is the down and the code falls through at once.
                    down = TapGestures.awaitDown(scope, false, mode, this)
                    if (down === suspended) {
                        return suspended
                    }
                }
                val downEvent = down as ConversationEvent
                val repository = this.extra as Repository
                val language = this.first as LanguageSetting
                val listener = this.second as OptionSelectListener
                val stateHolder = this.third as StateHolder
                val handler = this.fourth as ClickHandler
                // The scope is not needed after this point, so receiver is released before the
                // final suspension.
                this.receiver = null
                this.label = 2
                if (ProfileRequest.handlePress(scope, downEvent, repository, language, listener, stateHolder, handler, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            else -> {
                // Track a press from the down event until release or cancellation.
                val outerScope = this.first as CoroutineScope
                val pressState = this.fourth as PressState
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                val job: Job
                val up: Any?
                if (state != 0 && state != 1) {
                    if (state != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    job = this.receiver as Job
                    up = result.getOrThrow()
                } else {
                    val pointerScope: Scope
                    val down: Any?
                    if (state != 0) {
                        job = this.extra as Job
                        pointerScope = this.receiver as Scope
                        down = result.getOrThrow()
                    } else {
                        result.getOrThrow()
                        pointerScope = this.receiver as Scope
                        // The press-state job starts undispatched in the outer scope, so its body
                        // begins running before the down is awaited; it is then passed to
                        // launchAfterJob with each later lambda.
                        job = outerScope.launch(
                            start = CoroutineStart.UNDISPATCHED,
                            block = PressStateLambda(pressState, null, 0) as suspend CoroutineScope.() -> Unit
                        )
                        this.receiver = pointerScope
                        this.extra = job
                        this.label = 1
                        down = TapGestures.awaitDefaultDown(pointerScope, this, 3)
                        if (down === suspended) {
                            return suspended
                        }
                    }
                    val downEvent = down as ConversationEvent
                    downEvent.consume()
                    val pressCallback = this.second as PressCallback
                    // The down is already consumed; the press callback is launched only when it
                    // differs from TapGestures.defaultPressCallback, with the same job as its
                    // ordering argument.
                    if (pressCallback !== TapGestures.defaultPressCallback) {
                        TapGestures.launchAfterJob(
                            outerScope,
                            job,
                            androidx.lifecycle.u0_2(pressCallback, pressState, downEvent, null, 9)
                        )
                    }
                    // The job moves from extra to receiver and extra is cleared, so label 2 reads
                    // the job from receiver.
                    this.receiver = job
                    this.extra = null
                    this.label = 2
                    up = TapGestures.awaitUpOrCancel(pointerScope, StartMode.Main, this)
                    if (up === suspended) {
                        return suspended
                    }
                }
                val upEvent = up as ConversationEvent?
                if (upEvent == null) {
                    TapGestures.launchAfterJob(outerScope, job, PressResultLambda(pressState, null, 0))
                } else {
                    upEvent.consume()
                    TapGestures.launchAfterJob(outerScope, job, PressResultLambda(pressState, null, 1))
                    val onTap = this.third as TapCallback
                    val position = upEvent.position
                    onTap.invoke(PackedSize(position))
                }
                return Unit
            }
        }
    }

    constructor(
        scope: CoroutineScope,
        pressCallback: PressCallback,
        onTap: TapCallback,
        pressState: PressState,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        kind = 1
        first = scope
        second = pressCallback
        third = onTap
        fourth = pressState
    }
}
