package com.bratetra.alrovio.util.enums

import com.bratetra.alrovio.ui.signup.SignUpAccountEditFragment

/**
 * key names the sign-up provider, and settings lists the account fields that provider's form asks
 * for.
 */
enum class SignUpType(val key: String, val settings: List<SignUpAccountEditFragment.SignUpAccountParam>) {
    GOOGLE("google", listOf(SignUpAccountEditFragment.SignUpAccountParam.EMAIL, SignUpAccountEditFragment.SignUpAccountParam.USERNAME)),
    FACEBOOK("facebook", listOf(SignUpAccountEditFragment.SignUpAccountParam.EMAIL, SignUpAccountEditFragment.SignUpAccountParam.USERNAME)),
    /**
     * This type asks for a username only, no email or password.
     */
    TWITTER("twitter", listOf(SignUpAccountEditFragment.SignUpAccountParam.USERNAME)),
    /**
     * EMAIL uses an empty key, so code that takes an empty key to mean no provider selects this
     * type.
     */
    EMAIL("", listOf(SignUpAccountEditFragment.SignUpAccountParam.EMAIL, SignUpAccountEditFragment.SignUpAccountParam.USERNAME, SignUpAccountEditFragment.SignUpAccountParam.PASSWORD)),
    LANG8("lang8", listOf(SignUpAccountEditFragment.SignUpAccountParam.EMAIL, SignUpAccountEditFragment.SignUpAccountParam.USERNAME, SignUpAccountEditFragment.SignUpAccountParam.PASSWORD))
}
