package com.bratetra.alrovio.screens

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.menu.InstantProfileDialog
import app.factory.FollowJob
import com.bratetra.alrovio.R
import executor.DialogHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Profile → Following: the list shows the users the server says the user follows, and no other; a name there opens
 * the user's instant profile, a dialog on its own background whose texts stand apart.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FollowListScreenTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    @Test
    fun showsTheFollowedUsersAndANameOpensTheInstantProfileOnItsOwnBackground() {
        val ren = s.other("ren")
        s.other("yuki")
        s.server.store.follows += s.me.id to ren.id
        // As the profile's following count opens it.
        val screen = s.open<Activity>(DialogHelper.createFollowListIntent(s.app, FollowJob.FOLLOW, s.me.id, true))
        s.until("ren listed") { "ren" in s.texts(screen) }
        assertFalse("yuki" in s.texts(screen))
        s.tap(screen.window.decorView, "ren")
        fun dialog() = (screen as FragmentActivity).supportFragmentManager.findFragmentByTag(InstantProfileDialog::class.java.simpleName) as? InstantProfileDialog
        s.until("instant profile loaded") { dialog()?.let { it.view?.isShown == true && it.profile != null } == true }
        val root = dialog()!!.binding.root
        // The window is transparent: the layout draws the dialog's own opaque background.
        assertEquals(255, root.background?.alpha ?: 0)
        val shown = ArrayList<Rect>()
        fun collect(view: View) {
            if (view is TextView && view.isShown && view.text.isNotEmpty()) shown += Rect().also { view.getGlobalVisibleRect(it) }
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        assertTrue(s.texts(root).containsAll(listOf("ren", screen.getString(R.string.profile_response_rate_none))))
        for (a in shown) for (b in shown) if (a !== b) assertFalse("$a over $b", Rect.intersects(a, b))
    }
}
