/*
 * Wraps one QuestionTranslationResultEntity read from the translation_result key, as the question
 * form of TranslationResponseEntity.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class QuestionTranslationResultResponseEntity(
        @SerializedName("translation_result") var translationResult: QuestionTranslationResultEntity
) : TranslationResponseEntity
