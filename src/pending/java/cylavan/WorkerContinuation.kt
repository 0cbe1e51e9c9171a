@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cylavan

import com.bratetra.alrovio.data.worker.cylavan.CylaVanNotificationWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state for the worker's suspending work method.
class WorkerContinuation(
  @JvmField
  val worker: CylaVanNotificationWorker,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  /**
   * Holds a Long the worker keeps across a suspension point, since its local variables do not
   * survive suspending.
   */
  @JvmField
  var savedValue: Long = 0L

  @JvmField
  var result: Any? = null

  @JvmField
  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Sign bit marks the continuation as resumed.
    label = label or Int.MIN_VALUE
    // Re-enters doWork with this object, so it resumes at the stored label instead of starting
    // over.
    return worker.doWork(this)
  }
}
