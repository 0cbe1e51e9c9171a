/*
 * Stores a dialog flag that stays true until sawDialog clears it, plus a maxCount that defaults to
 * 0.
 */
package com.bratetra.alrovio.data.preference

import com.chibatching.kotpref.KotprefModel

object TranslationPref : KotprefModel() {
  private var isFirstTimeDisplayDialog: Boolean by booleanPref(true)
  fun hasSawDialog() = isFirstTimeDisplayDialog
  fun sawDialog() {
    isFirstTimeDisplayDialog = false
  }

  var maxCount: Int by intPref(0)
}
