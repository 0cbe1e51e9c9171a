/*
 * Fails msg.b with the given cause, or with a new CancellationException when cause is null, so it
 * never completes normally.
 */
package app.coroutines

import app.coroutines.x0_2
import java.util.concurrent.CancellationException

object ScopeCancelHandler : Function2<x0_2, Throwable?, Unit> {
    override operator fun invoke(msg: x0_2, cause: Throwable?) {
        msg.b.completeExceptionally(
            cause
                ?: CancellationException("DataStore scope was cancelled before updateData could complete"),
        )
    }
}
