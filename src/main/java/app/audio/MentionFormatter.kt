/*
 * Builds and styles question text. buildQuestionTitle fills a localized template chosen by
 * question type with keyword names. applyQuestionStyles and applyWordHighlight add bold and color
 * spans to a SpannableStringBuilder, and insertLineBreaksAroundKeywords puts keywords on their own
 * lines. Each keyword search compiles the keyword as a literal pattern, so regex characters in it
 * match themselves. Which styling applies depends on the question type, an 80-character keyword
 * limit and the variant string from FeedPref.
 */
package app.audio

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.FeedPref
import java.util.regex.Pattern
import app.country.LanguageRegistry

object MentionFormatter {

    /**
     * Returns the text untouched unless at least one keyword has 80 or more characters, because
     * reduceRight yields true only when every keyword is shorter. For each keyword found, the
     * first match's position picks the break: at index 0 a newline goes after it, at the very end
     * one goes before it, and elsewhere one goes on both sides. For example, a long keyword K in
     * "K rest" gives "K\n rest".
     */
    @JvmStatic
    fun insertLineBreaksAroundKeywords(keywords: ArrayList<String>, text: String): String {
        if (keywords.isEmpty()) return text
        val isShort = keywords
                .map { it.length < 80 }
                .reduceRight { b, acc -> b && acc }
        if (isShort) return text

        var processedText = text
        keywords.forEach { key ->
            val pattern = Pattern.compile(key, Pattern.LITERAL or Pattern.MULTILINE)
            // Positions come from the unmodified text, while replace rewrites every occurrence in
            // processedText. So all copies of a keyword get the form chosen by its first match.
            val matcher = pattern.matcher(text)
            if (matcher.find()) {
                processedText = when {
                    matcher.start() == 0 -> {
                        processedText.replace(key, "$key\n")
                    }
                    matcher.end() == text.length -> {
                        processedText.replace(key, "\n$key")
                    }
                    else -> {
                        processedText.replace(key, "\n$key\n")
                    }
                }

            }
        }
        return processedText
    }


    /**
     * FeedPref.getABC() picks the variant; "A" and unlisted values leave the text unstyled.
     */
    private fun applyKeywordStyles(text: SpannableStringBuilder, keywords: List<String>) {
        if (keywords.isEmpty()) return
        when (FeedPref.getABC()) {
            // A: No style
            "A" -> return
            // B: Simple bold
            "B" -> keywords.forEach { keyword ->
                val pattern = Pattern.compile(keyword, Pattern.LITERAL or Pattern.MULTILINE)
                // Each match gets its own StyleSpan, and the inclusive flags let text typed at a
                // span's edge take on the style.
                val matcher = pattern.matcher(text.toString())
                while (matcher.find()) {
                    text.setSpan(StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
            // C: Bold with foreground color
            "C" -> keywords.forEach { keyword ->
                val pattern = Pattern.compile(keyword, Pattern.LITERAL or Pattern.MULTILINE)
                val matcher = pattern.matcher(text.toString())
                while (matcher.find()) {
                    text.setSpan(StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    // The color is resolved through the application instance rather than a
                    // caller's context.
                    text.setSpan(ForegroundColorSpan(ContextCompat.getColor(AppController.instance, R.color.black_alpha_60)), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
        }
    }

    /**
     * For the five keyword-based types, spans are added only when every keyword is under 80
     * characters. An empty list counts as short, but then nothing is added. ChoiceQuestion styles
     * its whole content as one keyword when it is under 80 characters. MyPronounceQuestion and any
     * other type are left plain.
     */
    @JvmStatic
    fun SpannableStringBuilder.applyQuestionStyles(type: String?, keywords: ArrayList<String>, content: String) {
        when (type) {
            "WhatsayQuestion",
            "ExampleQuestion",
            "DifferenceQuestion",
            "MeaningQuestion",
            "YouPronounceQuestion" -> {
                val isShort = if (keywords.isEmpty()) true else keywords.map { it.length < 80 }.reduceRight { b, acc -> b && acc }
                if (isShort) applyKeywordStyles(this, keywords)
            }
            "MyPronounceQuestion" -> return
            "ChoiceQuestion" -> {
                if (content.length < 80) {
                    applyKeywordStyles(this, listOf(content))
                }

            }
        }
    }

    /**
     * Prefixes the title with a right-to-left mark in RTL layouts and a left-to-right mark
     * otherwise. ExampleQuestion, MeaningQuestion, YouPronounceQuestion and DifferenceQuestion
     * read keywordsText[0] directly, so they need at least one keyword. WhatsayQuestion yields an
     * empty title when there are no keywords or its language id is not in LanguageRegistry. Types
     * not listed return just the mark.
     */
    @JvmStatic
    fun buildQuestionTitle(context: Context, question: QuestionEntity): String {
        val type = question.type
        val keywords = question.keywords
        val content = question.content ?: ""
        val languageId = question.languageId.toString()
        val rtlMark = if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) "\u200F" else "\u200E"
        val keywordsText = keywords.map { it.name }
        val c = context
                .getString(R.string.editingQuestion_template_difference_conjunction)
        // The spaces on both sides of the conjunction let keyword names be joined without further
        // padding.
        val cjunction = " $c "
        var title: String? = ""

        if (type == "WhatsayQuestion") {
            if (keywordsText.isNotEmpty()) {
                val language = LanguageRegistry.languages[languageId]
                title = if (language != null) {
                    String.format(
                            context.getString(R.string.questions_show_whatsay),
                            keywordsText[0],
                            context.getString(language.resourceId)
                    )
                } else {
                    ""
                }
            }
        } else if (type == "ChoiceQuestion") {
            title = context.getString(R.string.questions_show_choice, content)
        } else if (type == "ExampleQuestion") {
            title = String.format(
                    context.getString(R.string.questions_show_example),
                    keywordsText[0]
            )
        } else if (type == "DifferenceQuestion") {
            // Two to five keywords are joined with the conjunction; for example, with conjunction
            // C, [x, y, z] gives "x C y C z". One keyword, or more than five, shows only the
            // first.
            when (keywordsText.size) {
                2 -> title = String.format(
                        context.getString(R.string.questions_show_difference),
                        keywordsText[0] + cjunction + keywordsText[1]

                )
                3 -> title = String.format(
                        context.getString(R.string.questions_show_difference),
                        keywordsText[0] + cjunction + keywordsText[1] + cjunction + keywordsText[2]
                )
                4 -> title = String.format(
                        context.getString(R.string.questions_show_difference),
                        keywordsText[0] + cjunction + keywordsText[1] + cjunction + keywordsText[2] + cjunction + keywordsText[3]
                )
                5 -> title = String.format(
                        context.getString(R.string.questions_show_difference),
                        keywordsText[0] + cjunction + keywordsText[1] + cjunction + keywordsText[2] + cjunction + keywordsText[3] + cjunction + keywordsText[4]
                )
                else -> title = String.format(
                        context.getString(R.string.questions_show_difference),
                        keywordsText[0]
                )
            }
        } else if (type == "MeaningQuestion") {
            title = String.format(
                    context.getString(R.string.questions_show_meaning),
                    keywordsText[0]
            )
        } else if (type == "CountryQuestion" || type == "FreeQuestion") {
            // Country and free questions show their content as it is, with no template.
            title = content
        } else if (type == "MyPronounceQuestion") {
            title = context.getString(R.string.questions_show_mypronounce)
        } else if (type == "YouPronounceQuestion") {
            title = String.format(
                    context.getString(R.string.questions_show_youpronounce),
                    keywordsText[0]
            )
        }

        return "$rtlMark$title"
    }

    /**
     * Highlights each space-separated word of [keyword] (case-insensitive)
     * in bold with the primary color.
     */
    @JvmStatic
    fun SpannableStringBuilder.applyWordHighlight(keyword: String?, context: Context) {
        if (keyword.isNullOrEmpty())
            return
        // Ideographic spaces become ASCII spaces, so words separated by either kind are split
        // apart.
        val spaceNormalName = keyword.replace("\u3000", " ")
        spaceNormalName.split(" ").forEach { key ->
            val pattern = Pattern.compile(key, Pattern.LITERAL or Pattern.CASE_INSENSITIVE)
            // Spans do not change the text, so match offsets from this snapshot stay valid while
            // spans are added.
            val matcher = pattern.matcher(this.toString())
            while (matcher.find()) {
                this.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.primary)), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                this.setSpan(StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
    }
}
