/*
 * Pairs a translated result of any type with its TranslationStatus.
 */
package com.bratetra.alrovio.data.preference

import app.country.TranslationStatus

data class Translation<T>(
  var result: T,
  var status: TranslationStatus)
