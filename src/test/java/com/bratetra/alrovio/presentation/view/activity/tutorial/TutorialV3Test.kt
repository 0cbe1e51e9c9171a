/*
 * Builds each tutorial activity with Robolectric and drains the main looper so posted setup work
 * finishes. It then drives the next buttons and reads the intent the activity started from its
 * shadow.
 */
package com.bratetra.alrovio.presentation.view.activity.tutorial

import android.os.Looper
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The V3 tutorial: a two-page pager whose last page leads to the answering tutorial, then the final page leading home. */
@RunWith(RobolectricTestRunner::class)
class TutorialV3Test {

    @Test
    fun thePagerShowsTwoPagesAndTheSecondPagesNextOpensTheAnsweringTutorial() {
        val activity = Robolectric.buildActivity(Tutorial1ActivityV3::class.java).setup().get()
        // Runs queued main-thread work, such as pager setup, before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(0, pager.currentItem)

        // The first page's handler only advances the pager from 0 to 1 and starts nothing.
        activity.onClickTutorial1NextButton()
        assertEquals(1, pager.currentItem)

        // The second page's handler starts TutorialAnswerActivity and finishes this activity.
        activity.onClickTutorial2NextButton()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TutorialAnswerActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theFinalPagesNextButtonOpensHomeWithTheTutorialAction() {
        val activity = Robolectric.buildActivity(Tutorial2ActivityV3::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<Button>(R.id.tutorial_next).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // The home intent is told apart by its action string "tutorial".
        assertEquals("tutorial", next.action)
        assertTrue(activity.isFinishing)
    }
}
