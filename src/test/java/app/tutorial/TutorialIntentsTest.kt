/*
 * Checks the intent that TutorialIntents builds. On a TutorialActivity created by Robolectric, it
 * also checks the view tree and the finish that TutorialLauncher with kind 1 triggers.
 */
package app.tutorial

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.bratetra.alrovio.ui.tutorial.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TutorialIntentsTest {

    @Test
    fun newIntentOpensTheTutorialAsTheTasksOnlyActivity() {
        val intent = TutorialIntents.newIntent(ApplicationProvider.getApplicationContext())
        assertEquals(TutorialActivity::class.java.name, intent.component!!.className)
        // The flags must be exactly NEW_TASK with CLEAR_TASK and nothing else, so the tutorial
        // starts a task cleared of earlier activities.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)
    }

    @Test
    fun tutorialShowsItsPagerAndOtherLauncherKindsFinishIt() {
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        // The content frame's first child is the layout root, and that root's first child must be
        // the binding's ViewPager.
        assertSame(activity.binding.viewPager, (content.getChildAt(0) as android.view.ViewGroup).getChildAt(0))

        // Kind 1 is one of the launcher kinds that finish the activity.
        TutorialLauncher(activity, 1).invoke()
        assertTrue(activity.isFinishing)
    }
}
