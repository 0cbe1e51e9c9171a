/*
 * Runs DigitsInputFilter in mode 0 over whole strings and compares the returned text.
 */
package app.diamond

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The payout amount fields take plain digits only. */
@RunWith(RobolectricTestRunner::class)
class DigitsInputFilterTest {
    /**
     * The string is the full source; the destination is null with an empty range.
     */
    private fun filter(mode: Int, s: String) = DigitsInputFilter(mode).filter(s, 0, s.length, null, 0, 0).toString()

    @Test
    fun mode0KeepsTheIntegerForm() {
        assertEquals("7", filter(0, "007"))
        assertEquals("", filter(0, "12a"))
        // Eleven digits give empty output.
        assertEquals("", filter(0, "99999999999"))
    }
}
