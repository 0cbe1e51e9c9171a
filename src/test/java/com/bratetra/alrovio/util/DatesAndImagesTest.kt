/*
 * Checks that ElapsedDatesManager.create gives an empty string for a null date, and that
 * FeedImageTransform scales a bitmap to its ImageView's laid-out width while keeping its ratio.
 */
package com.bratetra.alrovio.util

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules of the small util classes: elapsed dates, feed image scaling. */
@RunWith(RobolectricTestRunner::class)
class DatesAndImagesTest {
    @Test
    fun noDateShowsNoElapsedTime() {
        assertEquals("", ElapsedDatesManager.create(null))
    }

    @Test
    fun feedImagesAreScaledToTheViewWidthKeepingTheirRatio() {
        val view = ImageView(ApplicationProvider.getApplicationContext())
        view.layout(0, 0, 200, 50)
        val scaled = FeedImageTransform(view).transform(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888))
        assertEquals(200, scaled.width)
        // A 400 by 300 bitmap on a 200-wide view is scaled by 0.5 to 200 by 150; the view's height
        // of 50 plays no part.
        assertEquals(150, scaled.height)
    }
}
