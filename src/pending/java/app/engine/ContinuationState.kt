/*
 * Carries awaitDrag's locals across suspensions. The saved slots, progress, callback, observable,
 * totalRef and tracker keep values between resumes, and result receives the value delivered on
 * resume. invokeSuspend stores that value, sets the sign bit of stateBits and re-enters awaitDrag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.engine

import input.ConversationEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/** Suspension state of [ProfileRequest.awaitDrag]. */
class ContinuationState(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    @JvmField var stateBits: Int = 0
    var result: Result<Any?> = Result.success(null)
    @JvmField var active: Boolean = false
    @JvmField var saved0: Any? = null
    @JvmField var saved1: Any? = null
    @JvmField var saved2: Any? = null
    @JvmField var saved3: Any? = null
    @JvmField var saved4: Any? = null
    @JvmField var saved5: Any? = null
    @JvmField var saved6: Any? = null
    @JvmField var saved7: Any? = null
    @JvmField var progress: Float = 0f
    @JvmField var callback: Function<*>? = null
    @JvmField var observable: ConversationEvent? = null
    @JvmField var totalRef: Ref.LongRef? = null
    @JvmField var tracker: BitSetStream? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateBits = stateBits or Int.MIN_VALUE
        // Every argument except this continuation is passed as null on re-entry.
        return ProfileRequest.awaitDrag(null, null, null, null, null, null, null, this)
    }
}
