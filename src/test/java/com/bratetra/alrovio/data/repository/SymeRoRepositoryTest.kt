/*
 * Checks SymeRoRepository against a user stored in UserPref: the language and country lists it
 * builds, the current user it returns, and the per-template dialog flags it reads from
 * PreferencesManager. Kotpref is initialised before each test so the repository can read these
 * preferences.
 */
package com.bratetra.alrovio.data.repository

import com.bratetra.alrovio.data.preference.CountryPrefEntity
import com.bratetra.alrovio.data.preference.LanguagePrefEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.enums.QuestionType
import com.bratetra.alrovio.util.PreferencesManager
import com.chibatching.kotpref.Kotpref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SymeRoRepositoryTest {
    private val repository = SymeRoRepository()

    @Before
    fun setUp() {
        Kotpref.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun languagesAndCountriesAreListedOnceStudyAndInterestedFirst() {
        UserPref.putUser(
            UserPrefEntity(
                studyLanguages = listOf(LanguagePrefEntity(languageId = 45), LanguagePrefEntity(languageId = 51)),
                nativeLanguages = listOf(LanguagePrefEntity(languageId = 51, nativeLanguage = true)),
                userInterestedCountries = listOf(CountryPrefEntity(countryId = 1)),
                wellknownCountry = CountryPrefEntity(countryId = 1)
            )
        )
        // Language 51 is both a study and a native language but is listed once, with the study
        // languages first.
        assertEquals(listOf("45", "51"), repository.getUserLanguages().map { it.id })
        // Country 1 is both an interested and the well-known country but appears once.
        assertEquals(listOf(1), repository.getUserCountries().map { it.id })
    }

    @Test
    fun aGuestGetsAnEmptyUserAndTheDialogFlagIsPerTemplate() {
        UserPref.putUser(UserPrefEntity(id = 3))
        // Although a user with id 3 is stored, the repository returns a user with id 0.
        assertEquals(0L, repository.getCurrentUser().id)

        PreferencesManager.isTemplateExplainedMyPronounce = true
        // Only the MY_PRONOUNCE flag was set; YOU_PRONOUNCE and ERROR read false.
        assertTrue(repository.getDialogShownFlag(QuestionType.MY_PRONOUNCE))
        assertFalse(repository.getDialogShownFlag(QuestionType.YOU_PRONOUNCE))
        assertFalse(repository.getDialogShownFlag(QuestionType.ERROR))
    }
}
