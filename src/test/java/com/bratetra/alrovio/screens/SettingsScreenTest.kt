package com.bratetra.alrovio.screens

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.setting.notification.NotificationSettingActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Settings → Notifications: tapping the answer row's push icon turns that push off on the server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsScreenTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    @Test
    fun answerPushToggleReachesTheServer() {
        // As the settings screen's notifications row opens it.
        val screen = s.open<Activity>(Intent(s.app, NotificationSettingActivity::class.java))
        s.until("settings loaded") { screen.findViewById<View>(R.id.loading_container).visibility != View.VISIBLE }
        assertTrue(s.me.push.answer)

        val row = screen.findViewById<View>(R.id.settings_label_answer).parent.parent as ViewGroup
        row.findViewById<View>(R.id.ic_sp).performClick()
        s.until("push setting sent") { !s.me.push.answer }
        assertTrue(s.me.push.like)
        assertFalse(s.me.push.answer)
    }
}
