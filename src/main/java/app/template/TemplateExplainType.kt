package app.template

import android.view.View
import android.widget.TextView
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.FragmentActivity
import app.country.LanguageRegistry
import com.bratetra.alrovio.R
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.util.functions.setTextWithLocale
import java.util.Locale

/**
 * The question templates that have an explanation. code is the question type string the server
 * sends (the code of enums.QuestionType, the value of question.QuestionType), and the constant
 * names are those of question.QuestionType. exampleResId is the template sentence shown as the
 * example; FREE and COUNTRY have their own explanation dialogs and no example sentence.
 */
enum class TemplateExplainType(val code: String, val exampleResId: Int?) {
    WHAT_SAY("WhatsayQuestion", R.string.questions_show_whatsay),
    CHOICE("ChoiceQuestion", R.string.questions_show_choice),
    EXAMPLE("ExampleQuestion", R.string.questions_show_example),
    MEANING("MeaningQuestion", R.string.questions_show_meaning),
    DIFFERENCE("DifferenceQuestion", R.string.questions_show_difference),
    FREE("FreeQuestion", null),
    COUNTRY("CountryQuestion", null),
    MY_PRONOUNCE("MyPronounceQuestion", R.string.questions_show_mypronounce),
    YOU_PRONOUNCE("YouPronounceQuestion", R.string.questions_show_youpronounce);

    /** Whether this template's explanation was shown once; kept in PreferencesManager. */
    var isExplained: Boolean
        get() = when (this) {
            WHAT_SAY -> PreferencesManager.isTemplateExplainedWhatsSay
            CHOICE -> PreferencesManager.isTemplateExplainedChoice
            EXAMPLE -> PreferencesManager.isTemplateExplainedExample
            MEANING -> PreferencesManager.isTemplateExplainedMean
            DIFFERENCE -> PreferencesManager.isTemplateExplainedDifference
            FREE -> PreferencesManager.isTemplateExplainedFree
            COUNTRY -> PreferencesManager.isTemplateExplainedCountry
            MY_PRONOUNCE -> PreferencesManager.isTemplateExplainedMyPronounce
            YOU_PRONOUNCE -> PreferencesManager.isTemplateExplainedYouPronounce
        }
        set(value) {
            when (this) {
                WHAT_SAY -> PreferencesManager.isTemplateExplainedWhatsSay = value
                CHOICE -> PreferencesManager.isTemplateExplainedChoice = value
                EXAMPLE -> PreferencesManager.isTemplateExplainedExample = value
                MEANING -> PreferencesManager.isTemplateExplainedMean = value
                DIFFERENCE -> PreferencesManager.isTemplateExplainedDifference = value
                FREE -> PreferencesManager.isTemplateExplainedFree = value
                COUNTRY -> PreferencesManager.isTemplateExplainedCountry = value
                MY_PRONOUNCE -> PreferencesManager.isTemplateExplainedMyPronounce = value
                YOU_PRONOUNCE -> PreferencesManager.isTemplateExplainedYouPronounce = value
            }
        }

    /** Records that the explanation was shown; the explanation dialogs call it when built. */
    fun show() {
        isExplained = true
    }

    fun explain() = show()

    /**
     * Writes the example sentence twice: in the activity's own locale and in [locale], the
     * language the question is asked in. languageId names the language that the what-say template
     * asks about; without it that template leaves its texts as they are.
     */
    fun apply(activity: FragmentActivity,
              locale: Locale,
              deviceLocaleExample: TextView,
              selectedLocaleExample: TextView,
              languageId: String?) {
        val resId = exampleResId ?: return
        val deviceLocale = ConfigurationCompat.getLocales(activity.resources.configuration)[0] ?: Locale.getDefault()
        val languageNameResId = languageId?.toIntOrNull()?.let { LanguageRegistry.getLanguageById(it)?.resourceId }
        deviceLocaleExample.setTextWithLocale(resId, deviceLocale, languageNameResId)
        selectedLocaleExample.setTextWithLocale(resId, locale, languageNameResId)
    }

    /** Shows the help button that opens this template's explanation. */
    fun showHelpButtonIfNeeded(helpBtn: View, locale: Locale?) {
        helpBtn.visibility = View.VISIBLE
    }

    fun bindTo(helpBtn: View, locale: Locale?) = showHelpButtonIfNeeded(helpBtn, locale)

    fun setupHelpButton(helpBtn: View, locale: Locale?) = showHelpButtonIfNeeded(helpBtn, locale)

    fun showHelp(helpBtn: View, locale: Locale?) = showHelpButtonIfNeeded(helpBtn, locale)

    companion object {
        /** The constant of a question type code; null for a type with no explanation. */
        @JvmStatic
        fun from(code: String?): TemplateExplainType? = values().firstOrNull { it.code == code }

        @JvmStatic
        fun fromCode(code: String?): TemplateExplainType? = from(code)

        @JvmStatic
        fun resolve(code: String?): TemplateExplainType? = from(code)

        /** The constant named like a question.QuestionType constant; null when there is none. */
        @JvmStatic
        fun fromName(name: String?): TemplateExplainType? = values().firstOrNull { it.name == name }
    }
}
