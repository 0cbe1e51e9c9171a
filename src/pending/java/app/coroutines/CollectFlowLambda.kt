/*
 * Runs one of three SettingsRepository jobs picked by kind: loading settings, waiting for
 * initialization before collecting coordinator states, or refreshing and then reading the state.
 */
package app.coroutines

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.conflate

class CollectFlowLambda(
    private val owner: SettingsRepository,
    private val kind: Int
) : suspend (Any?) -> Any? {

    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                owner.loadSettings()
                Unit
            }
            1 -> {
                (owner.initTask.completion as CompletableDeferred<*>).await()
                // conflate lets a slow StateCollector skip intermediate values and get only the
                // latest one.
                owner.coordinator.flow.conflate().collect(StateCollector(owner, 1))
                Unit
            }
            else -> {
                // An existing ErrorResult is returned as is, without a refresh.
                if (owner.cache.currentState is ErrorResult) {
                    owner.cache.currentState
                } else {
                    try {
                        owner.refresh()
                    } catch (cancelled: CancellationException) {
                        throw cancelled
                    } catch (fallback: Throwable) {
                        return ReadFailure(-1, fallback)
                    }
                    owner.readState(acceptsVisibleResult = false)
                }
            }
        }
    }
}
