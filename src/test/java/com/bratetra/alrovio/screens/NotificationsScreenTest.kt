package com.bratetra.alrovio.screens

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.util2.ActivityListFragment
import app.util2.ActivityListType
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Home → notifications tab: the list shows the activity the server recorded for the user (ren liked an answer). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationsScreenTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    @Test
    fun showsTheUsersActivity() {
        val ren = s.other("ren")
        s.server.store.notify(s.me.id, ren.id, "Like")
        // The fragment as HomeActivity makes it, hosted in a plain activity (the home's background requests outlive a test).
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = ActivityListFragment().apply { arguments = Bundle().apply { putInt("activityType", ActivityListType.ALROVIO.ordinal) } }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        s.until("ren's like listed") { s.texts(host).any { "ren" in it } }
    }
}
