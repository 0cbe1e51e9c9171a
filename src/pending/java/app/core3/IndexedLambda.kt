/*
 * Wraps a focus request for a fixed position as a one-argument function. Every id branch casts the
 * argument to FocusTarget and calls requestFocus(position), so id does not change the result.
 */
package app.core3

import focus.FocusTarget
import kotlin.jvm.internal.Lambda

class IndexedLambda(@JvmField val position: Int, @JvmField val id: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (id) {
            0 -> (value as FocusTarget).requestFocus(position)
            1 -> (value as FocusTarget).requestFocus(position)
            2 -> (value as FocusTarget).requestFocus(position)
            else -> (value as FocusTarget).requestFocus(position)
        }
    }
}
