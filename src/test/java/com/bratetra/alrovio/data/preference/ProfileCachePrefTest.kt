/*
 * Checks ProfileCacheEntity.create, which copies a server ProfileEntity into the cached form, and
 * ProfileCachePref, which keeps that form in preferences. setUp clears both the cache and the
 * debug flag, because canUpdateNativeLanguage also reads DebugMenuPref. A flag left on by an
 * earlier test would change its result.
 */
package com.bratetra.alrovio.data.preference

import com.bratetra.alrovio.data.entity.CountryEntity
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.UserPermissionEntity
import com.chibatching.kotpref.Kotpref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The cached profile is built from the server's profile and kept as JSON in preferences. */
@RunWith(RobolectricTestRunner::class)
class ProfileCachePrefTest {

    @Before
    fun setUp() {
        Kotpref.init(RuntimeEnvironment.getApplication())
        ProfileCachePref.reset()
        DebugMenuPref.isForceUpdateNativeLanguage = false
    }

    /**
     * Builds one native language, one study language and one country whose countryId is null.
     */
    private fun profile() = ProfileEntity(selfIntroduction = "hello", countryId = 81).apply {
        user.id = 7L
        user.name = "kim"
        user.nativeLanguagesAttributes = listOf(LanguageEntity(id = 3L, languageId = 20L, learningLevelId = 5L))
        user.studyLanguagesAttributes = listOf(LanguageEntity(id = 4L, languageId = 21L, learningLevelId = 2L))
        user.countryList = listOf(CountryEntity(id = 9L, countryId = null))
        permission = UserPermissionEntity(canUpdateNativeLanguage = false)
    }

    @Test
    fun createCopiesLanguagesAndCountriesWithTheirDefaults() {
        val cache = ProfileCacheEntity.create(profile())

        assertEquals("hello", cache.selfIntroduction)
        assertEquals(81, cache.countryId)
        assertEquals(7L, cache.user.id)
        val native = cache.user.nativeLanguages.single()
        // Long values from the server are expected as Int in the cache: 20L becomes 20 and 5L
        // becomes 5.
        assertEquals(20, native.languageId)
        assertEquals(5, native.level)
        assertTrue(native.isNative)
        assertFalse(cache.user.studyLanguages.single().isNative)
        val country = cache.user.interestedCountries.single()
        assertEquals(9, country.id)
        // The null countryId comes out as 234, so create puts a default value in its place.
        assertEquals(234, country.countryId)
        assertFalse(cache.canUpdateNativeLanguage)
    }

    @Test
    fun storedProfileRoundTripsAndResetGivesTheDefault() {
        ProfileCachePref.putProfile(ProfileCacheEntity.create(profile()))
        assertEquals("kim", ProfileCachePref.cachedProfile.user.name)
        // The stored permission is false, and with the debug flag off the answer follows it.
        assertFalse(ProfileCachePref.canUpdateNativeLanguage())

        DebugMenuPref.isForceUpdateNativeLanguage = true
        // Turning the debug flag on overrides the stored false.
        assertTrue(ProfileCachePref.canUpdateNativeLanguage())

        ProfileCachePref.reset()
        // After reset, the cached profile equals a default-built ProfileCacheEntity.
        assertEquals(ProfileCacheEntity(), ProfileCachePref.cachedProfile)
    }
}
