package question

/**
 * The question templates. value is the type string the server sends and takes; id is the
 * template id the template selector passes. The order of the constants is read through ordinal
 * (drafts in PostCachePref, the branches of QuestionParams.create), so new constants go before
 * ERROR only with those readers in mind.
 */
enum class QuestionType(val id: Long, val value: String) {
    WHAT_SAY(0L, "WhatsayQuestion"),
    CHOICE(1L, "ChoiceQuestion"),
    EXAMPLE(2L, "ExampleQuestion"),
    MEANING(3L, "MeaningQuestion"),
    DIFFERENCE(4L, "DifferenceQuestion"),
    FREE(5L, "FreeQuestion"),
    COUNTRY(6L, "CountryQuestion"),
    MY_PRONOUNCE(11L, "MyPronounceQuestion"),
    YOU_PRONOUNCE(12L, "YouPronounceQuestion"),
    // A diary is posted as a free question with isDiary set; the server sends it back as one.
    DIARY(13L, "FreeQuestion"),
    ERROR(7L, "Error");

    companion object {
        /**
         * The constant whose value is type, matched exactly; the first match wins, so
         * "FreeQuestion" gives FREE. A null or unknown type gives ERROR.
         */
        @JvmStatic
        fun from(type: String?): QuestionType {
            if (type == null) {
                return ERROR
            }
            for (questionType in values()) {
                if (questionType.value == type) {
                    return questionType
                }
            }
            return ERROR
        }
    }
}
