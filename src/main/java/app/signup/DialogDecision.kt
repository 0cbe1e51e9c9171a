package app.signup

import com.bratetra.alrovio.R

/**
 * Why a sign-up field was refused, with the message shown under it: the e-mail is already
 * registered, the password is shorter than 8 or longer than 128 characters, or the e-mail or
 * user name is taken.
 */
enum class DialogDecision(val messageRes: Int) {
    EMAIL(R.string.signup_basic_info_error_email_unique),
    MIN(R.string.signup_basic_info_error_password_min),
    MAX(R.string.signup_basic_info_error_password_max),
    TAKEN(R.string.signup_basic_info_error_taken),
}
