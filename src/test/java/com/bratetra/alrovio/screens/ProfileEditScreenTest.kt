package com.bratetra.alrovio.screens

import android.widget.EditText
import app.profile2.ProfileFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication

/** Home → Profile → Edit: the stored name shows; a new name saved with the save button is the server's, and the editor closes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileEditScreenTest {
    private val s = Screens()
    private var editor: ActivityController<ProfileEditActivity>? = null

    @After
    fun stop() {
        // The screens' own requests end with them, before the server stops.
        editor?.pause()?.stop()?.destroy()
        s.stop()
    }

    @Test
    fun savedNameReachesTheServer() {
        s.me.countryId = 81
        s.me.countries += 81L
        val screen = s.home()
        // As the bottom navigation's profile item shows it, then its edit action (the button the fragment gives kind 3).
        screen.binding.bottomNavigation.selectedItemId = R.id.nav_profile
        val profile = screen.supportFragmentManager.findFragmentByTag("profileFragment") as ProfileFragment
        s.until("profile loaded") { profile.presenter.profile != null }
        profile.binding.facebookButton.performClick()
        val intent = shadowOf(screen).nextStartedActivityForResult.intent
        editor = s.build(ProfileEditActivity::class.java, intent).setup()
        val edit = editor!!.get()
        s.until("profile shown") { edit.findViewById<EditText>(R.id.profileEditText)?.text.toString() == "mika" }

        edit.findViewById<EditText>(R.id.profileEditText).setText("mika2")
        edit.findViewById<android.view.View>(R.id.save_button).performClick()
        s.until("name saved") { s.me.name == "mika2" }
        // The editor closes once the server has answered.
        s.until("editor closed") { edit.isFinishing }
        assertEquals("mika2", s.me.name)
    }
}
