/*
 * Generic holder pairing a translation result of any type with its TranslationState status.
 */
package com.bratetra.alrovio.data

data class Translation<T>(var result: T, var status: TranslationState)
