/*
 * Reacts to focus changes in one of three ways chosen by kind. Kind 1 hides the keyboard when a
 * material SearchView's field loses focus, kind 3 re-animates a clear-text icon, and kind 4 syncs
 * a dropdown icon's state with focus. Other kinds do nothing.
 */
package app.purchase

import android.view.inputmethod.InputMethodManager
import com.google.android.material.search.SearchView
import focus.FocusUtils
import ui.listeners.ClearTextIconDelegate
import ui.listeners.DropdownIconDelegate

// Parts of FocusChangeListener that no own file passes (R8 merge): kinds 1 (material SearchView), 3 and 4 (text field icon delegates), moved as they stood. Stays out of the build.
class FocusChangeListenerLibraryParts(
    val fragment: Any,
    val kind: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (kind) {
            1 -> {
                val searchView = fragment as SearchView

                if (!hasFocus) {
                    // When N is true and a focus requester is found, the requester hides the
                    // keyboard and the system call below is skipped.
                    if (searchView.N) {
                        val controller = FocusUtils.getFocusRequester(v)
                        if (controller != null) {
                            controller.impl.hideKeyboard()
                            return
                        }
                    }
                    v.context.getSystemService(InputMethodManager::class.java)
                        ?.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }

            3 -> {
                val connection = fragment as ClearTextIconDelegate
                // Runs on both gaining and losing focus; the icon follows shouldShowIcon, not
                // hasFocus.
                connection.animateIcon(connection.shouldShowIcon())
            }

            4 -> {
                val callback = fragment as DropdownIconDelegate
                callback.editTextHasFocus = hasFocus
                callback.refreshIconState()

                // Losing focus also unchecks the icon and clears popupDirty.
                if (!hasFocus) {
                    callback.setIconChecked(false)
                    callback.popupDirty = false
                }
            }
        }
    }
}
