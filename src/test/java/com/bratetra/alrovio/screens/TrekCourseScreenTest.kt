package com.bratetra.alrovio.screens

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.MasterDataEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.presentation.view.activity.loggedOutHome.TrekStartCourseActivity
import com.bratetra.alrovio.ui.loggedout.TrekSelectCourseActivity
import localserver.TREK_PLANS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The logged-out Trek course choice (no signed-in user: the stored user is cleared as the app's sign-out does):
 * opened by its intent, it loads the Trek plans of the server's master data and shows the three courses; choosing
 * one opens the course start screen with that course's plan, which shows the course's summary.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TrekCourseScreenTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    @Test
    fun showsTheCoursesAndStartsTheChosenOne() {
        UserPref.clear()
        val screen = s.open<AppCompatActivity>(TrekSelectCourseActivity.createIntent(s.app))
        val content = screen.findViewById<View>(R.id.content)
        s.until("courses loaded") { content.visibility == View.VISIBLE }
        val texts = s.texts(screen)
        for (course in listOf(R.string.stripePlan_name_hn_trek_business, R.string.stripePlan_name_hn_trek_it1, R.string.stripePlan_name_hn_trek_it2)) {
            assertTrue(texts.contains(s.app.getString(course)))
        }

        screen.findViewById<View>(R.id.layout_it_part1).performClick()
        val start = shadowOf(screen).nextStartedActivity
        assertEquals(TrekStartCourseActivity::class.java.name, start.component!!.className)
        assertEquals(TREK_PLANS.first { it.kind == MasterDataEntity.TrekCourseKind.IT1 }.plan, start.getStringExtra("trek_course"))

        val startScreen = s.open<AppCompatActivity>(start)
        s.until("course summary shown") { s.texts(startScreen).contains(s.app.getString(R.string.signUp_trek_summary_it)) }
    }
}
