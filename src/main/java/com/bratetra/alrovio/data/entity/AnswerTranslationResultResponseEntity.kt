/*
 * Wraps one AnswerTranslationResultEntity read from the translation_result key as a
 * TranslationResponseEntity.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class AnswerTranslationResultResponseEntity(
    @SerializedName("translation_result") var translationResult: AnswerTranslationResultEntity
) : TranslationResponseEntity
