/*
 * Maps a locale to the password-reset, terms, premium terms and privacy page URLs. It chooses by
 * language alone, so Japanese gets the Japanese page and every other language the English one.
 */
package com.bratetra.alrovio.util

import java.util.Locale

/**
 * The service's web pages for a locale: the Japanese page for Japanese, the English one for every
 * other language.
 */
object LocaleManager {
    /**
     * Only the language codes are compared, so Locale("ja", "US") counts as Japanese and
     * Locale("en", "JP") does not.
     */
    private fun isJapanese(locale: Locale): Boolean = locale.language == Locale.JAPANESE.language

    @JvmStatic
    fun getForgotPasswordUrlByLocale(locale: Locale): String =
        if (isJapanese(locale)) "https://service.example/ja/users/password/new"
        else "https://service.example/en-US/users/password/new"

    @JvmStatic
    fun getTermOfUseUrl(locale: Locale): String =
        if (isJapanese(locale)) "https://docs.example/ja/terms-of-use"
        else "https://docs.example/terms-of-use"

    @JvmStatic
    fun getPremiumTermOfUseUrl(locale: Locale): String =
        if (isJapanese(locale)) "https://docs.example/ja/premium-terms-of-use"
        else "https://docs.example/premium-terms-of-use"

    @JvmStatic
    fun getPrivacyPlicy(locale: Locale): String =
        if (isJapanese(locale)) "https://docs.example/ja/privacy-policy"
        else "https://docs.example/privacy-policy"
}
