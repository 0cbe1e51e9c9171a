/*
 * Finds the @-mention under a text position. findMentionStart walks back to the character after
 * the '@', findMentionEnd walks forward to the next whitespace or the end of the text, and
 * extractMention returns the text between them.
 */
package app.audio

import android.text.TextUtils

abstract class MentionParser {
    companion object {
        private const val STARTING_CHAR = '@'
        private const val ENDING_CHARS = "[\\n\\t\\s]|\$"
        /**
         * Matches lazily from an '@' up to the first whitespace or the end of the input.
         */
        val MENTION_REGEX = Regex("($STARTING_CHAR.*?)($ENDING_CHARS)")

        /**
         * 指定位置からメンションを検索する。
         */
        @Suppress("MemberVisibilityCanBePrivate")
        fun extractMention(position: Int, text: String): String? {
            // A position equal to text.length is allowed and stands for a cursor placed after the
            // last character.
            if (position < 0 || position > text.length) return null
            val start = findMentionStart(position, text)
            val end = findMentionEnd(position, text)
            return if (start != -1) text.substring(start, end) else null
        }

        fun findMentionStart(position: Int, text: String): Int {
            val add = if (position >= text.length) 1 else 0
            // For "hi @bob" at position 5 the loop visits o, b and then the '@' at 3, which is
            // preceded by a space, so it returns 4. findMentionEnd gives 7, so extractMention
            // returns bob.
            loop@ for (i in position - add downTo 0) {
                val c = text[i]
                when (c) {
                    '@' -> {
                        if (i == 0) return 1
                        // An '@' directly after a non-whitespace character does not start a
                        // mention, so the scan continues further back.
                        val char = text[i - 1]
                        if (char == '\n' || char == '\t' || char == ' ') {
                            return i + 1
                        }
                    }
                    '\t', '\n', ' ' -> {
                        // 指定位置そのものの空白でなければ検索を終える
                        if (i != position - add || add == 1) break@loop
                    }
                    else -> Unit // @の続き
                }
            }
            // なかったら-1
            return -1
        }

        fun findMentionEnd(position: Int, text: String): Int {
            // 空の場合はもちろん-1
            if (text.isEmpty()) return -1
            val add = if (position >= text.length) 1 else 0
            val start = position - add
            // The scan starts at the position itself, so a cursor on whitespace ends the mention
            // right there. For "@bob x" at position 4 this returns 4, and with start 1 the result
            // is bob.
            for (i in start until text.length) {
                val c = text[i]
                when (c) {
                    '\n', '\t', ' ' -> return i //終わり
                    else -> Unit // @の中身
                }
            }
            // スペース、つづくテキストがなければ行分末ということでここでのnullはない
            return text.length
        }

        /**
         * 現在の位置がメンションの上かを判断する。
         */
        @Suppress("MemberVisibilityCanBePrivate")
        fun isMentionAt(position: Int, text: String) =
            !TextUtils.isEmpty(text) &&
                    ((text.startsWith("$STARTING_CHAR") && text.length == 1) ||
                            findMentionStart(position, text) != -1)
    }
}
