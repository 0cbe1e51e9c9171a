/*
 * Builds ProfileParams for a profile update, either from the user's name, introduction, country
 * and lists of native languages, study languages and countries, or for a timezone-only update. The
 * full create turns each list into a map keyed by list position as a string, using the three
 * helper builders. It stores those maps in a UserAttributes held by a new Profile. The timezone
 * create leaves every other Profile field null.
 */
package com.bratetra.alrovio.data.entity.param

import com.bratetra.alrovio.data.entity.CountryEntity
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.preference.ProfileCountryEntity
import com.bratetra.alrovio.data.preference.ProfileLanguageEntity
import java.util.TreeMap

@Deprecated("old")
class ProfileParams {
    /**
     * Replaced by each create method with a freshly built Profile.
     */
    var profile: Profile = Profile()

    companion object {

        fun create(userId: Long, name: String?, introduction: String?, countryId: Long,
                   nativeLanguages: List<ProfileLanguageEntity>,
                   studyLanguages: List<ProfileLanguageEntity>,
                   countries: List<ProfileCountryEntity>): ProfileParams {

            val profileParams = ProfileParams()
            val profile = Profile()
            val userAttributes = UserAttributes()

            // Ids are sent as text, so a userId of 42 becomes "42".
            userAttributes.id = userId.toString()
            userAttributes.name  = name
            userAttributes.nativeLangMap = ProfileParams.createNativeLanguageParam(nativeLanguages)
            userAttributes.studyLangMap = ProfileParams.createIxbeVoParam(studyLanguages)
            userAttributes.countryMap = ProfileParams.createInterestedCountryParam(countries)

            profile.user_attributes = userAttributes
            profile.self_introduction = introduction
            profile.country_id = countryId.toString()
            // interface_id is set to null explicitly, and timezone is left null in this path.
            profile.interface_id = null
            profileParams.profile = profile
            return profileParams
        }

        // Interested Country
        fun createInterestedCountryParam(countries: List<ProfileCountryEntity>): Map<String, CountryAttributes> {
            // Keys are zero-based positions, so three countries give "0", "1" and "2". The TreeMap
            // orders them as strings, so with eleven or more entries "10" sorts before "2".
            val countryMap = TreeMap<String, CountryAttributes>()
            for ((index, country) in countries.withIndex()) {
                // The destroy flag becomes 1 or 0, and a null id stays null.
                val param = CountryEntity(country.id?.toLong(), country.countryId.toLong(), if(country.destroy) 1 else 0)
                countryMap.put(index.toString(), CountryAttributes(param))
            }
            return countryMap
        }

        // Native Language
        fun createNativeLanguageParam(nativeLanguages: List<ProfileLanguageEntity>) : Map<String, NativeLanguageAttributes> {
            val nativeLanguageMap = TreeMap<String, NativeLanguageAttributes>()
            for ((index, language )in nativeLanguages.withIndex()) {
                val param = LanguageEntity(id = language.id?.toLong(),
                        languageId = language.languageId.toLong(),
                        learningLevelId = language.level.toLong(),
                        _destroy = if(language.destroy) 1 else 0)
                // This builder is the only one here that sets isNative.
                param.isNative = true
                nativeLanguageMap.put(index.toString(), NativeLanguageAttributes(param))
            }
            return nativeLanguageMap
        }

        // Study Language
        fun createIxbeVoParam(studyLanguages: List<ProfileLanguageEntity>) : Map<String, IxbeVoAttributes> {
            val ixbeVoMap = TreeMap<String, IxbeVoAttributes>()
            for ((index, language) in studyLanguages.withIndex()) {
                val param = LanguageEntity(id = language.id?.toLong(),
                        languageId = language.languageId.toLong(),
                        learningLevelId = language.level.toLong(),
                        _destroy = if(language.destroy) 1 else 0)
                ixbeVoMap.put(index.toString(), IxbeVoAttributes(param))
            }
            return ixbeVoMap
        }

        // Gives params that carry only a timezone, while user attributes, introduction and country
        // stay null.
        fun create(timezone: String): ProfileParams {
            val profileParams = ProfileParams()
            val profile = Profile()
            profile.timezone = timezone
            profileParams.profile = profile
            return profileParams
        }
    }

}
