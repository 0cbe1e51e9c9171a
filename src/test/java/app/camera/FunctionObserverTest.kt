/*
 * Checks that FunctionObserver and ObserverFunctionAdapter pass each value to the wrapped function
 * and compare equal when they wrap the same function.
 */
package app.camera

import app.callbacks.ObserverFunctionAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** Observer wrappers forward values and count as one observer per wrapped function (so removeObserver finds them). */
class FunctionObserverTest {
    @Test
    fun wrappersForwardAndEqualByFunction() {
        val seen = mutableListOf<Any?>()
        val f: (Any?) -> Unit = { seen.add(it) }
        FunctionObserver(0, f).onChanged("a")
        ObserverFunctionAdapter(f).onChanged("b")
        assertEquals(listOf<Any?>("a", "b"), seen)
        // The first constructor argument differs, yet the two are equal, so it plays no part in
        // equality.
        assertEquals(FunctionObserver(0, f), FunctionObserver(1, f))
        assertEquals(ObserverFunctionAdapter(f), ObserverFunctionAdapter(f))
        // The adapter's hashCode is the function's own, so equal adapters land in the same hash
        // bucket.
        assertEquals(ObserverFunctionAdapter(f).hashCode(), f.hashCode())
        assertNotEquals(FunctionObserver(0, f), FunctionObserver(0, { _: Any? -> }))
    }
}
