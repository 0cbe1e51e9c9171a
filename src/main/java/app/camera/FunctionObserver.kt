/*
 * Wraps a Kotlin function as a LiveData Observer whose equality and hash come from the wrapped
 * function, so two wrappers around the same function compare equal.
 */
package app.camera

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
        val kind: Int,
        val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(result: Any?) = function(result)

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    /**
     * Matching on the function delegate lets an observer be found, for example by removeObserver,
     * through any wrapper around the same function.
     */
    override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode(): Int = function.hashCode()
}
