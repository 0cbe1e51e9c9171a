package com.bratetra.alrovio.data.entity

/**
 * A translated text, with the service that translated it.
 */
interface TranslationResultEntity {
    val translatedBy: TranslatedBy
}
