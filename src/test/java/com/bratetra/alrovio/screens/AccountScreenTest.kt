package com.bratetra.alrovio.screens

import android.app.Activity
import android.content.Intent
import android.view.View
import app.audio.AppPreferences
import android.widget.Button
import android.widget.EditText
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.MainActivity
import com.bratetra.alrovio.ui.loggedout.LoggedOutHomeActivity
import com.bratetra.alrovio.ui.setting.others.DeleteAccountConfirmationActivity
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.ui.setting.account.BlockUsersActivity
import com.bratetra.alrovio.ui.setting.account.ChangeMailAddressActivity
import com.bratetra.alrovio.ui.setting.account.ChangePasswordActivity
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
 * Settings → Account: the password and e-mail changes, the block list unblocking two users one after the other;
 * Settings → Others: the account deletion.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountScreenTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    @Test
    fun passwordChangeReturnsToANewHome() {
        // A user past the tutorial (the launcher sends anyone else to it).
        AppPreferences.setTutorialFinished(true)
        s.open<HomeActivity>(HomeActivity.createIntent(s.app))
        // As the account settings' password row opens it.
        val screen = s.open<ChangePasswordActivity>(Intent(s.app, ChangePasswordActivity::class.java))
        assertEquals(screen.getString(R.string.common_change_password), screen.supportActionBar!!.title)
        screen.findViewById<EditText>(R.id.common_new_password).setText("better22")
        screen.findViewById<EditText>(R.id.edit_password_text_field_placeholder_password_confirmation).setText("better22")
        val submit = screen.findViewById<Button>(R.id.button_update_password)
        s.until("submit enabled") { submit.isEnabled }
        submit.performClick()

        val start = started(MainActivity::class.java.name)
        assertTrue(start.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals(s.server.store.hash("better22", s.me.salt), s.me.passwordHash)
        // The launcher's route of a signed-in user: a second home over the first, whose fragments share the billing data.
        s.open<MainActivity>(start)
        val home = s.open<HomeActivity>(started(HomeActivity::class.java.name))
        s.until("home feed shown") { home.supportFragmentManager.fragments.any { it.isResumed } }
    }

    @Test
    fun refusedPasswordChangeShowsTheButtonAgain() {
        val screen = s.open<ChangePasswordActivity>(Intent(s.app, ChangePasswordActivity::class.java))
        // The session ended elsewhere (a password change on another phone signs this one out).
        synchronized(s.server.store) { s.server.store.tokens.values.removeAll { it == s.me.id } }
        screen.findViewById<EditText>(R.id.common_new_password).setText("better22")
        screen.findViewById<EditText>(R.id.edit_password_text_field_placeholder_password_confirmation).setText("better22")
        val submit = screen.findViewById<Button>(R.id.button_update_password)
        s.until("submit enabled") { submit.isEnabled }
        submit.performClick()
        val refused = screen.getString(R.string.error_mailSetting_failToPatch_message)
        s.until("refusal shown") { ShadowToast.getTextOfLatestToast() == refused }
        assertEquals(View.VISIBLE, submit.visibility)
        assertTrue(submit.isEnabled)
    }

    @Test
    fun mailChangeIsTitledAndSentByItsFormsButton() {
        // As the account settings' e-mail row opens it.
        val screen = s.open<ChangeMailAddressActivity>(Intent(s.app, ChangeMailAddressActivity::class.java))
        assertEquals(screen.getString(R.string.edit_email_navigation_item_title), screen.supportActionBar!!.title)
        s.until("form shown") { screen.findViewById<View>(R.id.email_edit_text) != null }
        screen.findViewById<EditText>(R.id.email_edit_text).setText("ana.new@mail.test")
        // The one update button is the form's, below the field.
        val update = screen.findViewById<Button>(R.id.button_update_email)
        assertEquals(screen.getString(R.string.change_mail_address_update), update.text.toString())
        s.until("update enabled") { update.isEnabled }
        update.performClick()
        s.until("address changed on the server") { s.me.email == "ana.new@mail.test" }
    }

    @Test
    fun blockListUnblocksTwoUsersOneAfterTheOther() {
        val blocked = listOf(s.other("ren"), s.other("yuki"))
        synchronized(s.server.store) { blocked.forEach { s.me.blocked += it.id } }
        // As the account settings' block row opens it.
        val screen = s.open<BlockUsersActivity>(Intent(s.app, BlockUsersActivity::class.java))
        s.until("both listed") { s.texts(screen).containsAll(blocked.map { it.name }) }
        for (user in blocked) {
            s.tap(screen.window.decorView, screen.getString(R.string.appac_unblock))
            s.until("${user.name} unblocked and off the list") { user.id !in s.me.blocked && user.name !in s.texts(screen) }
        }
        assertFalse(screen.isFinishing)
    }

    @Test
    fun accountDeletionIsConfirmedAndReachesTheServer() {
        // As the others settings page's delete row opens it.
        val screen = s.open<Activity>(Intent(s.app, DeleteAccountConfirmationActivity::class.java))
        screen.findViewById<View>(R.id.button_delete_account).performClick()
        s.until("confirmation shown") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val delete = ShadowDialog.getLatestDialog().findViewById<Button>(R.id.button_delete_account)
        // The dialog's rows and buttons take the screen's width, not none.
        s.until("confirmation laid out") { delete.width > s.app.resources.displayMetrics.widthPixels / 2 }
        // Its user header has no edit button (nothing would listen to one).
        assertEquals(null, ShadowDialog.getLatestDialog().findViewById<View>(R.id.editProfileBtn))
        delete.performClick()

        started(LoggedOutHomeActivity::class.java.name)
        assertFalse(s.me.id in s.server.store.accounts)
    }

    /** The next activity of class [name] that the app starts (the system screens that it asks for are stepped over). */
    private fun started(name: String): Intent {
        var found: Intent? = null
        s.until("$name started") {
            while (found == null) found = (shadowOf(s.app).nextStartedActivity ?: break).takeIf { it.component?.className == name }
            found != null
        }
        return found!!
    }
}
