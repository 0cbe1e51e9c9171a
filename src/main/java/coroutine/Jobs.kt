package coroutine

import kotlinx.coroutines.Job

/**
 * Jobs that a holder starts with before it has launched one of its own.
 */
object Jobs {
    /**
     * A job that has already completed: cancelling it does nothing, so a holder's load job can be
     * cancelled on every bind without a null check.
     */
    @JvmField
    val initial: Job = Job().apply { complete() }
}
