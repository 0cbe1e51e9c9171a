/*
 * Gson model of a translation response. translatedBy has no @SerializedName, so its JSON key must
 * match the property name exactly.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class GoogleTranslationEntity(
    @SerializedName("translated_from_language")
    val fromLanguage: FromLanguage,
    @SerializedName("translated_to_language")
    val toLanguage: ToLanguage,
    @SerializedName("translation_result")
    val translationResult: String,
    val translatedBy: TranslatedBy
) {
    data class FromLanguage(val name: String)
    data class ToLanguage(val locale: String)
}
