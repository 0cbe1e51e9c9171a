/*
 * Carries a translated question: the question_id key maps to questionId, content and keywords may
 * be null, and translatedBy defaults to TranslatedBy.Google in the constructor.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class QuestionTranslationResultEntity(
        @SerializedName("question_id") var questionId: Long = 0L,
        var content: String? = null,
        var keywords: List<TranslationKeywordEntity>? = null,
        override val translatedBy: TranslatedBy = TranslatedBy.Google
) : TranslationResultEntity
