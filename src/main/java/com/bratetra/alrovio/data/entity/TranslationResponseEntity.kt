package com.bratetra.alrovio.data.entity

/**
 * A response that carries a translation result.
 */
interface TranslationResponseEntity
