package app.snackbar

import android.view.View
import com.bratetra.alrovio.R
import com.google.android.material.snackbar.Snackbar

/**
 * The error snackbar of the sign-up language steps: the common error message over [view]; the
 * callers colour its text and show it.
 */
object SnackbarFactory {
    @JvmStatic
    fun make(view: View): Snackbar = Snackbar.make(view, R.string.error_common_message, Snackbar.LENGTH_SHORT)
}
