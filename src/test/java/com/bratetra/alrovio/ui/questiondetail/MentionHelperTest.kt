/*
 * Exercises three MentionHelper rules on plain strings and a TextView: finding the word after an
 * at sign at the cursor, deciding whether the mention list shows, and colouring mentions with
 * ForegroundColorSpan.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.content.Context
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Typing "@name" in an answer offers the mention list and colours the mentions. */
@RunWith(RobolectricTestRunner::class)
class MentionHelperTest {
    private val helper = MentionHelper()

    @Test
    fun keywordIsTheWordAfterAtUnderTheCursor() {
        assertEquals("bo", helper.extractFilterKeyword("hi @bo", 6))
        // With the cursor at 2, inside "@bob", the whole word "bob" comes back, not only the part
        // before the cursor.
        assertEquals("bob", helper.extractFilterKeyword("@bob and", 2))
        assertNull(helper.extractFilterKeyword("hi bob", 6))
        // An at sign right after a letter, as in "x@bob", does not start a mention, so no keyword
        // is returned.
        assertNull(helper.extractFilterKeyword("mail x@bob", 10))
    }

    @Test
    fun mentionListShowsOnlyWhileTypingAMention() {
        // A lone at sign shows the list even with the cursor at 0, while an empty text never does.
        assertTrue(helper.shouldShowMentionList("@", 0))
        assertTrue(helper.shouldShowMentionList("thanks @al", 10))
        assertFalse(helper.shouldShowMentionList("thanks al", 9))
        assertFalse(helper.shouldShowMentionList("", 0))
    }

    @Test
    fun mentionsAreColouredWithoutTheSpaceBefore() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val view = TextView(context)
        helper.decorateMention(context, view, "hi @bob thanks")
        val text = view.text as Spanned
        val spans = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
        assertEquals(1, spans.size)
        // The single span covers exactly "@bob" and leaves the space before the at sign
        // uncoloured.
        assertEquals("@bob", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString())
    }
}
