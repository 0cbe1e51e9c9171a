package androidx.lifecycle

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as an Observer; equality and hashing follow the wrapped function.
class ObserverFunctionAdapter<T>(val addNoise: Int, val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function(t)
    }

    /**
     * Hashes the wrapped function to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter wrapping an equal function, so removing
     * an observer by a fresh wrapper of the same lambda finds the original.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
        }
        return false
    }
}
