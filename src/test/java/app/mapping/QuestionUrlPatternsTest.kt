package app.mapping

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** A question link gives its numeric id, with or without a path before /questions/. */
class QuestionUrlPatternsTest {
    @Test
    fun questionLinkGivesItsId() {
        val match = QuestionUrlPatterns.questionRegex.find("https://qa.example/questions/4711")!!
        assertEquals("4711", match.groupValues[1])
    }

    @Test
    fun linkUnderAUserPathGivesItsId() {
        val match = QuestionUrlPatterns.questionWithUserRegex.find("https://qa.example/en/questions/42")!!
        assertEquals("42", match.groupValues[1])
        assertFalse(QuestionUrlPatterns.questionRegex.matches("https://qa.example/en/questions/42"))
    }
}
