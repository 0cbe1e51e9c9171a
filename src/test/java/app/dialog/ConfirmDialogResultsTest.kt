/*
 * Shows confirmation dialogs whose target is an Asker fragment, clicks a button, and checks the
 * request and result codes the Asker receives in onActivityResult. showFor builds the activity,
 * adds the Asker, sets it as target with the request code, shows the dialog and drains the main
 * looper. After that the AlertDialog exists and tests can reach its views.
 */
package app.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.bratetra.alrovio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Confirmation dialogs report the user's choice to the fragment that asked, under its request code. */
@RunWith(RobolectricTestRunner::class)
class ConfirmDialogResultsTest {
    class Asker : Fragment() {
        /**
         * Each entry pairs a request code with a result code, in the order received.
         */
        val results = mutableListOf<Pair<Int, Int>>()
        /**
         * Fragment.onActivityResult is deprecated, so the override carries a matching annotation.
         */
        @Deprecated("test target")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            results.add(requestCode to resultCode)
        }
    }

    private fun <T : DialogFragment> showFor(dialog: T, code: Int): Pair<Asker, AlertDialog> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The app theme is set before the dialog is created, so the AlertDialog is built with it.
        activity.setTheme(R.style.AppTheme)
        val asker = Asker()
        // commitNow attaches the Asker at once, before it becomes the dialog's target.
        activity.supportFragmentManager.beginTransaction().add(asker, "asker").commitNow()
        @Suppress("DEPRECATION")
        dialog.setTargetFragment(asker, code)
        dialog.show(activity.supportFragmentManager, "dialog")
        activity.supportFragmentManager.executePendingTransactions()
        // Robolectric's main looper is paused, so queued work must be idled for the dialog to
        // finish showing.
        shadowOf(Looper.getMainLooper()).idle()
        return asker to dialog.dialog as AlertDialog
    }

    @Test
    fun deleteAttachmentConfirmationSendsOkUnderCode20() {
        val (asker, alert) = showFor(TargetCodeDialogFragment(), 20)
        assertEquals(
            alert.context.getString(R.string.common_confirm_delete_file),
            alert.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // -1 is Activity.RESULT_OK, sent under request code 20.
        assertEquals(listOf(20 to -1), asker.results)
    }

    @Test
    fun videoDeleteCancelSendsCanceledAndCloses() {
        val dialog = VideoDeleteDialogFragment()
        val (asker, alert) = showFor(dialog, 7)
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // 0 is Activity.RESULT_CANCELED. The null dialog on the next line shows the dialog was
        // dismissed.
        assertEquals(listOf(7 to 0), asker.results)
        assertNull(dialog.dialog)
    }
}
