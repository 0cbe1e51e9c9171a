/*
 * Stores user entities through UserPref and reads them back through Session and UserModel. Kotpref
 * is initialised with the Robolectric application before each test so the preferences have a
 * context to write to.
 */
package com.bratetra.alrovio.domain.model

import com.bratetra.alrovio.data.preference.LanguagePrefEntity
import com.bratetra.alrovio.data.preference.SessionPrefEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.data.realm.Session
import com.chibatching.kotpref.Kotpref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserModelTest {
    @Before
    fun setUp() {
        Kotpref.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun activeSessionIsTheStoredUsersAndNoneForAGuest() {
        UserPref.putUser(UserPrefEntity(id = 7))
        // A stored user that has an id but no session entity yields no active session.
        assertNull(Session.getActiveSession())

        // With a session entity stored, the active session carries the user's id, widened to Long
        // 7L, and the session's name and token.
        UserPref.putUser(UserPrefEntity(id = 7, session = SessionPrefEntity(userName = "ann", accessToken = "tok")))
        val session = Session.getActiveSession()!!
        assertEquals(7L, session.userId)
        assertEquals("tok", session.accessToken)
        assertEquals("ann", session.userName)
    }

    @Test
    fun languagesFollowTheStoredUserAndSkipUnknownIds() {
        UserPref.putUser(
            UserPrefEntity(
                studyLanguages = listOf(LanguagePrefEntity(languageId = 45), LanguagePrefEntity(languageId = 999999)),
                nativeLanguages = listOf(LanguagePrefEntity(languageId = 51))
            )
        )
        // Of the study ids 45 and 999999, only 45 comes back, so an unknown id is dropped rather
        // than failing. Ids come back as strings.
        assertEquals(listOf("45"), UserModel.getIxbeVoInfo().map { it.id })
        assertEquals(listOf("51"), UserModel.getNativeLanguageInfo().map { it.id })
    }
}
