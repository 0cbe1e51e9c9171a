/*
 * Holds the flag, state and store that a suspended DataStore.readState call saves. On resumption
 * it stores the raw result and sets the top bit of labelBits. It then calls readState again with
 * owner, false and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlagContinuation(
    val owner: DataStore,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var flag: Boolean = false
    var file: ResultState<*>? = null
    var store: DataStore? = null
    var result: Any? = null
    var labelBits: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keep the raw resumed value, as the state machine reads it back unwrapped.
        this.result = result.value
        this.labelBits = labelBits or Int.MIN_VALUE
        return DataStore.readState(owner, false, this)
    }
}
