/*
 * Drives the profile screens through the shared Screens helper, whose fake server keeps the
 * accounts, blocks and follows that these tests seed and check. Each test either opens home and
 * switches its bottom navigation to the profile tab, or opens another user's ProfileActivity
 * through profileOf. It then waits with s.until for the loaded state, acts on views or dialogs,
 * and waits until the server's store or the views reach the expected state. Several store reads
 * and writes hold the store's lock. After each test, stop shuts down what the helper started.
 */
package com.bratetra.alrovio.screens

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.profile2.ProfileFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.profile.ProfileActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Home → Profile: the toolbar names the shown tab; the own profile reads its rows and offers the editor, not follow;
 * its question and answer rows open the user's question and answer lists. Another user's profile: one blocked on the
 * server is unblocked from its menu; one is blocked, unblocked and blocked again there; the unfollow dialog of a followed one shows its question, then both buttons, and
 * its Unfollow makes the profile offer Follow again. A pull to refresh that the server refuses shows the error and ends
 * the spinner.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileScreenTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own helper and server.
     */
    private val s = Screens()

    @After
    fun stop() = s.stop()

    @Test
    fun ownProfileOpensTheUsersLists() {
        val screen = s.home()
        // The home title is settled first, so the later title check shows that switching tabs
        // changed it.
        s.until("feed titled") { screen.supportActionBar?.title == screen.getString(R.string.app_name) }
        screen.binding.bottomNavigation.selectedItemId = R.id.nav_profile
        val profile = screen.supportFragmentManager.findFragmentByTag("profileFragment") as ProfileFragment
        // Both conditions are needed: the presenter can hold the profile before the name appears
        // in the views.
        s.until("profile loaded") { profile.presenter.profile != null && "mika" in s.texts(screen) }
        assertEquals(screen.getString(R.string.profile_navigationItem_title), screen.supportActionBar?.title)
        val texts = s.texts(screen)
        assertTrue(screen.getString(R.string.common_questions) in texts && screen.getString(R.string.editProfile_navigationItem_title) in texts)
        assertFalse(screen.getString(R.string.live_stream_follow) in texts)

        // Each row is paired with the type extra that the list screen must receive: websiteButton
        // gives "question" and linkedinButton gives "answer".
        for ((row, type) in listOf(profile.binding.websiteButton to "question", profile.binding.linkedinButton to "answer")) {
            assertTrue(row.isShown)
            row.performClick()
            // nextStartedActivity takes the oldest recorded start off the queue, so each pass
            // reads the intent that its own click started.
            val opened = shadowOf(screen).nextStartedActivity
            assertEquals(UserQABListActivity::class.java.name, opened.component!!.className)
            assertEquals(type, opened.getStringExtra("type"))
        }
        // The toolbar title follows the notifications tab too.
        screen.binding.bottomNavigation.selectedItemId = R.id.nav_notification
        s.until("notifications titled") { screen.supportActionBar?.title == screen.getString(R.string.common_notifications) }
    }

    /**
     * Opens the profile for userId, finds its fragment under the tag "o", and returns once the
     * fragment holds its user.
     */
    private fun profileOf(userId: Long): Pair<ProfileActivity, ProfileFragment> {
        val screen = s.open<ProfileActivity>(ProfileActivity.createIntent(userId))
        val fragment = screen.supportFragmentManager.findFragmentByTag("o") as ProfileFragment
        s.until("profile loaded") { fragment.user != null }
        return screen to fragment
    }

    @Test
    fun aRefusedRefreshShowsTheErrorAndEndsTheSpinner() {
        val ren = s.other("ren")
        val (_, fragment) = profileOf(ren.id)
        // The user is gone from the server when the profile is pulled to refresh: the server answers "not found".
        synchronized(s.server.store) { s.server.store.accounts.remove(ren.id) }
        // The spinner is set as a pull would set it, and onRefresh is called directly in place of
        // the gesture.
        fragment.swipeLayout.isRefreshing = true
        fragment.onRefresh()
        s.until("the error shown") { ShadowToast.getTextOfLatestToast() == s.app.getString(R.string.error_common_message) }
        // After the failed load, the spinner is off and the profile image takes taps again.
        s.until("the spinner ended") { !fragment.swipeLayout.isRefreshing && fragment.binding.profileImage.isClickable }
    }

    @Test
    fun blockedUserIsUnblockedFromTheProfile() {
        val ren = s.other("ren")
        s.me.blocked += ren.id
        val (screen, fragment) = profileOf(ren.id)
        // The menu's block row reads the block state that the profile loaded for its user.
        s.until("block state loaded") { fragment.isLoading }
        screen.findViewById<View>(R.id.action_settings).performClick()
        s.until("option sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
        s.tap(ShadowDialog.getLatestDialog().window!!.decorView, screen.getString(R.string.blocked_account_unblocking_user_icon))
        s.until("confirmation") { ShadowDialog.getLatestDialog() is AlertDialog }
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        val words = s.texts(confirm.window!!.decorView)
        // The confirmation has text and no unfilled format placeholder, which would show up as a
        // "%".
        assertTrue(words.toString(), words.isNotEmpty() && words.none { "%" in it })
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        s.until("unblocked on the server") { synchronized(s.server.store) { ren.id !in s.me.blocked } }
        // isLoading turning false is read as the unblocked state, the same pairing the next test
        // checks after each step.
        s.until("profile offers Block again") { !fragment.isLoading }
    }

    @Test
    fun aUserIsBlockedUnblockedAndBlockedAgainOnOneProfile() {
        val ren = s.other("ren")
        val (screen, fragment) = profileOf(ren.id)
        // The block row's text is formatted with the user's name, so it is built the same way to
        // match it.
        val block = screen.getString(R.string.blocked_account_blocking_user, "ren")
        // There are three rounds: block, unblock, block. After each confirmation, both the store's
        // block list and isLoading must match the expected flag.
        for ((row, blocked) in listOf(block to true, screen.getString(R.string.blocked_account_unblocking_user_icon) to false, block to true)) {
            screen.findViewById<View>(R.id.action_settings).performClick()
            s.until("option sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
            s.tap(ShadowDialog.getLatestDialog().window!!.decorView, row)
            // The dialog must be an AlertDialog that is showing, because the latest dialog can
            // still be the option sheet.
            s.until("confirmation") { ShadowDialog.getLatestDialog().let { it is AlertDialog && it.isShowing } }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            s.until("blocked: $blocked") { (ren.id in s.me.blocked) == blocked && fragment.isLoading == blocked }
        }
        // Three rounds on one profile leave the screen open.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun unfollowDialogShowsItsQuestionThenBothButtons() {
        val ren = s.other("ren")
        // The follow is seeded before the profile opens, so the profile loads as already followed.
        synchronized(s.server.store) { s.server.store.follows += Pair(s.me.id, ren.id) }
        val (_, fragment) = profileOf(ren.id)
        s.until("followed") { fragment.binding.unfollowButton.isShown }
        fragment.binding.unfollowButton.performClick()
        s.until("unfollow dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val message = root.findViewById<View>(R.id.message)
        val positive = root.findViewById<View>(R.id.btn_positive)
        val negative = root.findViewById<View>(R.id.btn_negative)
        // The check waits on the lowest button's height, so all three views have real bounds
        // before their positions are compared.
        s.until("laid out") { negative.height > 0 }
        assertTrue("ren" in s.texts(message).single())
        for (view in listOf(message, positive, negative)) assertTrue(view.isShown && view.width > 0)
        // The views are stacked from top to bottom as message, positive button, negative button.
        assertTrue(message.bottom <= positive.top && positive.bottom <= negative.top)
    }

    @Test
    fun aConfirmedUnfollowOffersFollowAgain() {
        val ren = s.other("ren")
        synchronized(s.server.store) { s.server.store.follows += Pair(s.me.id, ren.id) }
        val (_, fragment) = profileOf(ren.id)
        s.until("followed") { fragment.binding.unfollowButton.isShown }
        fragment.binding.unfollowButton.performClick()
        s.until("unfollow dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.btn_positive).performClick()
        // A confirmed unfollow removes the (me, ren) pair from the server's follows.
        s.until("unfollowed on the server") { synchronized(s.server.store) { Pair(s.me.id, ren.id) !in s.server.store.follows } }
        // Only Follow shows: the following button must be hidden.
        s.until("profile offers Follow") { fragment.binding.followButton.isShown && !fragment.binding.followingButton.isShown }
    }
}
