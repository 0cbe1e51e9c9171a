package zoom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.dialog.CountryExplanationDialog

/**
 * Ends an animation for the view or dialog in [target]; [kind] selects which. Kind 1: the country
 * explanation dialog's fade-out has ended, so the dialog closes.
 */
class FlingEndListener(private val target: Any, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        (target as CountryExplanationDialog).dismiss()
    }
}
