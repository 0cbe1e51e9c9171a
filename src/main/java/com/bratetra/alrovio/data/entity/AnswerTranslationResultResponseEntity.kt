package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds the result stored under "translation_result" in a translation response.
 */
data class AnswerTranslationResultResponseEntity(
    @b_2("translation_result") var translationResult: AnswerTranslationResultEntity
) : TranslationResponseEntity
