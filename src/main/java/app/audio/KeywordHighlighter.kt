/*
 * Builds the localized prompt text for a question and styles keywords or search words inside a
 * SpannableStringBuilder. buildQuestionText picks a string resource by question type and fills it
 * with keyword names. highlightByQuestionType decides per type whether applyKeywordStyles runs,
 * and applyKeywordStyles picks bold or bold-plus-colour from the A/B/C value in FeedPref. An
 * 80-character limit links the paths: a keyword that long makes wrapKeywordsWithNewlines insert
 * line breaks and makes highlightByQuestionType skip styling.
 */
package app.audio

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.FeedPref
import com.bratetra.alrovio.AppController
import app.country.LanguageRegistry
import java.util.regex.Pattern

object KeywordHighlighter {
    // Puts keywords on lines of their own when at least one keyword is 80 characters or longer.
    fun wrapKeywordsWithNewlines(keywords: ArrayList<String>, query: String): String {
        if (keywords.isEmpty()) return query
        if (keywords.all { it.length < 80 }) return query

        var newQQuery = query
        // Each keyword is searched in the text as already rewritten, and only its first match
        // decides the case. A match starting at index 1 gets a trailing newline, one ending at the
        // text's end gets a leading newline, and anything else gets both, including a match at
        // index 0 that does not reach the end.
        for (keyword in keywords) {
            val start = Pattern.compile(
                keyword,
                Pattern.MULTILINE or Pattern.LITERAL
            ).matcher(newQQuery)
            if (!start.find()) continue

            newQQuery = when {
                // replace rewrites every occurrence of the keyword, not only the match found
                // above.
                start.start() == 1 -> newQQuery.replace(keyword, "$keyword\n")
                start.end() == newQQuery.length -> newQQuery.replace(keyword, "\n$keyword")
                else -> newQQuery.replace(keyword, "\n$keyword\n")
            }
        }
        return newQQuery
    }

    fun applyKeywordStyles(spannable: SpannableStringBuilder, keywords: List<String>) {
        if (keywords.isEmpty()) return
        // Variant A leaves the text plain, B bolds every literal occurrence of each keyword, and C
        // also tints it with the black_alpha_60 colour resource; any other value does nothing.
        when (FeedPref.getABC()) {
            "A" -> { }
            "B" -> {
                for (keyword in keywords) {
                    // LITERAL makes regex characters in a keyword match as plain text. The matcher
                    // runs over a snapshot string, whose indices stay valid because spans never
                    // change the characters.
                    val matcher = Pattern.compile(
                        keyword,
                        Pattern.MULTILINE or Pattern.LITERAL
                    ).matcher(spannable.toString())
                    while (matcher.find()) {
                        // INCLUSIVE_INCLUSIVE lets text inserted at either edge of the match take
                        // on the style too.
                        spannable.setSpan(
                            StyleSpan(Typeface.BOLD),
                            matcher.start(),
                            matcher.end(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }
            "C" -> {
                for (keyword in keywords) {
                    val matcher = Pattern.compile(
                        keyword,
                        Pattern.MULTILINE or Pattern.LITERAL
                    ).matcher(spannable.toString())
                    while (matcher.find()) {
                        spannable.setSpan(
                            StyleSpan(Typeface.BOLD),
                            matcher.start(),
                            matcher.end(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        spannable.setSpan(
                            ForegroundColorSpan(AppController.instance.getColor(R.color.black_alpha_60)),
                            matcher.start(),
                            matcher.end(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }
        }
    }

    fun highlightByQuestionType(
        spannable: SpannableStringBuilder,
        type: String?,
        keywords: ArrayList<String>,
        query: String
    ) {
        // For the listed types, one keyword of 80 or more characters disables styling for all of
        // them. ChoiceQuestion styles the whole query as a single keyword if it is under 80
        // characters. MyPronounceQuestion and unlisted types are left unstyled.
        when (type) {
            "WhatsayQuestion", "ExampleQuestion", "DifferenceQuestion", "MeaningQuestion", "YouPronounceQuestion" ->
                if (keywords.all { it.length < 80 }) applyKeywordStyles(spannable, keywords)
            "ChoiceQuestion" -> if (query.length < 80) applyKeywordStyles(spannable, listOf(query))
            "MyPronounceQuestion" -> { }
        }
    }

    fun buildQuestionText(context: Context, question: QuestionEntity): String {
        val questionType = question.type
        val keywords = question.keywords
        val content = question.content ?: ""
        var text: String? = ""
        
        // The language id is looked up in LanguageRegistry by its string form.
        val languageId = question.languageId.toString()
        val isRtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // A right-to-left mark (U+200F) or left-to-right mark (U+200E) is prefixed to match the
        // layout direction, so the text's direction is set even when it starts with neutral
        // characters.
        val rtlMark = if (isRtl) "\u200F" else "\u200E"

        val keywordNames = keywords.map { it.name }
        val differentConjunction = " ${context.getString(R.string.editingQuestion_template_difference_conjunction)} "

        when (questionType) {
            "WhatsayQuestion" -> {
                // Only this type guards an empty keyword list, and an unknown language id leaves
                // text empty. ExampleQuestion, MeaningQuestion, YouPronounceQuestion and
                // DifferenceQuestion read keywordNames[0] and throw IndexOutOfBoundsException when
                // there are no keywords.
                if (keywordNames.isNotEmpty()) {
                    val languageInfo = LanguageRegistry.languages[languageId]
                    text = languageInfo?.let {
                        String.format(
                            context.getString(R.string.questions_show_whatsay),
                            keywordNames[0],
                            context.getString(it.resourceId)
                        )
                    } ?: ""
                }
            }
            "ChoiceQuestion" -> {
                text = context.getString(R.string.questions_show_choice, content)
            }
            "ExampleQuestion" -> {
                val str = context.getString(R.string.questions_show_example)
                text = String.format(str, keywordNames[0])
            }
            "DifferenceQuestion" -> {
                val str = context.getString(R.string.questions_show_difference)
                // Two to five names are joined with the space-padded conjunction, so apple and
                // pear with a conjunction of vs give "apple vs pear". A single name, or more than
                // five, shows only the first.
                text = when (keywordNames.size) {
                    2 -> String.format(str, keywordNames[0] + differentConjunction + keywordNames[1])
                    3 -> String.format(str, keywordNames[0] + differentConjunction + keywordNames[1] + differentConjunction + keywordNames[2])
                    4 -> String.format(str, keywordNames[0] + differentConjunction + keywordNames[1] + differentConjunction + keywordNames[2] + differentConjunction + keywordNames[3])
                    5 -> String.format(str, keywordNames[0] + differentConjunction + keywordNames[1] + differentConjunction + keywordNames[2] + differentConjunction + keywordNames[3] + differentConjunction + keywordNames[4])
                    else -> String.format(str, keywordNames[0])
                }
            }
            "MeaningQuestion" -> {
                val str = context.getString(R.string.questions_show_meaning)
                text = String.format(str, keywordNames[0])
            }
            "CountryQuestion", "FreeQuestion" -> text = content
            "MyPronounceQuestion" -> text = context.getString(R.string.questions_show_mypronounce)
            "YouPronounceQuestion" -> {
                val str = context.getString(R.string.questions_show_youpronounce)
                text = String.format(str, keywordNames[0])
            }
        }
        // Types not listed keep text empty, so the result is the direction mark alone.
        return rtlMark.plus(text)
    }

    fun highlightWords(spannable: SpannableStringBuilder, query: String?, context: Context) {
        if (query.isNullOrEmpty()) return

        // Ideographic spaces (U+3000) become ASCII spaces first, so queries spaced with full-width
        // spaces also split into words. Every occurrence of each word is coloured with the primary
        // colour and bolded.
        val words = query.replace("\u3000", " ").split(" ")
        for (word in words) {
            // Unlike keyword matching, each word is matched case-insensitively; as the user typed it,
            // so a "?" or "(" in a search is plain text.
            val matcher = Pattern.compile(Pattern.quote(word), Pattern.CASE_INSENSITIVE).matcher(spannable.toString())
            while (matcher.find()) {
                spannable.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.primary)),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
    }
}
