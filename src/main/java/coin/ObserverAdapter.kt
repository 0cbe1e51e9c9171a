package coin

import androidx.lifecycle.Observer

/**
 * A LiveData observer that hands each value to a function. kind tells apart the uses that share
 * this adapter; the value is passed on the same way for every kind.
 */
class ObserverAdapter @JvmOverloads constructor(
    private val block: (Any?) -> Unit,
    private val kind: Int = 0
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        block(value)
    }
}
