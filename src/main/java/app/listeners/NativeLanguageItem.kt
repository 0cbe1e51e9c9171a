package app.listeners

/**
 * One row of the profile's language lists: the entry's server id (null until saved), the language
 * and the learning level (0 while none is chosen).
 */
class NativeLanguageItem {
    var id: Long? = null
    var languageId: Long = 0L
    var level: Int = 0

    /** The chosen level, or null while none is chosen. */
    val levelId: Long?
        get() = if (level > 0) level.toLong() else null

    /** The key that the language registry files this language under (its id as text). */
    val code: String
        get() = languageId.toString()
}
