/*
 * Builds UpdateProfileEvent over a ProfileEntity and checks the profile's language lists
 * afterwards, since constructing the event is what changes them.
 */
package app.events

import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.ProfileEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A profile update event drops the languages that the edit marked _destroy = 1. */
class UpdateProfileEventTest {
    @Test
    fun destroyedLanguagesAreDropped() {
        val profile = ProfileEntity()
        profile.user.nativeLanguagesAttributes = listOf(LanguageEntity(languageId = 1), LanguageEntity(languageId = 2, _destroy = 1))
        profile.user.studyLanguagesAttributes = listOf(LanguageEntity(languageId = 3, _destroy = 1), LanguageEntity(languageId = 4))
        // The event itself is not kept; only its effect on profile is checked.
        UpdateProfileEvent(profile)
        // Native 1 is kept and 2 dropped; study 3 is dropped and 4 kept.
        assertEquals(listOf(1L), profile.user.nativeLanguagesAttributes!!.map { it.languageId })
        assertEquals(listOf(4L), profile.user.studyLanguagesAttributes!!.map { it.languageId })
    }

    @Test
    fun missingNativeListLeavesStudyListAsIs() {
        val profile = ProfileEntity()
        profile.user.studyLanguagesAttributes = listOf(LanguageEntity(languageId = 3, _destroy = 1))
        // With the native list null, the study entry marked _destroy = 1 is still present
        // afterwards, and the native list stays null.
        UpdateProfileEvent(profile)
        assertNull(profile.user.nativeLanguagesAttributes)
        assertEquals(1, profile.user.studyLanguagesAttributes!!.size)
    }
}
