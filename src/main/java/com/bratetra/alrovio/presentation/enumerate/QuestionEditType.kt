/*
 * Turns a question-type string into a constant that drives one question-editing screen: `from`
 * resolves the string, falling back to `ERROR`. `addSelector` sets up the fragment's input from a
 * language list, or from a country list for `COUNTRY`. `createTemplate` loads a string resource
 * and splits it with `parseQuestionTemplate`. It then hands the pieces, with the first keyword's
 * name, the content or all keywords, to a view method that differs by type. `ERROR` and
 * `CONJUNCTION` use no template.
 */
package com.bratetra.alrovio.presentation.enumerate

import android.content.Context
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.entity.KeywordEntity
import app.pronounce.QuestionEditFragment
import com.bratetra.alrovio.ui.CountryInfo
import java.util.regex.Pattern

/**
 * `type` is the key `from` matches against, compared exactly, and the first constant in
 * declaration order wins.
 */
enum class QuestionEditType(val type: String) {
    MY_PRONOUNCE("MyPronounceQuestion") {
        // Because of type erasure the cast does not check element types, so for this constant
        // callers must pass `LanguageInfo` items.
        override fun <T> addSelector(view: QuestionEditFragment, languageOrCountryList: List<T>) {
            view.setupEditTextFromArgs((languageOrCountryList as List<LanguageInfo>).toTypedArray())
        }

        override fun createTemplate(view: QuestionEditFragment, keywords: List<KeywordEntity>, content: String?, context: Context) {
            val template = context.getString(R.string.editingQuestion_template_mypronounce)
            // `getOrNull` gives a null name for an empty keyword list instead of throwing.
            val words = keywords.getOrNull(0)
            view.showDrafts(parseQuestionTemplate(template), words?.name)
        }
    },
    YOU_PRONOUNCE("YouPronounceQuestion") {
        override fun <T> addSelector(view: QuestionEditFragment, languageOrCountryList: List<T>) {
            view.setupEditTextFromArgs((languageOrCountryList as List<LanguageInfo>).toTypedArray())
        }

        override fun createTemplate(view: QuestionEditFragment, keywords: List<KeywordEntity>, content: String?, context: Context) {
            val template = context.getString(R.string.editingQuestion_template_youpronounce)
            // As with `MY_PRONOUNCE`, an empty keyword list yields a null name here.
            val words = keywords.getOrNull(0)
            view.showAnswers(parseQuestionTemplate(template), words?.name)
        }
    },
    WHAT("WhatsayQuestion") {
        override fun <T> addSelector(view: QuestionEditFragment, languageOrCountryList: List<T>) {
            view.setupEditTextFromArgs((languageOrCountryList as List<LanguageInfo>).toTypedArray())
        }

        override fun createTemplate(view: QuestionEditFragment, keywords: List<KeywordEntity>, content: String?, context: Context) {
            val template = context.getString(R.string.editingQuestion_template_whatsay)
            // An empty keyword list passes an empty name to the view instead of throwing.
            view.showRelated(parseQuestionTemplate(template), if (keywords.isEmpty()) "" else keywords[0].name)
        }
    },
    WHICH("ChoiceQuestion") {
        override fun <T> addSelector(view: QuestionEditFragment, languageOrCountryList: List<T>) {
            view.setupEditTextFromArgs((languageOrCountryList as List<LanguageInfo>).toTypedArray())
        }

        override fun createTemplate(view: QuestionEditFragment, keywords: List<KeywordEntity>, content: String?, context: Context) {
            val template = context.getString(R.string.editingQuestion_template_natural)
            // Keywords are ignored, and `content` is forwarded as is, possibly null.
            view.showCandidates(parseQuestionTemplate(template), content)
        }
    },
    EXAMPLE("ExampleQuestion") {
        override fun <T> addSelector(view: QuestionEditFragment, languageOrCountryList: List<T>) {
            view.setupEditTextFromArgs((languageOrCountryList as List<LanguageInfo>).toTypedArray())
        }

        override fun createTemplate(view: QuestionEditFragment, keywords: List<KeywordEntity>, content: String?, context: Context) {
            val template = context.getString(R.string.editingQuestion_template_example)
            view.showTags(parseQuestionTemplate(template), if (keywords.isEmpty()) "" else keywords[0].name)
        }
    },
    MEAN("MeaningQuestion") {
        override fun <T> addSelector(view: QuestionEditFragment, languageOrCountryList: List<T>) {
            view.setupEditTextFromArgs((languageOrCountryList as List<LanguageInfo>).toTypedArray())
        }

        override fun createTemplate(view: QuestionEditFragment, keywords: List<KeywordEntity>, content: String?, context: Context) {
            val template = context.getString(R.string.editingQuestion_template_meaning)
            view.showSelectedImages(parseQuestionTemplate(template), if (keywords.isEmpty()) "" else keywords[0].name)
        }
    },
    HOW("DifferenceQuestion") {
        override fun <T> addSelector(view: QuestionEditFragment, languageOrCountryList: List<T>) {
            view.setupEditTextFromArgs((languageOrCountryList as List<LanguageInfo>).toTypedArray())
        }

        override fun createTemplate(view: QuestionEditFragment, keywords: List<KeywordEntity>, content: String?, context: Context) {
            val template = context.getString(R.string.editingQuestion_template_difference)
            val conjunction = context.getString(R.string.editingQuestion_template_difference_conjunction)
            // Unlike the other types, the whole keyword list goes to the view together with a
            // separate conjunction string, so every keyword can be shown, not just the first.
            view.showFilters(parseQuestionTemplate(template), conjunction, keywords)
        }
    },
    FREE("FreeQuestion") {
        override fun <T> addSelector(view: QuestionEditFragment, languageOrCountryList: List<T>) {
            view.setupEditTextFromArgs((languageOrCountryList as List<LanguageInfo>).toTypedArray())
        }

        override fun createTemplate(view: QuestionEditFragment, keywords: List<KeywordEntity>, content: String?, context: Context) {
            val template = context.getString(R.string.editingQuestion_template_free)
            // Keywords are ignored, and the possibly null `content` is shown as the question.
            view.showQuestion(parseQuestionTemplate(template), content)
        }
    },
    COUNTRY("CountryQuestion") {
        override fun <T> addSelector(view: QuestionEditFragment, languageOrCountryList: List<T>) {
            // The only constant that expects `CountryInfo` items, and it routes them to
            // `showAttachments` rather than `setupEditTextFromArgs`.
            view.showAttachments((languageOrCountryList as List<CountryInfo>).toTypedArray())
        }

        override fun createTemplate(view: QuestionEditFragment, keywords: List<KeywordEntity>, content: String?, context: Context) {
            val template = context.getString(R.string.editingQuestion_template_country)
            view.showQuestion(parseQuestionTemplate(template), content)
        }
    },
    ERROR("Error") {
        // No selector is set up, so an unknown type leaves the input area untouched.
        override fun <T> addSelector(view: QuestionEditFragment, languageOrCountryList: List<T>) {
        }

        override fun createTemplate(view: QuestionEditFragment, keywords: List<KeywordEntity>, content: String?, context: Context) {
            // No template is loaded, and a generic error message is shown instead.
            view.showMessage(R.string.error_common_message)
        }
    },
    CONJUNCTION("Conjunction") {
        // Both methods do nothing, so choosing this constant changes nothing on screen.
        override fun  <T> addSelector(view: QuestionEditFragment, languageOrCountryList: List<T>) {}

        override fun createTemplate(view: QuestionEditFragment, keywords: List<KeywordEntity>, content: String?, context: Context) {}
    };

    /**
     * The type parameter lets one signature accept language or country lists, and each constant
     * casts to the element type it needs.
     */
    abstract fun <T> addSelector(view: QuestionEditFragment, languageOrCountryList: List<T>)

    /**
     * `keywords` defaults to an empty list, so callers may omit it by naming the later arguments.
     */
    abstract fun createTemplate(view: QuestionEditFragment, keywords: List<KeywordEntity> = arrayListOf(), content: String?, context: Context)

    // Splits the template into trimmed text parts and the "%n$s" placeholders between them
    fun parseQuestionTemplate(template: String): ArrayList<String> {
        // Matches a percent sign, one digit, a dollar sign and `s`, so `%1$s` matches but `%10$s`
        // does not and stays inside the surrounding text.
        val pattern = Pattern.compile("%\\d\\\$s")
        val matcher = pattern.matcher(template)
        var index = 0
        val result: ArrayList<String> = arrayListOf()
        while (matcher.find()) {
            // Skips empty gaps at the start or between adjacent placeholders, but a
            // whitespace-only gap still adds an empty string after trimming. For example, "`%1$s
            // %2$s`" gives `[%1$s, "", %2$s]`.
            if (index < matcher.start()) {
                val text = template.substring(index, matcher.start())
                result.add(text.trim())
            }
            // Placeholders are kept untrimmed. For example, "`Is %1$s or %2$s?`" gives `[Is, %1$s,
            // or, %2$s, ?]`.
            val text = template.substring(matcher.start(), matcher.end())
            result.add(text)
            index = matcher.end()
        }
        // Adds any text after the last placeholder, or the whole trimmed template when it has no
        // placeholder.
        if (index < template.length) {
            val text = template.substring(index, template.length)
            result.add(text.trim())
        }
        return result
    }

    companion object {

        @JvmStatic
        fun from(type: String): QuestionEditType {
            QuestionEditType.values().forEach {
                if (it.type == type) {
                    return it
                }
            }
            return ERROR
        }
    }
}
