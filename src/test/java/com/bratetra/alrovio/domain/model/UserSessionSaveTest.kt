/*
 * Passes a sign-in Profile and a token to saveCurrentUserSessionWithToken and blocks on its
 * result. It then reads the stored account back from UserPref and the token from Session. A second
 * save with a blank premium string checks that premium is cleared and that the newer token
 * replaces the first.
 */
package com.bratetra.alrovio.domain.model

import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.data.entity.response.User
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.data.realm.Session
import com.chibatching.kotpref.Kotpref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Signing in stores the account from the sign-in reply and makes its token the active session. */
@RunWith(RobolectricTestRunner::class)
class UserSessionSaveTest {

    @Test
    fun theSignedInAccountBecomesTheActiveSession() {
        Kotpref.init(RuntimeEnvironment.getApplication())
        // Starts from an empty stored user so that values left by earlier tests cannot satisfy the
        // checks.
        UserPref.putUser(UserPrefEntity())
        val profile = Profile().apply {
            user = User().apply { id = 42L; name = "kim" }
            email = "kim@example.com"
            premium = "monthly"
            numberOfQuestions = 3L
        }

        // toBlocking().single() waits for the one emitted value, and it must be true.
        assertTrue(UserModel.saveCurrentUserSessionWithToken("tok-1", profile).toBlocking().single())

        val session = Session.getActiveSession()!!
        assertEquals(42L, session.userId)
        assertEquals("tok-1", session.accessToken)
        val stored = UserPref.user
        assertEquals("kim@example.com", stored.email)
        assertEquals(3L, stored.numberOfQuestions)
        // A premium value of "monthly" is stored as isPremium true.
        assertTrue(stored.isPremium)

        // A whitespace-only premium string turns isPremium off on the next save.
        profile.premium = " "
        UserModel.saveCurrentUserSessionWithToken("tok-2", profile).toBlocking().single()
        assertFalse(UserPref.user.isPremium)
        assertEquals("tok-2", Session.getActiveSession()!!.accessToken)
    }
}
