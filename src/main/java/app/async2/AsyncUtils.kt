package app.async2

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call

object AsyncUtils {
  val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main
  val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

  /**
   * Enqueues [call] and suspends until it completes; cancelling the coroutine cancels the call.
   */
  suspend fun awaitCall(call: Call<Any>) =
      suspendCancellableCoroutine<Any> {
        // Registered before enqueue so a cancellation racing the request still cancels the call.
        it.invokeOnCancellation { call.cancel() }
        call.enqueue(CoroutineCallback(it))
      }

  /**
   * Runs on the main dispatcher in GlobalScope, so the job is bound to no lifecycle and must be
   * cancelled by hand.
   */
  fun launchGlobal(block: suspend CoroutineScope.() -> Unit): Job =
      GlobalScope.launch(mainDispatcher, CoroutineStart.DEFAULT, block)

  fun launchWithErrorHandler(scope: CoroutineScope,
                             block: suspend CoroutineScope.() -> Unit,
                             error: (Throwable) -> Unit) {

    // Failures go to error instead of the scope's handler; a cancellation ends the block quietly.
    scope.launch {
      try { block() } catch (e: CancellationException) { } catch (e: Throwable) { error(e) }
    }
  }


}
