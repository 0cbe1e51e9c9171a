package app.country

/**
 * State of a translation (or transliteration) request shown under a question or answer.
 * COUNT_OVER: the user's daily translation allowance is used up.
 */
enum class TranslationStatus {
    NOT_STARTED,
    PENDING,
    IN_PROGRESS,
    SUCCEEDED,
    DONE,
    SHOWING,
    FAILED,
    UNAVAILABLE,
    COUNT_OVER
}
