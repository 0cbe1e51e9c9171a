package app.camera

// Library parts of the R8-merged CameraTouchListener, moved here as they stood in its onTouch: the
// types 1, 2, 3, 5 and 6, which no built file passes (the search form, the mail-address screen of
// another version, sign-in and library gesture internals). This file stays out of the build.

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.changepassword.ChangeMailAddressFragment
import com.google.android.material.search.SearchView
import com.bratetra.alrovio.ui.search.SearchForm
import gesture.TapDetector
import messages.ErrorMessages
import app.signin.EmailSignInFragment

internal object CameraTouchListenerLibraryParts {
    fun onTouch(target: Any, type: Int, v: View, event: MotionEvent): Boolean {
        when (type) {
        1 -> return SearchForm.handleCloseTouch(target as SearchForm, event)
        2 -> {
            val fragment = target as ChangeMailAddressFragment
            if (event.action == MotionEvent.ACTION_UP) {
                // On release, rawX is compared with the field's right edge minus the end
                // drawable's width and the right padding.
                if (event.rawX >= (fragment.binding.emailEditText.right - fragment.binding.emailEditText.compoundDrawables[2].bounds.width() - fragment.binding.emailEditText.paddingRight)) {
                    ErrorMessages.show(fragment.binding.emailEditText)
                }
            }
        }
        3 -> {
            val view = target as SearchView
            // When g() is true, focus is cleared from x; the touch is never consumed.
            if (view.g()) {
                view.x.clearFocus()
            }
            return false
        }
        5 -> {
            val fragment = target as EmailSignInFragment
            if (event.action == MotionEvent.ACTION_UP) {
                // In RTL the drawable at index 0 sits on the left and is tested with
                // view-local x. Otherwise index 2 is tested against rawX.
                if (fragment.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    if (event.x <= fragment.binding.emailEditText.compoundDrawables[0].bounds.width()) {
                        ErrorMessages.show(fragment.binding.emailEditText)
                    }
                } else if (event.rawX >= (fragment.binding.emailEditText.right - fragment.binding.emailEditText.compoundDrawables[2].bounds.width())) {
                    ErrorMessages.show(fragment.binding.emailEditText)
                }
            }
        }
        6 -> {
            val tapDetector = target as TapDetector
            // A tap within 300 ms of the previous one keeps the double-tap flag
            if (event.action == MotionEvent.ACTION_UP) {
                val currDuration: Long = SystemClock.uptimeMillis() - tapDetector.lastTapTime
                // A negative gap or one over 300 ms clears the flag before onTap. Example:
                // taps at 1000 and 1250 ms give 250, so the flag stays true.
                if (currDuration < 0 || currDuration > 300) {
                    tapDetector.isDoubleTap = false
                }
                tapDetector.onTap()
                // The flag is set and the time recorded after onTap, so only the next tap sees
                // them.
                tapDetector.isDoubleTap = true
                tapDetector.lastTapTime = SystemClock.uptimeMillis()
            }
        }
        }
        return false
    }
}
