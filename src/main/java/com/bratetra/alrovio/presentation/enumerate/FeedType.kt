/*
 * Turns a feed code string into a FeedType by exact, case-sensitive match; any other code yields
 * ERROR.
 */
package com.bratetra.alrovio.presentation.enumerate

enum class FeedType {
    TREK, LANGUAGE, COUNTRY, ERROR;
    companion object {
        @JvmStatic fun from(code: String) = when (code) {
            "trek" -> TREK
            "language" -> LANGUAGE
            "country" -> COUNTRY
            else -> ERROR
        }
    }
}
