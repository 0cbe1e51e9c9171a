package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName as b_2

/**
 * When no translator is given, translatedBy defaults to Google.
 */
data class AnswerTranslationResultEntity(
    @b_2("answer_id") var answerId: Long = 0L,
    var content: String = "",
    override val translatedBy: TranslatedBy = TranslatedBy.Google
) : TranslationResultEntity
