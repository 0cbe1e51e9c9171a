package com.bratetra.alrovio.screens

import app.profile2.ProfileFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.userrelatedquestionlist.UserQABListActivity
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
 * Home → Profile: the toolbar names the shown tab; the own profile reads its rows and offers the editor, not follow;
 * its question and answer rows open the user's question and answer lists.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileScreenTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    @Test
    fun ownProfileOpensTheUsersLists() {
        val screen = s.home()
        s.until("feed titled") { screen.supportActionBar?.title == screen.getString(R.string.app_name) }
        screen.binding.bottomNavigation.selectedItemId = R.id.nav_profile
        val profile = screen.supportFragmentManager.findFragmentByTag("profileFragment") as ProfileFragment
        s.until("profile loaded") { profile.presenter.profile != null && "mika" in s.texts(screen) }
        assertEquals(screen.getString(R.string.profile_navigationItem_title), screen.supportActionBar?.title)
        val texts = s.texts(screen)
        assertTrue(screen.getString(R.string.common_questions) in texts && screen.getString(R.string.editProfile_navigationItem_title) in texts)
        assertFalse(screen.getString(R.string.live_stream_follow) in texts)

        for ((row, type) in listOf(profile.binding.websiteButton to "question", profile.binding.linkedinButton to "answer")) {
            assertTrue(row.isShown)
            row.performClick()
            val opened = shadowOf(screen).nextStartedActivity
            assertEquals(UserQABListActivity::class.java.name, opened.component!!.className)
            assertEquals(type, opened.getStringExtra("type"))
        }
        screen.binding.bottomNavigation.selectedItemId = R.id.nav_notification
        s.until("notifications titled") { screen.supportActionBar?.title == screen.getString(R.string.common_notifications) }
    }
}
