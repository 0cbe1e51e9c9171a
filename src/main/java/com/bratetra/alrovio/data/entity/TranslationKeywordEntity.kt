package com.bratetra.alrovio.data.entity

/**
 * A question keyword in translation.
 */
data class TranslationKeywordEntity(
    var name: String = ""
)
