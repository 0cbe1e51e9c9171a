/*
 * Robolectric tests of the sign-in screen against the local server held by the Screens harness.
 * Each test taps a button, then polls with s.until until an activity has been started. The e-mail
 * test seeds an account first and checks what ends up in UserPref. The Facebook test checks that
 * the started screen is one the package manager can resolve.
 */
package com.bratetra.alrovio.screens

import android.content.Intent
import android.widget.EditText
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.ui.signin.SignInActivity
import localserver.Lang
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The e-mail sign-in: an account on the server signs in, is stored with its languages and goes on to home. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInScreenTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own harness.
     */
    private val s = Screens()

    @After
    fun stop() = s.stop()

    @Test
    fun emailSignInGoesHome() {
        // Gives the seeded account a native language whose second argument, 45, is the language id
        // checked at the end of the test.
        val ren = s.other("ren").also { it.native += Lang(s.server.store.newId(), 45, 0) }
        val screen = s.open<SignInActivity>(Intent(s.app, SignInActivity::class.java))
        screen.findViewById<EditText>(R.id.emailEditText).setText("ren@mail.test")
        screen.findViewById<EditText>(R.id.passwordEditText).setText("secret1")
        screen.findViewById<android.view.View>(R.id.signIn).performClick()
        var next: Intent? = null
        // The intent is kept once it is seen, because nextStartedActivity removes it from the
        // queue and a later poll would return null.
        s.until("home started") { next = next ?: shadowOf(s.app).nextStartedActivity; next != null }
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        // The stored user's id must match the seeded account, not just any user.
        assertEquals(ren.id, UserPref.getUser().id)
        // The home builds its feeds from the stored languages.
        assertEquals(45, UserPref.getUser().nativeLanguages.first().languageId)
    }

    @Test
    fun facebookOpensItsLoginScreen() {
        val screen = s.open<SignInActivity>(Intent(s.app, SignInActivity::class.java))
        screen.findViewById<android.view.View>(R.id.facebookLoginButton).performClick()
        var next: Intent? = null
        s.until("Facebook's screen started") { next = next ?: shadowOf(s.app).nextStartedActivity; next != null }
        assertEquals("com.facebook.FacebookActivity", next!!.component!!.className)
        // A non-null resolve shows the app actually declares the started activity.
        assertNotNull(s.app.packageManager.resolveActivity(next!!, 0))
    }
}
