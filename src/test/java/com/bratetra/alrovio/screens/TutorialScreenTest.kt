package com.bratetra.alrovio.screens

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.audio.AppPrefs
import app.tutorial.TutorialIntents
import app.tutorial2.Tutorial1Fragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.tutorial.TutorialActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The sign-up tutorial: its first page shows with its text, and the page's next button moves the pager on to page 2. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TutorialScreenTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    @Test
    fun nextMovesToPageTwo() {
        // As a sign-in without a finished tutorial opens it (SocialSignInFragment.navigateAfterSignIn).
        AppPrefs.setTutorialStatus(1)
        val screen = s.open<FragmentActivity>(TutorialIntents.newIntent(s.app)) as TutorialActivity
        val page1 = screen.supportFragmentManager.fragments.single { it is Tutorial1Fragment }.requireView()
        assertEquals("1", page1.findViewById<TextView>(R.id.current_page_num).text.toString())
        assertEquals(screen.getString(R.string.signupTutorial_description_1), page1.findViewById<TextView>(R.id.text_view).text.toString())
        assertEquals(0, screen.binding.viewPager.currentItem)

        page1.findViewById<View>(R.id.tutorial_next).performClick()
        s.until("page 2 shown") { screen.binding.viewPager.currentItem == 1 }
    }
}
