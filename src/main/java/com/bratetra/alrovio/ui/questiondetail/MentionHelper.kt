package com.bratetra.alrovio.ui.questiondetail

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.AnsweredUserEntity
import com.bratetra.alrovio.data.entity.QuestionEntity

class MentionHelper {

    /**
     * matches against any string that starts with "@" and space, tab or linebreak.
     * iterates matches and set span on each match except for the group 0 in each match.
     */
    fun decorateMention(context: Context, textView: TextView, text: String?) {
        if (text == null) return
        val color = ContextCompat.getColor(context, R.color.primary)
        val mention = SpannableString(text)
        MENTION_REGEX.findAll(text).forEach { result ->
            // we skip to use the entire match as a group so always starts from 1 in groupIndex
            for (groupIndex in 1..(result.groups.size - 1)) {
                val group = result.groups[groupIndex]
                val span = ForegroundColorSpan(color)
                // Groups that did not take part in the match are skipped.
                val range = group?.range ?: continue
                // the range should be including starting space, tab or linebreak characters
                group.value.apply {
                    // A group starting with any other character, as in "x@bob", gets no span.
                    when {
                        startsWith(MENTION_HEAD) -> mention.setSpan(span, range.first, range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // The group includes the whitespace before "@", so the span starts one
                        // character later; for " @bob " the group covers 0..4 and the span covers
                        // 1 until 5, which is "@bob".
                        startsWith(WHITE_SPACE) || startsWith(TAB) || startsWith(LINE_BREAK) -> mention.setSpan(span, range.first + 1, range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        else -> {
                        }
                    }
                }
            }
        }
        textView.text = mention
    }

    /**
     * searches nearest mention texts from cursor position
     */
    fun extractFilterKeyword(text: String, start: Int): String? {
        if (start < 0) return null
        if (start > text.length) return null
        // For "hi @bo" with start 6, the begin is 4 and the end is 6, so the result is "bo"
        // without the "@".
        val keywordBegin = searchMentionBegin(text, start)
        val keywordEnd = searchMentionEnd(text, start)
        if (keywordBegin == NOT_FOUND) {
            return null
        } else {
            return text.substring(keywordBegin, keywordEnd)
        }
    }

    fun searchMentionBegin(text: String, start: Int): Int {
        // NOTE: searches in reverse ordering
        val minus = if (start >= text.length) 1 else 0
        for (i in start - minus downTo 0) {
            when (text[i]) {
                LINE_BREAK, TAB, WHITE_SPACE -> {
                    // Whitespace ends the search unless it sits exactly at the cursor position; if
                    // start was stepped back, any whitespace ends it.
                    if (i != start - minus || minus == 1) return NOT_FOUND
                }
                MENTION_HEAD_CHAR -> {
                    // The returned index is the one just after "@", so at index 0 it is 1.
                    if (i == 0) return 1
                    text[i - 1]
                        .let { if (it == WHITE_SPACE || it == LINE_BREAK || it == TAB) return i + 1 else continue }
                }
            }
        }
        return NOT_FOUND
    }

    fun searchMentionEnd(text: String, start: Int): Int {
        // NOTE: searches in forward ordering
        if (text.isEmpty()) return NOT_FOUND
        // When start is at or past the end, the search begins from the last character.
        val minus = if (start < text.length) 0 else 1
        for (i in start - minus until text.length) {
            when (text[i]) {
                // if stumbles on line break, tab or space, returns the index found just before
                LINE_BREAK, TAB, WHITE_SPACE -> return i
                else -> continue
            }
        }
        // If it stumbles none above, returns the last index of the text
        return text.length
    }

    fun shouldShowMentionList(text: String, start: Int): Boolean {
        if (TextUtils.isEmpty(text)) return false
        // A lone "@" is accepted whatever the cursor position.
        if (text.startsWith(MENTION_HEAD) && text.length == 1) return true
        return searchMentionBegin(text, start) != NOT_FOUND
    }

    fun toMentionKeyword(question: QuestionEntity): String {
        // The result is empty when there is no user; otherwise a trailing space separates the
        // mention from the text that follows.
        return question.user?.let { "$MENTION_HEAD_CHAR${it.name} " } ?: ""
    }

    fun toMentionKeyword(answer: AnswerEntity): String {
        return answer.answeredUser?.let { "$MENTION_HEAD_CHAR${it.name} " } ?: ""
    }

    fun toMentionKeyword(answeredUser: AnsweredUserEntity): String {
        return "$MENTION_HEAD${answeredUser.name} "
    }

    companion object {
        val MENTION_REGEX = "(.?@.*?)[|\\n|\\t|\\s]".toRegex()
        const val MENTION_HEAD = "@"
        const val MENTION_HEAD_CHAR = '@'
        const val WHITE_SPACE = ' '
        const val TAB = '\t'
        const val LINE_BREAK = '\n'
        const val NOT_FOUND = -1
    }
}
