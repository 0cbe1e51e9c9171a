/*
 * A viewless Form fragment records the result that EmailAddressSelectDialogFragment sends back for
 * REQ_SET_EMAIL as (resultCode, EMAIL extra). One test picks the second of two addresses and
 * confirms, then cancels a new dialog. The other checks an address, recreates the activity, and
 * confirms from the restored dialog.
 */
package com.bratetra.alrovio.presentation.view.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bratetra.alrovio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign-up offers the device's addresses; the chosen one goes back to the form that asked. */
@RunWith(RobolectricTestRunner::class)
class EmailAddressSelectDialogFragmentTest {
    /**
     * Added without a view. It exists only to be the dialog's target and to hold the last result.
     */
    class Form : Fragment() {
        var result: Pair<Int, String?>? = null
        @Deprecated("test target")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // Results for other request codes are ignored, so result keeps its previous value.
            if (requestCode == EmailAddressSelectDialogFragment.REQ_SET_EMAIL)
                // Null data gives a null address, which is what a cancel is expected to produce.
                result = resultCode to data?.getStringExtra(EmailAddressSelectDialogFragment.EMAIL)
        }
    }

    @Test
    fun chosenAddressIsReturnedAndCancelReturnsNone() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The dialog is inflated under the app's theme rather than the activity's default.
        activity.setTheme(R.style.AppTheme)
        val form = Form()
        // commitNow attaches the form at once, so it can serve as the dialog's target in the next
        // step.
        activity.supportFragmentManager.beginTransaction().add(form, "form").commitNow()

        val dialog = EmailAddressSelectDialogFragment.newInstance(listOf("a@example.com", "b@example.com"), form)
        dialog.showNow(activity.supportFragmentManager, "emails")
        val alert = dialog.dialog as AlertDialog
        alert.listView.performItemClick(alert.listView, 1, 1)
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the posted result delivery reach the form before it is asserted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK to "b@example.com", form.result)

        // Reuses the same form, so the cancel overwrites the earlier OK result.
        val again = EmailAddressSelectDialogFragment.newInstance(listOf("a@example.com"), form)
        again.showNow(activity.supportFragmentManager, "emails2")
        (again.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling returns RESULT_CANCELED with no address.
        assertEquals(Activity.RESULT_CANCELED to null, form.result)
    }

    @Test
    fun addressCheckedBeforeRotationIsReturned() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().setTheme(R.style.AppTheme)
        val form = Form()
        controller.get().supportFragmentManager.beginTransaction().add(form, "form").commitNow()
        EmailAddressSelectDialogFragment.newInstance(listOf("a@example.com", "b@example.com"), form)
            .showNow(controller.get().supportFragmentManager, "emails")
        // Looked up by tag so that the same lookup also works on the restored fragment after
        // recreation.
        val alert = (controller.get().supportFragmentManager.findFragmentByTag("emails") as EmailAddressSelectDialogFragment).dialog as AlertDialog
        alert.listView.performItemClick(alert.listView, 1, 1)

        // Destroys and rebuilds the activity. The fragment manager restores both fragments as new
        // instances, so earlier references must not be used.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val manager = controller.get().supportFragmentManager
        val restored = (manager.findFragmentByTag("emails") as EmailAddressSelectDialogFragment).dialog as AlertDialog
        // The checked position 1 survives recreation.
        assertEquals(1, restored.listView.checkedItemPosition)
        restored.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The restored form is a new instance, so it is fetched again by its tag.
        assertEquals(Activity.RESULT_OK to "b@example.com", (manager.findFragmentByTag("form") as Form).result)
    }
}
