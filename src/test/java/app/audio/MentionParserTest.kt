/*
 * Checks MentionParser.extractMention, which takes a cursor index and the text, and isMentionAt,
 * which tests one index.
 */
package app.audio

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Finding the @mention under the cursor while composing. */
@RunWith(RobolectricTestRunner::class)
class MentionParserTest {
    @Test
    fun mentionUnderTheCursorIsTheWordAfterTheAt() {
        // Cursor 7 is the end of "hi @bob". Cursor 5 sits inside "bob" and still yields the whole
        // word, which ends at the space.
        assertEquals("bob", MentionParser.extractMention(7, "hi @bob"))
        assertEquals("bob", MentionParser.extractMention(5, "hi @bob x"))
        // An @ at index 0 counts.
        assertEquals("ann", MentionParser.extractMention(2, "@ann"))
    }

    @Test
    fun noMentionWhereTheAtIsInsideAWordOrAbsent() {
        // The @ in "mail@bob" follows a letter, so no mention is found.
        assertNull(MentionParser.extractMention(6, "mail@bob"))
        assertNull(MentionParser.extractMention(2, "hello"))
        // A cursor past the end of "hi" gives null rather than throwing.
        assertNull(MentionParser.extractMention(10, "hi"))
        assertFalse(MentionParser.isMentionAt(2, "hello"))
        // A lone @ at index 0 is a mention start even with nothing after it.
        assertTrue(MentionParser.isMentionAt(0, "@"))
    }
}
