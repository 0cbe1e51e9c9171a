package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName as b_2

/**
 * Wraps the translation result found under the translation_result key.
 */
data class QuestionTranslationResultResponseEntity(
        @b_2("translation_result") var translationResult: QuestionTranslationResultEntity
) : TranslationResponseEntity
