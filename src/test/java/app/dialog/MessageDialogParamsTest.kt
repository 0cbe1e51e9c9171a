/*
 * Round-trips a Params inside an arguments Bundle through a Parcel, as saving instance state
 * would, and checks its fields and its nested data Bundle.
 */
package app.dialog

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The message dialog's arguments, as a saved state writes them to a Parcel and reads them back. */
@RunWith(RobolectricTestRunner::class)
class MessageDialogParamsTest {

    @Test
    fun paramsWithDataSurviveTheArgumentsParcel() {
        val data = Bundle().apply { putLong("question_id", 42L); putBoolean("disabled_for_ticket_boost", true) }
        val arguments = Bundle().apply { putSerializable("params", Params("ticket_use_selected", null, "Sure?", "Yes", "No", data)) }
        val parcel = Parcel.obtain()
        parcel.writeBundle(arguments)
        // Rewinding to the start is needed, or readBundle would begin at the end of what was
        // written.
        parcel.setDataPosition(0)
        // The class loader of Params lets the Serializable be resolved when the bundle is
        // unpacked.
        val read = parcel.readBundle(Params::class.java.classLoader)!!.getSerializable("params") as Params
        parcel.recycle()

        assertEquals("ticket_use_selected", read.key)
        assertEquals("No", read.negativeButtonText)
        // The nested data keeps both its long and its boolean value.
        assertEquals(42L, read.data!!.getLong("question_id"))
        assertEquals(true, read.data!!.getBoolean("disabled_for_ticket_boost"))
    }
}
