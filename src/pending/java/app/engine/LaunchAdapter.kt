/*
 * Adapts a bound function reference into a two-argument function, with kind choosing the work.
 * Kinds 0 and 1 launch a ScrollStateJob for the receiver ScrollState in its host's scope, passing
 * 2 or 1 as the last argument, and ignore p2. Other kinds place p1 at index p2 in the receiver
 * MeasureState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.engine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.LayoutItem
import measure.MeasureState
import units.Duration
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.AdaptedFunctionReference

class LaunchAdapter(
    arity: Int,
    receiver: Any?,
    javaClass: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val kind: Int
) : AdaptedFunctionReference(
    arity, receiver, javaClass, name, signature, flags
),
    Function2<Any?, Any?, Any?>,
    SuspendFunction {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val duration = (p1 as Duration).packedValue
            val state = this.receiver as ScrollState

            // invoke returns Unit without waiting for the launched job.
            state.host.scope().launch(
                block = ScrollStateJob(state, duration, null, 2) as suspend CoroutineScope.() -> Unit
            )
            Unit
        }

        1 -> {
            val duration = (p1 as Duration).packedValue
            val state = this.receiver as ScrollState

            state.host.scope().launch(
                block = ScrollStateJob(state, duration, null, 1) as suspend CoroutineScope.() -> Unit
            )
            Unit
        }

        else -> {
            val placeable = p1 as LayoutItem
            // p2 may be any Number; toInt truncates, so 2.9 places the item at index 2.
            val index = (p2 as Number).toInt()
            val state = this.receiver as MeasureState
            state.place(index, placeable)
            Unit
        }
    }
}
