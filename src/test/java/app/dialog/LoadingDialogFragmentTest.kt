/*
 * Shows LoadingDialogFragment with chosen arguments and checks which dialog it builds and whether
 * it may be cancelled.
 */
package app.dialog

import android.app.ProgressDialog
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.bratetra.alrovio.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The loading dialog: a spinner ProgressDialog when given a message, else the shared loading layout; not cancelable unless asked. */
@RunWith(RobolectricTestRunner::class)
class LoadingDialogFragmentTest {
    /**
     * Each call builds its own activity, puts the given pairs into the fragment's arguments, and
     * runs the show transaction and the main looper until the dialog exists.
     */
    private fun show(vararg args: Pair<String, Any?>): LoadingDialogFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val fragment = LoadingDialogFragment().apply { arguments = bundleOf(*args) }
        fragment.show(activity.supportFragmentManager, "CommonLoadingDialog")
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun messageGivesAProgressDialog() {
        val fragment = show("message" to "Sending")
        assertTrue(fragment.dialog is ProgressDialog)
        // No cancelable argument is given here, so the expected default is not cancelable.
        assertFalse(fragment.isCancelable)
    }

    @Test
    fun noMessageGivesTheLoadingLayoutAndHonoursCancelable() {
        // dark is passed but not checked; only the dialog type and cancelable are.
        val fragment = show("dark" to true, "cancelable" to true)
        val dialog = fragment.dialog!!
        assertFalse(dialog is ProgressDialog)
        // The layout's spinner is found by searching the window's whole view tree.
        assertTrue(hasSpinner(dialog.window!!.decorView))
        assertTrue(fragment.isCancelable)
    }

    /**
     * Depth-first search: true if this view or any of its descendants is a ProgressBar.
     */
    private fun hasSpinner(v: android.view.View): Boolean = v is android.widget.ProgressBar ||
        (v is android.view.ViewGroup && (0 until v.childCount).any { hasSpinner(v.getChildAt(it)) })
}
