/*
 * Supplies values for MessageDialogFragment on call: type 0 returns the required "params"
 * Serializable from its arguments, and any other type returns its viewModelFactory.
 */
package app.dialog

import androidx.core.os.BundleCompat

class FragmentValueProvider(private val fragment: MessageDialogFragment, private val type: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (type) {
            0 -> BundleCompat.getSerializable(fragment.requireArguments(), "params", Params::class.java)!!
            else -> fragment.viewModelFactory
        }
    }
}
