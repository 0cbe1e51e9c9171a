package translate

/**
 * What a translation was asked for: a question's text or an answer's.
 */
enum class TranslationSource {
    QUESTION,
    ANSWER
}
