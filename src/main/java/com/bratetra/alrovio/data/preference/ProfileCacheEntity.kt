/*
 * Builds the cached copy of a profile that ProfileCachePref serializes with Gson, with create()
 * copying selected ProfileEntity fields into mutable holders.
 */
package com.bratetra.alrovio.data.preference

import com.bratetra.alrovio.data.entity.ProfileEntity

data class ProfileCacheEntity(
    var selfIntroduction: String? = null,
    var countryId: Int = 0,
    var user: ProfileUserEntity = ProfileUserEntity(),
    var canUpdateNativeLanguage: Boolean = true
) {

    companion object {
        fun create(profile: ProfileEntity): ProfileCacheEntity {
            return ProfileCacheEntity().also {
                it.selfIntroduction = profile.selfIntroduction
                it.countryId = profile.countryId
                it.user = ProfileUserEntity().also { pue ->
                    pue.id = profile.user.id
                    pue.name = profile.user.name
                    pue.nativeLanguages = profile.user.nativeLanguagesAttributes.toList()
                    pue.studyLanguages = profile.user.studyLanguagesAttributes.toList()
                    // A null country list becomes an empty mutable list, and each mapped country
                    // starts with isAddedByUser and destroy both false.
                    pue.interestedCountries = profile.user.countryList?.map {
                        ProfileCountryEntity().also { pce ->
                            pce.id = it.id?.toInt()
                            // A missing countryId falls back to 234.
                            pce.countryId = it.countryId?.toInt() ?: 234
                            pce.destroy = false
                            pce.isAddedByUser = false
                        }
                    }?.toMutableList() ?: mutableListOf()
                }
                // A missing permission object defaults to allowing native-language updates.
                it.canUpdateNativeLanguage = profile.permission?.canUpdateNativeLanguage ?: true
            }
        }
    }
}
