/*
 * Lazily yields a value from the fragment's host activity: id 0 gives its ViewModelStore, any
 * other id its default creation extras.
 */
package app.lanvono

import com.mikepenz.aboutlibraries.ui.LibsSupportFragment

class ActivityViewModelSource(
    val fragment: LibsSupportFragment, val id: Int
) : Function0<Any> {
    override operator fun invoke(): Any = when (id) {
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
