package app.chooser

import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.bratetra.alrovio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class VoteTotalsInfoDialogFragmentTest {
    @Test
    fun dialogSpansTheScreenWidthAndItsButtonClosesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val dialog = VoteTotalsInfoDialogFragment()
        dialog.show(activity.supportFragmentManager, "vote_totals")
        activity.supportFragmentManager.executePendingTransactions()

        assertTrue(dialog.isAdded)
        assertEquals(activity.resources.displayMetrics.widthPixels, dialog.dialog!!.window!!.attributes.width)
        dialog.binding.root.findViewById<Button>(R.id.button).performClick()
        activity.supportFragmentManager.executePendingTransactions()

        assertFalse(dialog.isAdded)
    }
}
