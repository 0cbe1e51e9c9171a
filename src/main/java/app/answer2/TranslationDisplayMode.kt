package app.answer2

/**
 * Which of a text's two helps the user has turned on: its translation, its transliteration
 * (reading), both, or neither.
 */
enum class TranslationDisplayMode {
    NONE,
    TRANSLATION,
    TRANSLITERATION,
    BOTH
}
