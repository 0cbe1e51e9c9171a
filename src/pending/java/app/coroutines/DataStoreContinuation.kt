/*
 * Holds the values a suspended lock call saves in first, second and third. On resumption it stores
 * the raw result and sets the top bit of labelBits with Int.MIN_VALUE. It then calls owner.lock
 * again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.coroutines

import kotlin.coroutines.jvm.internal.ContinuationImpl

class DataStoreContinuation(
    val owner: CounterFileHolder,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var first: Any? = null
    var second: Any? = null
    var result: Any? = null
    var third: Any? = null
    var labelBits: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keep the raw resumed value, as the state machine reads it back unwrapped.
        this.result = result.value
        this.labelBits = labelBits or Int.MIN_VALUE
        return owner.lock(null, this)
    }
}
