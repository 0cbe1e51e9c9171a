/*
 * Resumes ActivityListWrapper.awaitDelayedValue: invokeSuspend stores the result, sets label's top
 * bit and calls the function again with zero arguments and this object, whose savedLong field the
 * function can read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.engine

import app.activitylist.ActivityListWrapper
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of ActivityListWrapper.awaitDelayedValue; keeps its locals across suspensions.
class DelayContinuation(val wrapper: ActivityListWrapper, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var result: Any? = null
    var savedLong: Long = 0L
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return wrapper.awaitDelayedValue(0L, 0L, this)
    }
}
