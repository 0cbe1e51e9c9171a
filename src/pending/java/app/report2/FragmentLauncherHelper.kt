package app.report2

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.j1_2
import app.signin.CallbackDispatcher

/**
 * Needs a created view for viewLifecycleOwner, and must be called before the fragment starts.
 */
fun registerLauncher(fragment: Fragment): ActivityResultLauncher<*> {
    return fragment.registerForActivityResult(
        j1_2(3),
        CallbackDispatcher(fragment, fragment.viewLifecycleOwner, 12)
    )
}
