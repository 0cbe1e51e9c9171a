/*
 * Builds coroutine dispatchers over executors, with the qualifier annotation chosen by type. Each
 * call passes c.g a p_2 made from that qualifier and Executor, casts the result to Executor,
 * requires it to be non-null and wraps it with asCoroutineDispatcher. The companion holds one
 * shared instance for each type constant.
 */
package executors

import androidx.appcompat.widget.b0_2
import kotlinx.coroutines.asCoroutineDispatcher
import mf.d_2
import mf.p_2
import qualifiers.BackgroundExecutor
import qualifiers.BlockingExecutor
import qualifiers.LightweightExecutor
import qualifiers.UiExecutor
import java.util.concurrent.Executor

// Resolves the qualified executor and wraps it as a coroutine dispatcher.
class ExecutorFactory(
  val type: Int
) : d_2 {
  override fun c(c: b0_2): Any {
    val executor: Executor
    return when (type) {
      BLOCKING_EXECUTOR -> {
        // Throws NullPointerException when c.g returns null for this key.
        executor = (c.g(p_2(BlockingExecutor::class.java, Executor::class.java)) as Executor?)!!
        executor.asCoroutineDispatcher()
      }
      BACKGROUND_EXECUTOR -> {
        executor = (c.g(p_2(BackgroundExecutor::class.java, Executor::class.java)) as Executor?)!!
        executor.asCoroutineDispatcher()
      }
      LIGHTWEIGHT_EXECUTOR -> {
        executor = (c.g(p_2(LightweightExecutor::class.java, Executor::class.java)) as Executor?)!!
        executor.asCoroutineDispatcher()
      }
      UI_EXECUTOR -> {
        executor = (c.g(p_2(UiExecutor::class.java, Executor::class.java)) as Executor?)!!
        executor.asCoroutineDispatcher()
      }
      else -> {
        executor = (c.g(p_2(BlockingExecutor::class.java, Executor::class.java)) as Executor?)!!
        executor.asCoroutineDispatcher()
      }
    }
  }

  companion object {
    private const val BLOCKING_EXECUTOR = 0
    private const val BACKGROUND_EXECUTOR = 1
    private const val LIGHTWEIGHT_EXECUTOR = 2
    private const val UI_EXECUTOR = 3
    private const val DEFAULT_EXECUTOR = 4
    /**
     * These fields are exposed as static fields for Java callers.
     */
    @JvmField val uiProvider = ExecutorFactory(UI_EXECUTOR)
    @JvmField val blockingProvider = ExecutorFactory(BLOCKING_EXECUTOR)
    @JvmField val backgroundProvider = ExecutorFactory(BACKGROUND_EXECUTOR)
    @JvmField val lightweightProvider = ExecutorFactory(LIGHTWEIGHT_EXECUTOR)
    @JvmField val fallbackProvider = ExecutorFactory(DEFAULT_EXECUTOR)
  }
}
