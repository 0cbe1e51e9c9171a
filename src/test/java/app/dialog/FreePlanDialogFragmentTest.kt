/*
 * Shows FreePlanDialogFragment in a Robolectric activity and checks which preference flags it sets
 * and that its button closes it.
 */
package app.dialog

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bratetra.alrovio.R
import com.bratetra.alrovio.util.PreferencesManager
import com.chibatching.kotpref.Kotpref
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The free question explanation: showing it records that it was shown (the composer offers it once); its button closes it. */
@RunWith(RobolectricTestRunner::class)
class FreePlanDialogFragmentTest {
    @Test
    fun showingRecordsTheExplanationAndTheButtonCloses() {
        // Kotpref must be initialised before PreferencesManager is read, and Robolectric gives
        // each test fresh preferences, so the flag starts false.
        Kotpref.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        assertFalse(PreferencesManager.isTemplateExplainedFree)

        val fragment = FreePlanDialogFragment()
        fragment.show(activity.supportFragmentManager, "free")
        // executePendingTransactions adds the fragment now, and idling the main looper runs posted
        // work, so the flag is set before the assert.
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PreferencesManager.isTemplateExplainedFree)
        // Only the free flag changes; the country flag stays unset.
        assertFalse(PreferencesManager.isTemplateExplainedCountry)

        fragment.dialog!!.findViewById<View>(R.id.button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After dismissal the fragment may already have dropped its dialog, so both null and not
        // showing count as closed.
        assertTrue(fragment.dialog == null || !fragment.dialog!!.isShowing)
    }
}
