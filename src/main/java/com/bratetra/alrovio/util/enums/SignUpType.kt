/*
 * Lists the sign-up methods, each pairing a key string with the ordered sign-up fields it asks
 * for; only EMAIL and LANG8 include a password.
 */
package com.bratetra.alrovio.util.enums

import app.signup.SignUpField

enum class SignUpType(val key: String, val settings: List<SignUpField>) {
    GOOGLE("google", listOf(SignUpField.EMAIL, SignUpField.USERNAME)),
    FACEBOOK("facebook", listOf(SignUpField.EMAIL, SignUpField.USERNAME)),
    TWITTER("twitter", listOf(SignUpField.USERNAME)),
    EMAIL("", listOf(SignUpField.EMAIL, SignUpField.USERNAME, SignUpField.PASSWORD)),
    LANG8("lang8", listOf(SignUpField.EMAIL, SignUpField.USERNAME, SignUpField.PASSWORD))
}
