package com.bratetra.alrovio.screens

import android.widget.EditText
import app.utils.CompositeHelper
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Profile → Edit: the stored name shows, and a new name saved with the save button is the server's. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileEditScreenTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    @Test
    fun savedNameReachesTheServer() {
        s.me.countryId = 81
        s.me.countries += 81L
        // As the profile's edit button opens it.
        val screen = s.open<ProfileEditActivity>(CompositeHelper.createProfileEditIntent(s.app, "profile", true))
        s.until("profile loaded") { screen.findViewById<EditText>(R.id.profileEditText)?.text.toString() == "mika" }

        screen.findViewById<EditText>(R.id.profileEditText).setText("mika2")
        screen.findViewById<android.view.View>(R.id.save_button).performClick()
        s.until("name saved") { s.me.name == "mika2" }
        assertEquals("mika2", s.me.name)
    }
}
