package com.bratetra.alrovio.data.preference

import com.chibatching.kotpref.KotprefModel as b

/**
 * Backed by the preferences base class b; intPref() gives an Int property stored under that class.
 */
object TransliterationPref : b() {

    var maxCount by intPref()

}
