/*
 * Awaits a bf.b0_2 future from a coroutine. A future that is already done is read at once, and a
 * failure's cause is rethrown. A pending future suspends the caller instead.
 */
package app.worker

import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class FutureAwait {
    companion object {
        val TAG: String = ra.u_2.g("WorkerWrapper")

        suspend fun <R> awaitFuture(future: bf.b0_2, fd: ra.t_2?): R? {
            // An ExecutionException from get(), including one rethrown inside the loop, is
            // unwrapped so the caller sees the original cause.
            try {
                if (future.isDone) {
                    var interrupted = false
                    // Waits for the finished future without giving up on interrupts, then restores the flag
                    while (true) {
                        val value = try {
                            future.get()
                        } catch (e: InterruptedException) {
                            interrupted = true
                            // Retries get() instead of failing, and remembers the interrupt so it
                            // can be restored on both the success path and the failure path.
                            continue
                        } catch (e: Throwable) {
                            if (interrupted) {
                                Thread.currentThread().interrupt()
                            }
                            throw e
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt()
                        }
                        return value as R
                    }
                }
            } catch (e: ExecutionException) {
                throw e.cause!!
            }
            // Gives the future a FutureResumer built from itself and the continuation. If the
            // coroutine is cancelled, a c1.w0_2 built from fd and the future is run.
            return suspendCancellableCoroutine { continuation ->
                future.a(FutureResumer(future, continuation), ra.j_2)
                continuation.invokeOnCancellation(c1.w0_2(fd, future, 4))
            }
        }
    }
}
