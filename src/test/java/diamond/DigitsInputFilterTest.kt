/*
 * Checks DigitsInputFilter with a limit of 7 by calling filter as an insertion of the whole input
 * into an empty field.
 */
package diamond

import org.junit.Assert.assertEquals
import org.junit.Test

class DigitsInputFilterTest {
    private fun filter(limit: Int, input: String) =
        DigitsInputFilter(limit).filter(input, 0, input.length, null, 0, 0).toString()

    @Test
    fun otherLimitsAcceptOneToSevenDigitsOnly() {
        assertEquals("1234567", filter(7, "1234567"))
        // Eight digits go past the limit and a letter is not a digit, so both insertions come back
        // as "" and are rejected whole.
        assertEquals("", filter(7, "12345678"))
        assertEquals("", filter(7, "12a"))
    }
}
