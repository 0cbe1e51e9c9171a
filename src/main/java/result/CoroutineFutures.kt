/*
 * Bridges a suspend block into a ListenableFuture. launchFuture starts a coroutine in a new scope
 * over the given context, and the future completes with the block's value, a cancellation or the
 * thrown exception.
 */
package result

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

object CoroutineFutures {
    @JvmStatic
    fun <T> launchFuture(
            context: CoroutineContext,
            function: suspend CoroutineScope.() -> T): ListenableFuture<T> {
        val start = CoroutineStart.DEFAULT
        return CallbackToFutureAdapter.getFuture { completer ->
            // Runs the block and completes the future with its outcome.
            CoroutineScope(context).launch(start = start) {
                try {
                    completer.set(function())
                } catch (e: CancellationException) {
                    completer.setCancelled()
                } catch (e: Throwable) {
                    completer.setException(e)
                }
            }
        }
    }
}
