/*
 * Finds the @-mention around a cursor position in text. findMentionStart scans left from the
 * cursor for an '@' at the start of the text or right after whitespace, and findMentionEnd scans
 * right to the next whitespace; getMention cuts the text between them. The returned start is the
 * index just after the '@', so the mention comes back without it.
 */
package app.audio

import android.text.TextUtils

object MentionUtils {

    val MENTION_PATTERN = "(@.*?)([\\n\\t\\s]|$)".toRegex()

    fun getMention(pos: Int, s: String):String? {
        // pos may equal s.length, meaning the cursor is after the last character.
        if (pos < 0 || pos > s.length){
            return null
        }
        val start = findMentionStart(pos, s)
        val end = findMentionEnd(pos, s)
        return if (start != -1){
            // Trace: s = "hi @bob", pos 7 gives start 4 and end 7, so the result is "bob".
            s.substring(start, end)
        } else {
            null
        }
    }

    /**
     * Find for mention start
     * @param pos position of cursor
     * @param s String target
     * @return position of startPos, -1 if can't find
     */
    fun findMentionStart(pos: Int, s: String): Int {
        // A cursor at the end is moved onto the last character; with an empty string this gives -1
        // and the loop does not run.
        val startPos = if (pos >= s.length) pos -1 else pos

        for (i in startPos downTo 0){
            val c = s[i]
            when (c){
                '@' -> {
                    if (i == 0){
                        // An '@' as the very first character counts, and the mention starts at
                        // index 1.
                        return 1
                    }
                    val temp = s[i - 1]
                    // An '@' right after a non-space character, as in "a@b", is skipped and the
                    // scan goes on.
                    if (temp == '\t' || temp == '\n' || temp == ' '){
                        return i + 1
                    }
                }
                ' ', '\n', '\t' -> {
                    // Whitespace ends the search, except on the first checked character when the
                    // cursor was inside the text.
                    if (i != startPos || startPos != pos) {
                        return -1
                    }
                }
            }
        }
        return -1
    }

    fun findMentionEnd(pos: Int, s: String): Int {
        if (s.isEmpty()){
            return -1
        }
        val startPos = if (pos >= s.length) pos -1 else pos

        for (i in startPos until s.length){
            when(s[i]){
                ' ', '\n', '\t' -> return i
            }
        }
        // With no whitespace after the cursor, the mention runs to the end of the text.
        return s.length
    }

    fun hasMention(pos: Int, s: String): Boolean {
        // A lone "@" counts as a mention even though findMentionStart finds nothing to its right.
        return !TextUtils.isEmpty(s) && (s.startsWith("@") && s.length == 1 || findMentionStart(pos, s) != -1)
    }
}
