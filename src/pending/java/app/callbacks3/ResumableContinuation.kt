/*
 * Holds the state of the suspending `ContinuationRunner.trackPointer` between suspensions: its
 * saved source and offset, the resume result and the state label. On resume it calls back into
 * `trackPointer` with itself, so the function continues from `label`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks3

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import pointer.PageSource

public final class ResumableContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    public var source: PageSource? = null
    public var offset: Ref.LongRef? = null
    public var result: Any? = null
    public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this call as a resumption of the suspended function.
        this.label = this.label or -2147483648
        return ContinuationRunner.trackPointer(null as PageSource?, 0L, this)
    }
}
