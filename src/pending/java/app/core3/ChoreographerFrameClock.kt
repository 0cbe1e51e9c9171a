/*
 * Implements FrameClock.awaitFrame by suspending the caller and wrapping the continuation and
 * onFrame in a FrameCallbackTask. If the clock's choreographer is the dispatcher's own, the task
 * joins the dispatcher's toRunOnFrame queue; otherwise it is posted straight to the choreographer.
 * In both cases a FrameCancelHandler is attached, so cancelling the caller can withdraw the
 * pending task.
 */
package app.core3

import android.view.Choreographer
import cancel.FrameCancelHandler
import kotlinx.coroutines.suspendCancellableCoroutine
import runtime.FrameClock

class ChoreographerFrameClock constructor(
    @JvmField val choreographer: Choreographer,
    @JvmField val dispatcher: UiDispatcher
) : FrameClock {

    override suspend fun <R> awaitFrame(onFrame: (Long) -> R): R {
        return suspendCancellableCoroutine { continuation ->
            val callback = FrameCallbackTask(continuation, this, onFrame)
            // On the dispatcher's own choreographer, batch with its pending frame work.
            if (this.choreographer == dispatcher.choreographer) {
                synchronized(dispatcher.lock) {
                    dispatcher.toRunOnFrame.add(callback)
                    // The flag lets many awaiters share one posted dispatchCallback per frame.
                    // Only the first awaiter that finds it unset posts the callback.
                    if (!dispatcher.scheduledFrameDispatch) {
                        dispatcher.scheduledFrameDispatch = true
                        dispatcher.choreographer.postFrameCallback(dispatcher.dispatchCallback)
                    }
                }
                continuation.invokeOnCancellation(
                    FrameCancelHandler(
                        this.dispatcher,
                        callback,
                        3
                    )
                )
            } else {
                this.choreographer.postFrameCallback(callback)
                continuation.invokeOnCancellation(
                    FrameCancelHandler(this, callback, 4)
                )
            }
        }
    }
}
