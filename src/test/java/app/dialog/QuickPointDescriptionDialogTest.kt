/*
 * Shows QuickPointDescriptionDialog with a header number in its arguments and reports which
 * drawable resource ended up in its header image.
 */
package app.dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.bratetra.alrovio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The speed and quality point explanations show the header images whose numbers their callers pass. */
@RunWith(RobolectricTestRunner::class)
class QuickPointDescriptionDialogTest {

    @Test
    fun pointHeaderNumbersShowTheirImages() {
        // The numbers are passed as they stand under header_image_res, and the expected drawables
        // are compared by resource.
        assertEquals(R.drawable.speedpoint_setumei, headerOf(2131231649))
        assertEquals(R.drawable.qualitypoint_dialog_header_small, headerOf(2131231655))
    }

    /**
     * A fresh activity and dialog are built for each number; title and message are the same for
     * both calls.
     */
    private fun headerOf(number: Int): Int {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val dialog = QuickPointDescriptionDialog().apply {
            arguments = bundleOf("title" to R.string.about_speedPoint_title,
                "message" to R.string.about_speedPoint_description, "header_image_res" to number)
        }
        dialog.show(activity.supportFragmentManager, "QuickPointDescriptionDialog")
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()

        val header = dialog.binding.headerImage.drawable
        assertNotNull(header)
        // Robolectric records the resource a drawable was created from, which identifies the image
        // without comparing pixels.
        return shadowOf(header).createdFromResId
    }
}
