package com.bratetra.alrovio.data.preference

/**
 * LanguageEntity object(Entity).
 *
 * Stored value is below.<br />
 *
 * @property id System management id.
 * @property languageId The identify of language.
 * @property learningLevelId The learning level of language.
 * @property nativeLanguage Whether the value is native language.
 * @property qualityPoint The quality point of language.
 * @property qualityPointTopPercentage The quality point top percentage of language.
 * @property relatedLanguageIds The language ids which is related to.
 */
data class LanguageEntity(
    var id: Int? = null,
    var languageId: Int = 0,
    var learningLevelId: Int = 0,
    var nativeLanguage: Boolean = false,
    var qualityPoint: Int = 0,
    var qualityPointTopPercentage: Double = 0.0,
    var relatedLanguageIds: String = ""
)
