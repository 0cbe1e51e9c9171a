/*
 * Holds a user's profile, activity counters and subscription fields as mutable properties, and
 * turns stored language and country ids into info objects through LanguageRegistry and
 * CountryInfoManager. Lookups that return null are dropped, so the info lists can be shorter than
 * the stored entity lists. Derived flags only read id and paidStudent and change no state.
 */
package com.bratetra.alrovio.data.preference

import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.ui.CountryInfoManager
import com.bratetra.alrovio.data.LanguageInfo
import app.country.LanguageRegistry

/**
 * Every property has a default, so a no-argument instance is valid; its id of 0 makes isEmpty
 * true.
 */
data class UserEntity(
    var id: Long = 0,
    var name: String? = null,
    var imageUrl: String? = null,
    var isPremium: Boolean = false,
    var premiumPlatform: String? = null,
    var isTeacher: Boolean? = null,
    var paidStudent: Int = 0,
    var trekCourseCode: String? = null,
    var trekPlatform: String? = null,
    var nativeLanguages: MutableList<LanguageEntity> = mutableListOf(),
    var studyLanguages: MutableList<LanguageEntity> = mutableListOf(),
    var userInterestedCountries: MutableList<CountryEntity> = mutableListOf(),
    var wellknownCountry: CountryEntity = CountryEntity(),
    var numberOfQuestions: Long = 0,
    var numberOfAnswers: Long = 0,
    var numberOfLikes: Long = 0,
    var numberOfBookmarks: Long = 0,
    var numberOfFeaturedAnswers: Long = 0,
    var numberOfQuickResponses: Long = 0,
    var numberOfHomework: Long = 0,
    var session: SessionEntity = SessionEntity(),
    var quickPoint: Long = 0,
    var quickPointLevel: Long = 0,
    var quickPointThresholdPoint: Long = 0,
    var nextQuickPointLevelThresholdPoint: Long = 0,
    var quickPointTopPercentage: Double = 0.0,
    var timezone: String? = null,
    var timezoneOffset: String? = null,
    var restrictTemplateTarget: Boolean = false,
    var restrictTemplateTrialPeriod: String? = null,
    var templateTrial: Boolean? = null,
    var email: String? = null,
    var canAnswerIxbeVoQuestions: Boolean = false,
    var canAnswerIxbeVoQuestionsRequiredPoints: Int = 0
) {
    /**
     * Study-language entries come first, then native ones; a language held in both lists appears
     * twice.
     */
    fun getAllLanguages(): List<LanguageInfo> {
        return mutableListOf<LanguageInfo>().apply {
            addAll(getIxbeVoInfo())
            addAll(getNativeLanguageInfo())
        }
    }

    /**
     * Ids with no match in CountryInfoManager are skipped rather than failing the whole list.
     */
    fun getCountryInfo(): List<CountryInfo> {
        return if (userInterestedCountries.isEmpty()) {
            mutableListOf()
        } else {
            userInterestedCountries.mapNotNull { entity ->
                CountryInfoManager.get(entity.countryId)
            }.toMutableList()
        }
    }

    fun getNativeLanguageInfo(): List<LanguageInfo> {
        return nativeLanguages.map { entity ->
            LanguageRegistry.getLanguageById(entity.languageId)
        }.filterNotNull().toMutableList()
    }

    fun getIxbeVoInfo(): List<LanguageInfo> {
        return studyLanguages.map { entity ->
            LanguageRegistry.getLanguageById(entity.languageId)
        }.filterNotNull().toMutableList()
    }

    /**
     * Returns null both when wellknownCountry reports empty and when the lookup finds no country.
     */
    fun getWellKnownCountryInfo(): CountryInfo? {
        return if (wellknownCountry.isEmpty()) {
            null
        } else {
            CountryInfoManager.get(wellknownCountry.countryId)
        }
    }

    val isEmpty: Boolean get() = id == 0L

    // paidStudent: 0 = not a Trek user, 1 = paid, 2 = unsubscribed
    val isNotTrekUser: Boolean get() = paidStudent == 0
    val isTrekPaidUser: Boolean get() = paidStudent == 1
    val isTrekUnsubscribedUser: Boolean get() = paidStudent == 2
    /**
     * Any positive paidStudent counts here, so values above 2 are also treated as Trek users.
     */
    val isTrekUserIncludingUnsubscribed: Boolean get() = paidStudent > 0

    /**
     * Example: null id gives false; no matching native language or a null percentage falls back to
     * 100.0, giving false; a stored 4.5 or exactly 5.0 gives true.
     */
    fun isTopPercentageUser(questionLanguageId: Long?): Boolean {
        val languageId = questionLanguageId ?: return false
        val route = nativeLanguages.find { it.languageId == languageId.toInt() }
        return (route?.qualityPointTopPercentage ?: 100.0) <= 5
    }
}
