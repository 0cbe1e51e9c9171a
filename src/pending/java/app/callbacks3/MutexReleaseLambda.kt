/*
 * Runs one of two completion actions on a GestureTarget as a suspend lambda, chosen by variant.
 * invoke builds a fresh instance through create, copying target and variant, and runs its body at
 * once with a Unit result. Variants 0, 3 and 6 mark the target released and unlock its mutex.
 * Every other variant calls complete().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.callbacks3

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class MutexReleaseLambda(
    val target: GestureTarget,
    completion: Continuation<Any?>?,
    val variant: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        MutexReleaseLambda(target, completion as Continuation<Any?>, variant)
            as Continuation<Unit>

    override fun invoke(param1: Any?, param2: Any?): Any? =
        (create(param1 as CoroutineScope, param2 as Continuation<*>) as MutexReleaseLambda)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                // getOrThrow rethrows a failed result before any state of the target changes.
                result.getOrThrow()
                target.released = true
                val mutex = target.mutex
                // Unlocks only while the mutex is locked, so a repeated release does not call
                // unlock on an unlocked mutex.
                if (mutex.isLocked) {
                    mutex.unlock()
                }
            }
            1 -> {
                result.getOrThrow()
                target.complete()
            }
            2 -> {
                result.getOrThrow()
                target.complete()
            }
            3 -> {
                result.getOrThrow()
                target.released = true
                val mutex = target.mutex
                if (mutex.isLocked) {
                    mutex.unlock()
                }
            }
            4 -> {
                result.getOrThrow()
                target.complete()
            }
            5 -> {
                result.getOrThrow()
                target.complete()
            }
            6 -> {
                result.getOrThrow()
                target.released = true
                val mutex = target.mutex
                if (mutex.isLocked) {
                    mutex.unlock()
                }
            }
            else -> {
                result.getOrThrow()
                target.complete()
            }
        }
        // Every variant returns Unit, so the lambda completes without ever reporting suspension.
        return Unit
    }
}
