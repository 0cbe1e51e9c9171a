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

/** The speed point explanation shows the header image whose number its callers pass. */
@RunWith(RobolectricTestRunner::class)
class QuickPointDescriptionDialogTest {

    @Test
    fun speedPointHeaderNumberShowsTheSpeedPointImage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val dialog = QuickPointDescriptionDialog().apply {
            arguments = bundleOf("title" to R.string.about_speedPoint_title,
                "message" to R.string.about_speedPoint_description, "header_image_res" to 2131231649)
        }
        dialog.show(activity.supportFragmentManager, "QuickPointDescriptionDialog")
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()

        val header = dialog.binding.headerImage.drawable
        assertNotNull(header)
        assertEquals(R.drawable.speedpoint_setumei, shadowOf(header).createdFromResId)
    }
}
