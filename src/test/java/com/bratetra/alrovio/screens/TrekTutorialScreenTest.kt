/*
 * A single Robolectric test walks the Trek tutorial. startTrekTutorial only queues an intent on
 * the application; the test takes that intent and opens the screen from it. The test then reaches
 * the pager and buttons through the screen's data binding. At the end it checks three effects of
 * the start tap: the home intent and its action, the screen finishing, and a flag in shared
 * preferences.
 */
package com.bratetra.alrovio.screens

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ActivityTrekTutorialBinding
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.ui.trektutorial.TrekTutorialActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The Trek course tutorial, opened as the card screen opens it after a course is bought
 * (TrekTutorialActivity.startTrekTutorial): its first page shows, next walks the pages to the last one, and
 * "start" marks the tutorial finished and opens the home on its Trek tab.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TrekTutorialScreenTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    @Test
    fun pagesThroughAndStartsTheCourseOnTheTrekTab() {
        // This only queues the intent; s.open below is what creates the activity from it.
        TrekTutorialActivity.startTrekTutorial(s.app)
        val screen = s.open<AppCompatActivity>(shadowOf(s.app).nextStartedActivity)
        // The binding is looked up from the content view's first child, and !! fails the test if
        // that layout is not data-bound.
        val binding = androidx.databinding.DataBindingUtil.getBinding<ActivityTrekTutorialBinding>(
            screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!
        s.until("page 1 shown") { s.texts(screen).contains(s.app.getString(R.string.trek_tutorial_description_1)) }
        // Start is checked as not VISIBLE, so either GONE or INVISIBLE passes.
        assertTrue(binding.startTrekText.visibility != android.view.View.VISIBLE)

        // Five taps move the pager from item 0 to item 5. Each tap waits until currentItem equals
        // the new page, so a tap never runs ahead of the pager.
        for (page in 1 until 6) {
            binding.nextPageButton.performClick()
            s.until("page ${page + 1} shown") { binding.tutorialViewPager.currentItem == page }
        }
        s.until("start shown on the last page") { s.texts(screen).contains(s.app.getString(R.string.trek_tutorial_start)) }

        binding.startTrekText.performClick()
        val home = shadowOf(s.app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals("moveToTrekTab", home.action)
        assertTrue(screen.isFinishing)
        // The flag is read with a default of false, so a missing key fails the test.
        assertTrue(s.app.getSharedPreferences("PreferenceTutorial", Context.MODE_PRIVATE).getBoolean("isTrekFinish", false))
    }
}
