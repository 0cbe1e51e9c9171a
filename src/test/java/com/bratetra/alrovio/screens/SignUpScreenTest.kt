package com.bratetra.alrovio.screens

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.AppTestRunner
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.loggedout.LoggedOutHomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The e-mail sign-up from the logged-out home (under its title), its button switched on by what Remote Config publishes:
 * the address dialog, the account, language (its lists headed, the native language picked) and terms steps, and the new
 * account on the server, signed in.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignUpScreenTest {
    private val config = File.createTempFile("remote-config", ".txt").apply {
        writeText("email_sign_up_enabled_version=14.0.0\n")
        System.setProperty("remoteConfig", path)
    }
    private val s = Screens()

    @After
    fun stop() {
        s.stop()
        System.clearProperty("remoteConfig")
        config.delete()
    }

    private fun next(): ActivityController<Activity> {
        var intent: Intent? = null
        s.until("a screen started") { intent = shadowOf(s.app).nextStartedActivity; intent != null }
        @Suppress("UNCHECKED_CAST")
        return s.build(Class.forName(intent!!.component!!.className) as Class<Activity>, intent).setup()
    }

    private fun Activity.tap(id: Int) {
        s.until("${resources.getResourceEntryName(id)} shown") { findViewById<View>(id)?.let { it.isShown && it.isEnabled } == true }
        findViewById<View>(id).performClick()
    }

    /** The sign-up steps, from the logged-out home's e-mail button through the account step to the language step. */
    private fun languageStep(): ActivityController<Activity> {
        shadowOf(AccountManager.get(s.app)).addAccount(Account("owner@gmail.test", "com.google"))
        val home = s.open<Activity>(Intent(s.app, LoggedOutHomeActivity::class.java))
        assertTrue(home.getString(R.string.loggedOutHome_title) in s.texts(home))
        home.tap(R.id.email_button)
        s.until("address dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val controller = next()
        val steps = controller.get()
        s.until("account step") { steps.findViewById<View>(R.id.email_edit_text) != null }
        steps.findViewById<EditText>(R.id.email_edit_text).setText("kai@mail.test")
        steps.findViewById<EditText>(R.id.user_name_edit_text).setText("kai")
        steps.findViewById<EditText>(R.id.password_edit_text).setText("secret12")
        steps.tap(R.id.button_next)
        // The language step heads its native and study lists.
        val headings = listOf(R.string.profile_label_nativeLanguage, R.string.profile_label_learningLanguage).map { steps.getString(it) }
        s.until("language lists headed") { s.texts(steps).containsAll(headings) }
        return controller
    }

    /** A tap on the native language row of [steps] opens its selector, where [language] is picked and handed back. */
    private fun pickNative(steps: Activity, language: String) {
        s.tap(steps.window.decorView, steps.findViewById<TextView>(R.id.text_language).text.toString())
        val pick = shadowOf(steps).nextStartedActivityForResult.intent
        val selector = s.open<Activity>(pick)
        // The list scrolled down to the language, as a finger would.
        val rows = selector.findViewById<RecyclerView>(R.id.recyclerView)
        s.until("$language listed") { (language in s.texts(selector)).also { if (!it) rows.scrollBy(0, rows.height / 2) } }
        s.tap(selector.window.decorView, language)
        shadowOf(steps).receiveResult(pick, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
    }

    @Test
    fun emailSignUpMakesTheAccount() {
        val steps = languageStep().get()
        // A tap on the native language opens its selector; the picked language shows in the row.
        val arabic = steps.getString(R.string.Arabic)
        pickNative(steps, arabic)
        assertEquals(arabic, steps.findViewById<TextView>(R.id.text_language).text.toString())
        steps.tap(R.id.action_button)
        steps.tap(R.id.confirm_button)
        s.until("account made") { s.server.store.accounts.values.any { it.email == "kai@mail.test" } }
        val kai = synchronized(s.server.store) { s.server.store.accounts.values.first { it.email == "kai@mail.test" } }
        assertEquals("kai", kai.name)
        assertEquals(listOf(3L), kai.native.map { it.languageId })
        s.until("signed in") { UserPref.getUser().id == kai.id }
    }

    @Test
    fun theLanguageStepRotatedStillWarnsOfANativeLanguageThatIsAlsoStudied() {
        val controller = languageStep()
        controller.recreate()
        val steps = controller.get()
        s.until("the study language listed") { steps.findViewById<TextView>(R.id.study_language)?.isShown == true }
        // The native language picked as the one studied: the alert shows and Next is off.
        pickNative(steps, steps.findViewById<TextView>(R.id.study_language).text.toString())
        assertTrue(steps.findViewById<View>(R.id.language_overlap_alert).isShown)
        assertFalse(steps.findViewById<View>(R.id.action_button).isEnabled)
    }
}
