/*
 * Resumes TapGestures.awaitUpOrCancel: invokeSuspend stores the result, sets label's top bit and
 * calls the function again with null scope and mode arguments and this object, whose scope and
 * mode fields it can read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.engine

import app.input.Scope
import app.input.StartMode
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of TapGestures.awaitUpOrCancel; keeps its locals across suspensions.
class PageLoadContinuation(c: Continuation<Any?>?) : ContinuationImpl(c) {
    var scope: Scope? = null
    var mode: StartMode? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return TapGestures.awaitUpOrCancel(null, null, this)
    }
}
