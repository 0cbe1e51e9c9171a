/*
 * Exercises PostCachePref, a Kotpref-backed store of unsent drafts. Question texts and a
 * supplement are kept per QuestionType, and answer texts per question id. Each test starts from an
 * initialised Kotpref and a cleared store, so drafts from earlier tests cannot leak in.
 */
package com.bratetra.alrovio.data.preference

import com.chibatching.kotpref.Kotpref
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import question.QuestionType

/** Question drafts are kept per question type; answer drafts per question, at most five. */
@RunWith(RobolectricTestRunner::class)
class PostCachePrefTest {

    @Before
    fun setUp() {
        // Kotpref needs a context before any preference object is read or written.
        Kotpref.init(RuntimeEnvironment.getApplication())
        PostCachePref.clear()
    }

    @Test
    fun questionDraftsAreKeptPerTypeAndRemovedPerType() {
        PostCachePref.putQuestionDraft(QuestionType.WHAT_SAY, listOf("hello", "hi"), "formal")
        PostCachePref.putQuestionDraft(QuestionType.DIARY, listOf("today"), "")

        assertEquals(listOf("hello", "hi"), PostCachePref.getQuestionDraftText(QuestionType.WHAT_SAY))
        assertEquals("formal", PostCachePref.getSupplementDraftText(QuestionType.WHAT_SAY))
        assertEquals(listOf("today"), PostCachePref.getQuestionDraftText(QuestionType.DIARY))
        // A type with no draft reads as an empty list, not null.
        assertEquals(emptyList<String>(), PostCachePref.getQuestionDraftText(QuestionType.FREE))

        PostCachePref.removeQuestionDraft(QuestionType.WHAT_SAY)
        assertEquals(emptyList<String>(), PostCachePref.getQuestionDraftText(QuestionType.WHAT_SAY))
        // Removing a question draft clears its supplement too, which then reads as an empty
        // string.
        assertEquals("", PostCachePref.getSupplementDraftText(QuestionType.WHAT_SAY))
        assertEquals(listOf("today"), PostCachePref.getQuestionDraftText(QuestionType.DIARY))
    }

    @Test
    fun answerDraftsIgnoreBlanksShareTheNullIdAndKeepFive() {
        PostCachePref.putAnswerDraftText(null, "no id")
        // A draft put under a null id is read back under id 0, so the two share one slot.
        assertEquals("no id", PostCachePref.getAnswerDraftText(0L))
        PostCachePref.putAnswerDraftText(null, "  ")
        // A blank text does not overwrite the stored draft.
        assertEquals("no id", PostCachePref.getAnswerDraftText(null))

        (1L..6L).forEach { PostCachePref.putAnswerDraftText(it, "answer $it") }
        // Ids 0 to 6 held seven drafts, but only five remain, and the newest, id 6, is among them.
        val kept = (0L..6L).count { PostCachePref.getAnswerDraftText(it).isNotEmpty() }
        assertEquals(5, kept)
        assertEquals("answer 6", PostCachePref.getAnswerDraftText(6L))

        PostCachePref.removeAnswerDraft(6L)
        assertEquals("", PostCachePref.getAnswerDraftText(6L))
    }
}
