package com.bratetra.alrovio.screens

import android.Manifest
import androidx.fragment.app.DialogFragment
import app.audio.AppPreferences
import com.bratetra.alrovio.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Home asks a signed-in user who has set no country for one: the prompt reads its message, its opt-out waits for a later showing. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CountryPromptTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    @Test
    fun promptShowsItsMessage() {
        // As a sign-in leaves it: the tutorial counts as done; the phone allows notifications.
        AppPreferences.setTutorialFinished(true)
        shadowOf(s.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val screen = s.home()
        fun prompt() = (screen.supportFragmentManager.findFragmentByTag("CountryRequirementDialog") as DialogFragment?)?.dialog
        s.until("the country prompt shown") { prompt()?.isShowing == true }
        val view = prompt()!!.window!!.decorView
        assertTrue(s.texts(view).contains(screen.getString(R.string.dialog_country_requirement_message)))
        assertFalse(s.find(view) { it.id == R.id.do_not_show_checkbox }!!.isShown)
    }
}
