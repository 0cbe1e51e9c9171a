package com.bratetra.alrovio.screens

import android.Manifest
import androidx.fragment.app.DialogFragment
import app.audio.AppPreferences
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication

/** Home asks a signed-in user who has set no country for one: the prompt reads its message, its opt-out waits for a later showing. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CountryPromptTest {
    private val s = Screens()
    private var home: ActivityController<HomeActivity>? = null

    @After
    fun stop() {
        home?.pause()?.stop()?.destroy()
        s.stop()
    }

    @Test
    fun promptShowsItsMessage() {
        // As a sign-in leaves it: the tutorial counts as done; the phone allows notifications.
        AppPreferences.setTutorialFinished(true)
        shadowOf(s.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val screen = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(s.app)).setup().also { home = it }.get()
        fun prompt() = (screen.supportFragmentManager.findFragmentByTag("CountryRequirementDialog") as DialogFragment?)?.dialog
        s.until("the country prompt shown") { prompt()?.isShowing == true }
        val view = prompt()!!.window!!.decorView
        assertTrue(s.texts(view).contains(screen.getString(R.string.dialog_country_requirement_message)))
        assertFalse(s.find(view) { it.id == R.id.do_not_show_checkbox }!!.isShown)
    }
}
