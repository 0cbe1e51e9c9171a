/*
 * Returns a value from a ValueFragment chosen by kind: 0 gives viewModelFactory, anything else the
 * "required_coins" Int argument.
 */
package app.callbacks

import kotlin.jvm.functions.Function0

class FragmentValueSupplier(
    private val owner: ValueFragment,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> owner.viewModelFactory
        else -> owner.requireArguments().getInt("required_coins")
    }
}
