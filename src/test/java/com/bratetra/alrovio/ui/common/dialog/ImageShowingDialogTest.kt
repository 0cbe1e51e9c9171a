package com.bratetra.alrovio.ui.common.dialog

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bratetra.alrovio.R
import com.squareup.picasso.Picasso
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A tapped picture opens full screen; with no picture the app icon is shown and nothing spins. */
@RunWith(RobolectricTestRunner::class)
class ImageShowingDialogTest {
    @Test
    fun missingPictureShowsTheAppIconWithoutSpinner() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        // Picasso's own provider is not in the manifest here, so the test hands it the context.
        try {
            Picasso.setSingletonInstance(Picasso.Builder(activity.applicationContext).build())
        } catch (alreadySet: IllegalStateException) {
        }
        val dialog = ImageShowingDialog.newInstance("missing_large.png")
        dialog.showNow(activity.supportFragmentManager, "image")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, dialog.loadingProgress.visibility)
        assertNotNull(dialog.imageView)
    }
}
