/*
 * A suspending callback that ignores its scope and calls `owner.process()`.
 */
package app.callbacks3

import kotlinx.coroutines.CoroutineScope

class SuspendingLambda(
    val owner: GestureTarget,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        this.owner.process()
    }
}
