package app.template

import com.bratetra.alrovio.util.PreferencesManager

/**
 * The explanations of the question templates, each under the type string of its template
 * (question.QuestionType.value), with the preference that records that it was shown.
 */
enum class TemplateExplainType(val questionType: String) {
    WHATS_SAY("WhatsayQuestion"),
    CHOICE("ChoiceQuestion"),
    EXAMPLE("ExampleQuestion"),
    MEAN("MeaningQuestion"),
    DIFFERENCE("DifferenceQuestion"),
    FREE("FreeQuestion"),
    COUNTRY("CountryQuestion"),
    MY_PRONOUNCE("MyPronounceQuestion"),
    YOU_PRONOUNCE("YouPronounceQuestion");

    /** Records that this template's explanation has been shown. */
    fun show() {
        when (this) {
            WHATS_SAY -> PreferencesManager.isTemplateExplainedWhatsSay = true
            CHOICE -> PreferencesManager.isTemplateExplainedChoice = true
            EXAMPLE -> PreferencesManager.isTemplateExplainedExample = true
            MEAN -> PreferencesManager.isTemplateExplainedMean = true
            DIFFERENCE -> PreferencesManager.isTemplateExplainedDifference = true
            FREE -> PreferencesManager.isTemplateExplainedFree = true
            COUNTRY -> PreferencesManager.isTemplateExplainedCountry = true
            MY_PRONOUNCE -> PreferencesManager.isTemplateExplainedMyPronounce = true
            YOU_PRONOUNCE -> PreferencesManager.isTemplateExplainedYouPronounce = true
        }
    }

    companion object {
        /** The explanation of the template whose type string this is; null for none. */
        @JvmStatic
        fun resolve(questionType: String?): TemplateExplainType? =
            values().firstOrNull { it.questionType == questionType }
    }
}
