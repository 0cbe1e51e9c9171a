/*
 * Checks ProfileParams.create, which turns a user id, name, text, country id and lists of language
 * and country entries into an update body. Ids are sent as strings. Each list becomes a map keyed
 * by its position, so "0" is the first entry. A destroy flag becomes _destroy, 0L or 1L for
 * languages and the string "1" for countries.
 */
package com.bratetra.alrovio.data.entity.param

import com.bratetra.alrovio.data.preference.ProfileCountryEntity
import com.bratetra.alrovio.data.preference.ProfileLanguageEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The profile update body: entries keyed by list position, removals flagged with _destroy. */
@Suppress("DEPRECATION")
class ProfileParamsTest {
    @Test
    fun languagesAndCountriesBecomeIndexedAttributes() {
        val params = ProfileParams.create(
            7L, "mia", "hi", 81L,
            nativeLanguages = listOf(ProfileLanguageEntity(id = 3, languageId = 45, level = 5)),
            studyLanguages = listOf(
                ProfileLanguageEntity(id = null, languageId = 22, level = 2),
                ProfileLanguageEntity(id = 9, languageId = 51, level = 1, destroy = true)
            ),
            countries = listOf(ProfileCountryEntity(id = null, countryId = 234, destroy = true))
        )
        val user = params.profile.user_attributes!!
        assertEquals("7", user.id)
        assertEquals("81", params.profile.country_id)

        // Native and study languages go into separate maps, each starting at key "0".
        val native = user.nativeLangMap!!["0"]!!
        assertEquals(45L, native.language_id)
        assertEquals(5L, native.learning_level_id)
        assertTrue(native.isNative)

        val study = user.studyLangMap!!
        assertEquals(listOf("0", "1"), study.keys.toList())
        // An entry without an id keeps a null id, so the server can tell it apart from an existing
        // row.
        assertNull(study["0"]!!.id)
        assertFalse(study["0"]!!.isNative)
        assertEquals(0L, study["0"]!!._destroy)
        assertEquals(1L, study["1"]!!._destroy)

        // A country marked for removal is still sent, with no id and _destroy "1".
        assertEquals("1", user.countryMap!!["0"]!!._destroy)
        assertEquals("234", user.countryMap!!["0"]!!.country_id)
    }
}
