/*
 * Keeps the locals of DeleteStripesTask.loadSubscribers across suspensions and, on resume, calls
 * that method again with itself.
 */
package app.work2

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that holds the suspended state of [DeleteStripesTask.loadSubscribers].
 */
class ResolveContinuation(
    @JvmField val owner: DeleteStripesTask,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var dependencies: Map<*, *>? = null
    @JvmField
    var iterator: MutableIterator<*>? = null
    @JvmField
    var currentKey: SubscriberKey? = null
    @JvmField
    var subscribers: Map<*, *>? = null
    @JvmField
    var pending: Any? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit tells loadSubscribers this is a resume, not a fresh call, while the
        // low bits still hold the state label.
        this.label = label or Int.MIN_VALUE
        return owner.loadSubscribers(this)
    }

}
