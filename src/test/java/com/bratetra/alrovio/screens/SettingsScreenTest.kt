package com.bratetra.alrovio.screens

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import app.dialog.PermissionDeniedDialog
import app.permission.PermissionRequestFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.setting.SettingsActivity
import com.bratetra.alrovio.ui.setting.contact.TormeMexActivity
import com.bratetra.alrovio.ui.setting.others.OtherSettingActivity
import com.bratetra.alrovio.ui.setting.notification.NotificationSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/**
 * Own profile → Settings: the settings list shows its rows; tapping the notifications row opens the notification
 * settings. Settings → Notifications: tapping the answer row's push icon turns that push off on the server. Settings →
 * Others shows one toolbar and each row its word; Settings → Contact shows its send item's word.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsScreenTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    @Test
    fun settingsListOpensFromTheOwnProfile() {
        val screen = s.home()
        // As the profile tab's settings item opens it (the user's own profile).
        screen.binding.bottomNavigation.selectedItemId = R.id.nav_profile
        s.until("own profile shown") { screen.supportFragmentManager.findFragmentByTag("profileFragment")?.isResumed == true }
        shadowOf(screen).clickMenuItem(R.id.action_settings)
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)

        val settings = s.open<Activity>(intent)
        assertTrue(s.texts(settings).containsAll(listOf("Notifications", "Account", "Premium", "Version")))
        settings.findViewById<View>(R.id.notification_setting_row).performClick()
        assertEquals(NotificationSettingActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun othersPageShowsOneToolbarAndItsRowsWords() {
        // As the settings list's others row opens it.
        val screen = s.open<Activity>(Intent(s.app, OtherSettingActivity::class.java))
        fun toolbars(v: View): Int = if (!v.isShown) 0 else (if (v is Toolbar) 1 else 0) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { toolbars(g.getChildAt(it)) } } ?: 0)
        assertEquals(1, toolbars(screen.window.decorView))
        assertEquals(screen.getString(R.string.othersSetting_navigationItem_title), (screen as AppCompatActivity).supportActionBar!!.title)
        // Each link row shows its word.
        for (row in listOf(R.id.settings_label_terms_of_use_premium, R.id.settings_label_privacy_policy, R.id.settings_label_asct))
            assertTrue(s.texts(screen.findViewById<View>(row)).single().isNotBlank())
    }

    @Test
    fun contactFormsSendItemShowsItsWord() {
        // As the settings list's contact row opens it.
        val screen = s.open<Activity>(Intent(s.app, TormeMexActivity::class.java))
        s.until("send item shown") { screen.findViewById<Button>(R.id.send_button) != null }
        assertEquals(screen.getString(R.string.menu_title_send), screen.findViewById<Button>(R.id.send_button).text.toString())
    }

    /** The photo permission refused for good from the contact form: back on the form, the settings dialog shows. */
    @Test
    fun photoPermissionRefusedForGoodShowsTheSettingsDialog() {
        val controller = s.build(TormeMexActivity::class.java, Intent(s.app, TormeMexActivity::class.java)).setup()
        val screen = controller.get()
        s.until("form shown") { screen.findViewById<View>(R.id.image_attachment_button) != null }
        screen.findViewById<View>(R.id.image_attachment_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val permissions = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<PermissionRequestFragment>().single()
        // The explanation's OK opens the system's permission screen.
        (permissions.childFragmentManager.fragments.single() as DialogFragment).dialog!!.findViewById<View>(R.id.ok_button).performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        // The system's permission screen covers the form, answers "deny" and closes.
        controller.pause()
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_DENIED)))
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(permissions.childFragmentManager.fragments.any { it is PermissionDeniedDialog })
    }

    @Test
    fun answerPushToggleReachesTheServer() {
        // As the settings screen's notifications row opens it.
        val screen = s.open<Activity>(Intent(s.app, NotificationSettingActivity::class.java))
        val row = screen.findViewById<View>(R.id.settings_label_answer).parent.parent as ViewGroup
        // The rows take their clicks once both the push and the mail settings have arrived (the loading view hides at the first).
        s.until("settings loaded") { row.findViewById<View>(R.id.ic_sp).hasOnClickListeners() }
        assertTrue(s.me.push.answer)

        row.findViewById<View>(R.id.ic_sp).performClick()
        s.until("push setting sent") { !s.me.push.answer }
        assertTrue(s.me.push.like)
        assertFalse(s.me.push.answer)
    }

    /** Left while a toggle's save is under way: the save ends with the screen, and no error shows. */
    @Test
    fun leavingWhileAToggleIsSavedShowsNoError() {
        val controller = s.build(NotificationSettingActivity::class.java, Intent(s.app, NotificationSettingActivity::class.java)).setup()
        val row = controller.get().findViewById<View>(R.id.settings_label_answer).parent.parent as ViewGroup
        s.until("settings loaded") { row.findViewById<View>(R.id.ic_sp).hasOnClickListeners() }
        val toasts = ShadowToast.shownToastCount()
        // The server answers nothing while its store is held, so the save is still under way when the screen goes.
        synchronized(s.server.store) {
            row.findViewById<View>(R.id.ic_sp).performClick()
            controller.pause().stop().destroy()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(toasts, ShadowToast.shownToastCount())
    }
}
