/*
 * The continuation object for CacheManager.execute. Each resume stores the result, sets label's
 * sign bit and re-enters execute with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.worker

import kotlin.coroutines.jvm.internal.ContinuationImpl

class WorkerContinuation(
    val owner: CacheManager,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return CacheManager.execute(owner, this)
    }
}
