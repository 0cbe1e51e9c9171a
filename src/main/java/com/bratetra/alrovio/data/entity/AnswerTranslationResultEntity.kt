/*
 * Carries an answer's id, translated content and translator, defaulting to id 0 and
 * TranslatedBy.Google.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class AnswerTranslationResultEntity(
    @SerializedName("answer_id") var answerId: Long = 0L,
    var content: String = "",
    override val translatedBy: TranslatedBy = TranslatedBy.Google
) : TranslationResultEntity
