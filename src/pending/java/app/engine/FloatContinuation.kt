/*
 * Keeps dispatchScroll's values for its owning ChatStreamController across a suspension in
 * floatRef, item and amount. On resume it stores the result, sets the sign bit of stateBits and
 * re-enters dispatchScroll with the owner, null or zero arguments, and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.engine

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/** Suspension state of [ChatStreamController.dispatchScroll]. */
class FloatContinuation(
    @JvmField val owner: ChatStreamController,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var stateBits: Int = 0
    var value: Result<Any?> = Result.success(null)
    @JvmField var floatRef: Ref.FloatRef? = null
    @JvmField var item: ChannelItem? = null
    @JvmField var amount: Float = 0f

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        this.value = value
        this.stateBits = stateBits or Int.MIN_VALUE
        return ChatStreamController.dispatchScroll(owner, null, null, 0f, 0f, this)
    }
}
