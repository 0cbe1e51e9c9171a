/*
 * Mutable profile record whose three lists start empty and can be edited in place to hold language
 * and country entries.
 */
package com.bratetra.alrovio.data.preference

data class ProfileUserEntity(
    var id: Long = 0L,
    var name: String = "",
    var nativeLanguages: MutableList<ProfileLanguageEntity> = mutableListOf(),
    var studyLanguages: MutableList<ProfileLanguageEntity> = mutableListOf(),
    var interestedCountries: MutableList<ProfileCountryEntity> = mutableListOf()
)
