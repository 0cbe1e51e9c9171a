/*
 * Builds a BalloonLayout with no attributes, adds one plain View and checks that a second addView
 * throws IllegalStateException.
 */
package com.bratetra.alrovio.ui.common.view.balloon

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A balloon hosts exactly one child. */
@RunWith(RobolectricTestRunner::class)
class BalloonLayoutTest {

    @Test
    fun aSecondChildIsRefused() {
        val balloon = BalloonLayout(ApplicationProvider.getApplicationContext(), null)
        balloon.addView(View(balloon.context))
        assertEquals(1, balloon.childCount)
        assertThrows(IllegalStateException::class.java) { balloon.addView(View(balloon.context)) }
        // The refused add leaves nothing behind, so the count is still one after the exception.
        assertEquals(1, balloon.childCount)
    }
}
