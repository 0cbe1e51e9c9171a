/*
 * Keeps an id (default -1) and a shown flag for the login-after-one-month-trial prompt.
 */
package com.bratetra.alrovio.data.preference

import com.chibatching.kotpref.KotprefModel

object LastAccessedPref : KotprefModel() {
    var loginAfterOneMonthTrialAlreadyShowedId: Int by intPref(-1)

    var loginAfterOneMonthTrialAlreadyShowed: Boolean by booleanPref(false)
}
