/*
 * Checks the notifications list by hosting ActivityListFragment in a plain FragmentActivity that
 * Screens builds, with the activityType argument as home sets it. First a notification from ren to
 * the user is recorded in the test server's store. The tests wait for rows to bind, then read
 * their texts or click a row and its picture, and take the started intents from the host's shadow.
 */
package com.bratetra.alrovio.screens

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.util2.ActivityListFragment
import app.util2.ActivityListType
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.profile.ProfileActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        // The recipient comes first, then the actor; a like carries no question id here.
        s.server.store.notify(s.me.id, ren.id, "Like")
        // The fragment as HomeActivity makes it, hosted in a plain activity.
        val host = s.build(FragmentActivity::class.java).setup().get()
        // The argument holds the enum's ordinal as an Int, so the fragment must read it back by
        // position.
        val list = ActivityListFragment().apply { arguments = Bundle().apply { putInt("activityType", ActivityListType.ALROVIO.ordinal) } }
        // commitNow attaches the fragment at once, so its view exists before the wait begins.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        s.until("ren's like listed") { s.texts(host).any { "ren" in it } }
    }

    /** ren answered the user's question: the row reads a time ago; its picture opens ren, the row the question, asked by the user. */
    @Test
    fun answerRowOpensTheActorAndTheQuestion() {
        val ren = s.other("ren")
        val question = s.question(s.me.id, "Is this natural?")
        s.server.store.notify(s.me.id, ren.id, "Answer", question.id)
        val host = s.build(FragmentActivity::class.java).setup().get()
        val list = ActivityListFragment().apply { arguments = Bundle().apply { putInt("activityType", ActivityListType.ALROVIO.ordinal) } }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        // A bound row has a userImage; once one exists, row 0 is the only notification recorded.
        s.until("row listed") { list.binding.recyclerView.findViewById<android.view.View>(R.id.userImage) != null }
        val row = list.binding.recyclerView.getChildAt(0)
        // The notification was just recorded, so the regex accepts both "1 minute ago" and "5
        // minutes ago".
        assertTrue(s.texts(row).any { Regex("\\d+ minutes? ago").matches(it) })

        row.findViewById<android.view.View>(R.id.userImage).performClick()
        val profile = shadowOf(host).nextStartedActivity
        // Comparing the pairs checks the screen and ren's id at once; getLongExtra gives 0 when
        // "userId" is missing.
        assertEquals(ProfileActivity::class.java.name to ren.id, profile.component!!.className to profile.getLongExtra("userId", 0))
        row.performClick()
        val detail = shadowOf(host).nextStartedActivity
        assertEquals(QuestionDetailActivity::class.java.name, detail.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(s.me.id, detail.getParcelableExtra<QuestionEntity>("question")!!.user!!.id)
    }
}
