/*
 * Holds one language entry with Gson snake_case keys; create copies a LanguageEntity's id,
 * languageId, learningLevelId, isNative and _destroy positionally, so the argument order must
 * match the constructor.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class NativeLanguageAttributesEntity(
        val id: Long? = null,
        @SerializedName("language_id")
        val languageId: Long? = null,
        @SerializedName("learning_level_id")
        val learningLevelId: Long? = null,
        @SerializedName("native")
        val isNative: Boolean = false,
        val _destroy: Long = 0L
) {
    companion object {
        fun create(language: LanguageEntity): NativeLanguageAttributesEntity {
            return NativeLanguageAttributesEntity(language.id, language.languageId, language.learningLevelId, language.isNative, language._destroy)
        }
    }
}
