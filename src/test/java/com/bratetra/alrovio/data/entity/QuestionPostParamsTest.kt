/*
 * Checks QuestionPostParamsEntity.create, which turns an id, a list of texts, a supplement and a
 * QuestionType into a post body. For WHAT_SAY the first argument is expected in languageId, and
 * for COUNTRY in countryId, with the other id left null in each case.
 */
package com.bratetra.alrovio.data.entity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import question.QuestionType

/** The post bodies built from a question type: which id is set, and keywords or content. */
class QuestionPostParamsTest {

    @Test
    fun postParamsSendKeywordsOrContentByTypeAndCountryIdOnlyForCountry() {
        val whatSay = QuestionPostParamsEntity.create(22L, arrayListOf("hello", "", "hi"), "note",
                QuestionType.WHAT_SAY, null, null, null)
        assertEquals("WhatsayQuestion", whatSay.type)
        // The empty string in the input list is dropped, leaving two keywords in their original
        // order.
        assertEquals(listOf("hello", "hi"), whatSay.question!!.questionKeywordsAttributes!!.map { it.name })
        assertNull(whatSay.question!!.content)
        assertEquals(22L, whatSay.question!!.languageId)
        assertNull(whatSay.question!!.countryId)

        val country = QuestionPostParamsEntity.create(234L, arrayListOf("Is it cold?"), null,
                QuestionType.COUNTRY, null, null, null)
        assertEquals(234L, country.question!!.countryId)
        assertNull(country.question!!.languageId)
        // For COUNTRY, the single text goes into content instead of keywords.
        assertEquals("Is it cold?", country.question!!.content)

        val diary = QuestionPostParamsEntity.create(45L, arrayListOf("Today I walked."), null,
                QuestionType.DIARY, null, null, null)
        // DIARY is sent with the type FreeQuestion and marked by isDiary.
        assertEquals("FreeQuestion", diary.type)
        assertTrue(diary.isDiary)
        assertEquals("Today I walked.", diary.question!!.content)

        // With the seventh argument set, MY_PRONOUNCE sends neither content nor keywords.
        val pronounce = QuestionPostParamsEntity.create(45L, arrayListOf("x"), null,
                QuestionType.MY_PRONOUNCE, null, null, "/a.m4a")
        assertNull(pronounce.question!!.content)
        assertNull(pronounce.question!!.questionKeywordsAttributes)
    }
}
