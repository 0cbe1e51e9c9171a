package com.bratetra.alrovio.screens

import android.app.Activity
import app.factory.FollowJob
import executor.DialogHelper
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Profile → Following: the list shows the users the server says the user follows, and no other. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FollowListScreenTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    @Test
    fun showsTheFollowedUsers() {
        val ren = s.other("ren")
        s.other("yuki")
        s.server.store.follows += s.me.id to ren.id
        // As the profile's following count opens it.
        val screen = s.open<Activity>(DialogHelper.createFollowListIntent(s.app, FollowJob.FOLLOW, s.me.id, true))
        s.until("ren listed") { "ren" in s.texts(screen) }
        assertFalse("yuki" in s.texts(screen))
    }
}
