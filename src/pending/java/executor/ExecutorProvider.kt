/*
 * Turns executors bound under qualifier keys into coroutine dispatchers for a dependency
 * container. Each instance is fixed to one type code. create builds a QualifiedKey for the
 * matching qualifier, hands it to the container, casts the result to Executor and wraps it with
 * asCoroutineDispatcher.
 */
package executor

import androidx.appcompat.widget.c0_2
import components.DependencyFactory
import components.QualifiedKey
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

class ExecutorProvider(@JvmField val type: Int) : DependencyFactory {
    override fun create(container: c0_2): Any {
        when( type) {
            0 -> {
                // If the object returned for the key is not an Executor, the cast throws;
                // asCoroutineDispatcher wraps the executor without changing it.
                return (container.f(QualifiedKey(qualifiers.DefaultExecutor::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            }
            1 -> {
                return (container.f(QualifiedKey(qualifiers.PrimaryExecutor::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            }
            2 -> {
                return (container.f(QualifiedKey(qualifiers.SecondaryExecutor::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            }
            3 -> {
                return (container.f(QualifiedKey(qualifiers.TertiaryExecutor::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            }
            4 -> {
                // Code 4 and any unknown code fall back to the DefaultExecutor key, the same as
                // code 0.
                return (container.f(QualifiedKey(qualifiers.DefaultExecutor::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            }else -> {
                return (container.f(QualifiedKey(qualifiers.DefaultExecutor::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            }
        }
    }
/**
 * Shared ready-made instances, one for each type code from 0 to 4.
 */
companion object{
    @JvmField
    val DEFAULT_EXECUTOR: ExecutorProvider = ExecutorProvider(0)
    @JvmField
    val PRIMARY_EXECUTOR: ExecutorProvider = ExecutorProvider(1)
    @JvmField
    val SECONDARY_EXECUTOR: ExecutorProvider = ExecutorProvider(2)
    @JvmField
    val TERTIARY_EXECUTOR: ExecutorProvider = ExecutorProvider(3)
    @JvmField
    val QUATERNARY_EXECUTOR: ExecutorProvider = ExecutorProvider(4)
}

}
