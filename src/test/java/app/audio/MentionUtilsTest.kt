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
class MentionUtilsTest {
    @Test
    fun mentionUnderTheCursorIsTheWordAfterTheAt() {
        assertEquals("bob", MentionUtils.getMention(7, "hi @bob"))
        assertEquals("bob", MentionUtils.getMention(5, "hi @bob x"))
        assertEquals("ann", MentionUtils.getMention(2, "@ann"))
        assertEquals("bob", MentionParser.extractMention(5, "hi @bob x"))
    }

    @Test
    fun noMentionWhereTheAtIsInsideAWordOrAbsent() {
        assertNull(MentionUtils.getMention(6, "mail@bob"))
        assertNull(MentionUtils.getMention(2, "hello"))
        assertNull(MentionUtils.getMention(10, "hi"))
        assertFalse(MentionUtils.hasMention(2, "hello"))
        assertTrue(MentionUtils.hasMention(0, "@"))
    }
}
