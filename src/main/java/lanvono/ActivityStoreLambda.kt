/*
 * Supplies, on each call, either the hosting activity's ViewModelStore (mode 0) or its default
 * creation extras (any other mode), both read through requireActivity.
 */
package lanvono

import com.mikepenz.aboutlibraries.ui.LibsSupportFragment

class ActivityStoreLambda(private val fragment: LibsSupportFragment, private val mode: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                fragment.requireActivity().viewModelStore
            }
            else -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }
        }
    }
}
