/*
 * Keeps the suspend state of FeedbackWorker.doWork between resumptions. On each resume it stores
 * the result, sets the top bit of label (so 0 becomes Int.MIN_VALUE) and calls doWork again with
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package feedback

import com.bratetra.alrovio.data.worker.feedback.FeedbackWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for the suspended [FeedbackWorker.doWork] call.
 */
class FeedbackWorkerContinuation(private val worker: FeedbackWorker, completion: Continuation<Any?>) :
    ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.`result` = `$result`
        this.label = label or Int.MIN_VALUE
        return worker.doWork(this)
    }
}
