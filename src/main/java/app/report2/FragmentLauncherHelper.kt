/*
 * Registers a StartActivityForResult launcher whose results go to a CallbackDispatcher;
 * viewLifecycleOwner requires the fragment's view to exist.
 */
package app.report2

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import app.signin.CallbackDispatcher

fun registerLauncher(fragment: Fragment): ActivityResultLauncher<*> {
    return fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackDispatcher(fragment, fragment.viewLifecycleOwner, 12)
    )
}
