package com.bratetra.alrovio.presentation.view.dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.bratetra.alrovio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The point description dialog shows the title and message it was made with; OK closes it, then tells the caller. */
@RunWith(RobolectricTestRunner::class)
class PointDescriptionDialogTest {

    @Test
    fun quickPointDialogShowsItsTextsAndOkClosesThenNotifies() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val dialog = PointDescriptionDialog.quickPointDialog()
        var closed = 0
        dialog.show(activity.supportFragmentManager, "points", object : PointDescriptionDialog.Callback {
            override fun onQuickPointDescriptionDialogClose() {
                closed++
            }
        })
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.about_speed_point_title), dialog.binding.dialogTitleAboutSpeedPointTitle.text.toString())
        assertEquals(activity.getString(R.string.about_speed_point_description), dialog.binding.dialogMessageDialogTitleAboutSpeedPoint.text.toString())

        dialog.binding.okButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, closed)
        assertFalse(dialog.dialog?.isShowing ?: false)
    }
}
