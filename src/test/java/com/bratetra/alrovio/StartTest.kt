/*
 * Runs the app's launch under Robolectric against a local API server and checks which activity the
 * start ends on. Before each test, the server starts on a free port, and its URL is written as the
 * debug menu's `baseUrl` setting before the Application exists. `launch` builds the launcher
 * activity and then each activity that the app starts, until the app stays quiet for a while, and
 * returns the class of the last one. The second test seeds a signed-in account on the server and
 * in `UserPref` first. After each test, the controllers are closed and only then is the server
 * stopped.
 */
package com.bratetra.alrovio

import android.app.Activity
import android.os.Looper
import app.audio.AppPreferences
import com.bratetra.alrovio.data.preference.LanguagePrefEntity
import com.bratetra.alrovio.data.preference.SessionPrefEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import localserver.Account
import localserver.Lang
import localserver.LocalApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import java.nio.file.Files

/** The start through the manifest's own classes, against stubs/localserver (as StartApp sets it up). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    private lateinit var server: LocalApiServer
    /**
     * Every controller that `launch` sets up, oldest first; `stopServer` closes them all.
     */
    private val opened = ArrayList<ActivityController<Activity>>()

    @Before
    fun startServer() {
        // Port 0 lets the server take any free port, so `baseUrl` is only known after this call.
        server = LocalApiServer(0).start()
        // The debug menu's baseUrl setting, written before the app first reads it.
        val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.bratetra.alrovio-dataDir")
            .resolve("shared_prefs")
        Files.createDirectories(prefs)
        // With lazy loading, the Application is created on the first `getApplication` call, so the
        // file written here is what the app reads on its first look at the setting.
        Files.writeString(prefs.resolve("debugOpt.xml"), "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n" +
            "<map>\n    <string name=\"baseUrl\">${server.baseUrl}</string>\n</map>\n")
    }

    /** The started screens end (their requests with them, their windows closed) before the server stops. */
    @After
    fun stopServer() {
        // The newest screen closes first, the launcher last.
        opened.asReversed().forEach { it.close() }
        server.stop()
    }

    /** Launches the manifest's launcher and follows started activities; the class of the last one started. */
    private fun launch(): String {
        val app = RuntimeEnvironment.getApplication()
        installProviders(app)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        opened += Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        var last = intent.component!!.className
        var quiet = 0
        // Each round with no new activity sleeps 100 ms, so about 3 s of quiet ends the loop; each
        // activity of the app resets the count.
        while (quiet < 30) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next == null) { Thread.sleep(100); quiet++; continue }
            // A system screen (the permission request) is no activity of the app's.
            last = next.component?.className ?: continue
            quiet = 0
            @Suppress("UNCHECKED_CAST")
            opened += Robolectric.buildActivity(Class.forName(last) as Class<Activity>, next).setup()
        }
        return last
    }

    @Test
    fun noStoredUserLandsOnTheLoggedOutHome() {
        assertEquals("com.bratetra.alrovio.ui.loggedout.LoggedOutHomeActivity", launch())
    }

    @Test
    fun aStoredUserLandsOnHome() {
        // This call creates the Application before the store and `UserPref` are used.
        RuntimeEnvironment.getApplication()
        val store = server.store
        val salt = store.random(8)
        val account = Account(store.newId(), "starter", "starter@example.com", store.hash("secret1", salt), salt)
        account.native += Lang(store.newId(), 22, 0)
        account.study += Lang(store.newId(), 32, 1)
        store.accounts[account.id] = account
        // The stored session carries a token that this server issued, so its requests are
        // authorised.
        val token = store.issueToken(account)
        // As sign-in stores the account it signed in.
        UserPref.putUser(UserPrefEntity(id = account.id, name = account.name, email = account.email,
            session = SessionPrefEntity(account.name, null, token),
            nativeLanguages = account.native.map { LanguagePrefEntity(it.id.toInt(), it.languageId.toInt(), it.level.toInt(), true) },
            studyLanguages = account.study.map { LanguagePrefEntity(it.id.toInt(), it.languageId.toInt(), it.level.toInt(), false) }))
        AppPreferences.setTutorialFinished(true)
        assertEquals("com.bratetra.alrovio.ui.home.HomeActivity", launch())
    }
}
