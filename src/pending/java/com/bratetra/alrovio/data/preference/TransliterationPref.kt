package com.bratetra.alrovio.data.preference

import h.c.a.b

/**
 * Backed by the preferences base class b; intPref() gives an Int property stored under that class.
 */
object TransliterationPref : b() {

    var maxCount by intPref()

}
