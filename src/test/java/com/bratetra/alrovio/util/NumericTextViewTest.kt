/*
 * Checks how NumericTextView formats progressMillis as text, and how up and reset step and clear
 * the seconds it shows.
 */
package com.bratetra.alrovio.util

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.bratetra.alrovio.util.customView.NumericTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The recording timer shows whole seconds after a fixed "0:". */
@RunWith(RobolectricTestRunner::class)
class NumericTextViewTest {
    @Test
    fun progressShowsWholeSecondsTwoDigits() {
        val view = NumericTextView(ApplicationProvider.getApplicationContext<Context>(), null)
        // 5999 ms shows 0:05, so milliseconds are cut down to whole seconds, not rounded.
        view.progressMillis = 5999
        assertEquals("0:05", view.text.toString())
        view.progressMillis = 42000
        assertEquals("0:42", view.text.toString())
    }

    @Test
    fun upCountsSecondsUntilTheDisplayLimitAndResetClears() {
        val view = NumericTextView(ApplicationProvider.getApplicationContext<Context>(), null)
        view.progressMillis = 58000
        assertEquals(59, view.up())
        assertEquals("0:59", view.text.toString())
        // From 58 seconds, up returns 59 and shows it; the next up returns -1 because 59 is the
        // last second the display allows.
        assertEquals(-1, view.up())
        view.reset()
        assertEquals("0:00", view.text.toString())
    }
}
