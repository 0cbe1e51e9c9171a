/*
 * Names the two feed kinds, country and language, with matching predicates.
 */
package com.bratetra.alrovio.ui.home.feed.domain.model

enum class FeedKindModel {
    COUNTRY, LANGUAGE;

    fun isCountry() = this == COUNTRY

    fun isLanguage() = this == LANGUAGE
}
