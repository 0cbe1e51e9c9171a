/*
 * Keeps the suspend state of PremiumViewModel.syncProfile between resumptions, namely the saved
 * products, start time, last result and label, and calls syncProfile again with itself on each
 * resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package billing

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for the suspended [PremiumViewModel.syncProfile] call.
 */
class RepositoryContinuation(private val repository: PremiumViewModel, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    var products: Any? = null
    var startTime: Long = 0
    var result: Result<Any?> = Result.success(null)
    var label = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.`result` = `$result`
        // The top bit of label is set, so a label of 0 becomes Int.MIN_VALUE, and syncProfile then
        // receives this object.
        this.label = label or Int.MIN_VALUE
        return repository.syncProfile(this)
    }
}
