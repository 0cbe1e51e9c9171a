/*
 * Each resume stores the incoming result and re-enters syncUser with this same object, whose
 * public fields syncUser reads and writes across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.campaign

import app.action.UserRepository
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the state of [CampaignPresenter.syncUser] between suspensions.
 */
class StateMachineContinuation(
    val owner: CampaignPresenter,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    @JvmField var savedState: Int = 0
    @JvmField var savedValue: Any? = null
    @JvmField var savedFirst: Long = 0L
    @JvmField var savedSecond: Long = 0L
    @JvmField var savedRepo: UserRepository? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        savedValue = result.value
        // Before re-entry, the highest bit of savedState is set and its lower bits are kept.
        savedState = savedState or Int.MIN_VALUE
        return owner.syncUser(this)
    }
}
