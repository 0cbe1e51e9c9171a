package com.bratetra.alrovio.screens

import android.Manifest
import androidx.fragment.app.DialogFragment
import app.audio.AppPreferences
import app.premium.CheckListSync
import app.premium2.AccessAgainDialogFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.CheckListEntity
import com.bratetra.alrovio.di.component.newApiClient
import injection.ComponentHolder
import kotlinx.coroutines.runBlocking
import localserver.CHECKLIST
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Home asks a signed-in user who has set no country for one: the prompt reads its message, its opt-out waits for a later
 * showing. The long-absence trial offer, when the checklist leaves it to show, comes first, over its own picture.
 */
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

    @Test
    fun longAbsenceOfferShowsItsPicture() {
        AppPreferences.setTutorialFinished(true)
        shadowOf(s.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The server's checklist of a user who answered the survey and has seen the one-month trial ad, as the home's
        // last refresh stored it: the long-absence offer is left to show.
        s.me.checked += listOf(CheckListEntity.NAME_USER_SURVEY, CheckListEntity.NAME_PREMIUM_TRIAL_1_MONTH_AD).map { CHECKLIST.indexOf(it) + 1 }
        runBlocking { CheckListSync(ComponentHolder.applicationComponent().newApiClient, 0).run() }
        val screen = s.home()
        fun offer() = screen.supportFragmentManager.findFragmentByTag("AccessAgainDialogFragment") as AccessAgainDialogFragment?
        s.until("the offer's picture") { offer()?.dialog?.isShowing == true && offer()!!.binding.iconView.drawable != null }
        assertEquals(R.drawable.img_premium_access_again_background, shadowOf(offer()!!.binding.iconView.drawable).createdFromResId)
    }
}
