/*
 * Checks that QuestionType.from turns each type's server value back into that type, and that
 * unknown input becomes ERROR. It also pins several ordinals to fixed numbers.
 */
package question

import org.junit.Assert.assertEquals
import org.junit.Test

class QuestionTypeTest {

    @Test
    fun fromMapsServerTypesBackAndUnknownToError() {
        // DIARY is left out of the round trip because its value reads back as FREE.
        for (type in QuestionType.values().filter { it != QuestionType.DIARY }) {
            assertEquals(type, QuestionType.from(type.value))
        }
        // A diary goes up as a free question, so the server's string reads back as FREE.
        assertEquals(QuestionType.FREE, QuestionType.from(QuestionType.DIARY.value))
        // Both null and a string that matches no type's value become ERROR rather than throwing.
        assertEquals(QuestionType.ERROR, QuestionType.from(null))
        assertEquals(QuestionType.ERROR, QuestionType.from("choicequestion"))
    }

    @Test
    fun ordinalsThatStoredDraftsAndHintsRestOnStayInPlace() {
        // Adding or reordering constants before these would shift the numbers and fail here.
        assertEquals(1, QuestionType.CHOICE.ordinal)
        assertEquals(5, QuestionType.FREE.ordinal)
        assertEquals(6, QuestionType.COUNTRY.ordinal)
        assertEquals(7, QuestionType.MY_PRONOUNCE.ordinal)
        assertEquals(9, QuestionType.DIARY.ordinal)
        assertEquals(10, QuestionType.ERROR.ordinal)
    }
}
