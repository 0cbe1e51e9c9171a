package com.bratetra.alrovio.data.preference

import com.chibatching.kotpref.KotprefModel

/**
 * Backed by the preferences base class KotprefModel; intPref() gives an Int property stored under that class.
 */
object TransliterationPref : KotprefModel() {

    var maxCount by intPref()

}
