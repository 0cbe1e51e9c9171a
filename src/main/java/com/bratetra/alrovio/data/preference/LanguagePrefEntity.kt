/*
 * Holds one mutable language entry: language and learning-level ids, a native flag, quality points
 * with their top percentage, and related language ids in one string.
 */
package com.bratetra.alrovio.data.preference

data class LanguagePrefEntity(var id: Int? = null,
                              var languageId: Int = 0,
                              var learningLevelId: Int = 0,
                              var nativeLanguage: Boolean = false,
                              var qualityPoint: Int = 0,
                              var qualityPointTopPercentage: Double = 0.0,
                              var relatedLanguageIds: String = ""
)
