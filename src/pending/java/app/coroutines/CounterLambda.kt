/*
 * Reads the shared counter's native address from the holder on each call; type 0 returns the
 * current value, and any other type increments it and returns the new value.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope

internal class CounterLambda(
    private val type: Int,
    private val param: CounterFileHolder,
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        val shared = param.sharedCounter.value
        return when (type) {
            0 -> SharedCounter.nativeGetCounterValue(shared.address)
            else -> SharedCounter.nativeIncrementAndGetCounterValue(shared.address)
        }
    }
}
