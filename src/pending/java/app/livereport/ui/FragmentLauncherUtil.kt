/*
 * Registers an activity-result launcher on a fragment, handing results to a handler bound to its
 * view lifecycle.
 */
package app.livereport.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.j1_2
import handlers.ActivityResultHandler

object FragmentLauncherUtil {
    fun registerActivityLauncher(fragment: Fragment) = fragment.registerForActivityResult(
            j1_2(3),
            ActivityResultHandler(fragment, fragment.viewLifecycleOwner, 25)
    )
}
