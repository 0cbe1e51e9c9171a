package com.bratetra.alrovio.util

import android.util.Patterns

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R

/**
 * Checks of what the user types into account forms.
 */
class ValidatorImpl {
    /**
     * The error message to show and whether the address is valid: ("", true) for a valid e-mail
     * address, (the message, false) otherwise.
     */
    fun checkEmail(email: String): Pair<String, Boolean> =
        if (Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            Pair("", true)
        } else {
            Pair(AppController.instance.getString(R.string.error_email_caution), false)
        }
}
