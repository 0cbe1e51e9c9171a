package app.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows the dialog unless the manager has already saved its state, when a show would throw
 * IllegalStateException (the screens call it from callbacks that can arrive after onStop).
 */
fun DialogFragment.showSafely(manager: FragmentManager, tag: String?) {
    if (!manager.isStateSaved) {
        show(manager, tag)
    }
}
