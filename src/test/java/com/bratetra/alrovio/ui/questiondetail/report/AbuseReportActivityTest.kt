/*
 * Runs AbuseReportActivity and operates its Compose form through the semantics tree: it picks the
 * Spam reason, types a detail, presses Send and answers the confirmation AlertDialog. The helpers
 * find the Compose root in the view hierarchy, collect its merged semantics nodes and invoke click
 * or set-text actions, idling the main looper after each step. A confirmed report must return
 * RESULT_OK with the id, reason, detail and type extras and finish. A cancelled one must leave no
 * result, keep the screen open and remove the dialog fragment.
 */
package com.bratetra.alrovio.ui.questiondetail.report

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AbuseReportActivityTest {

    /**
     * Advances the main looper by 100 ms so that posted work and fragment transactions run before
     * the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * A depth-first search for the first view implementing RootForTest; it returns null when the
     * tree holds none.
     */
    private fun root(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Merged nodes carry their descendants' texts, so a clickable element can be found by the
     * label drawn inside it.
     */
    private fun nodes(activity: Activity): List<SemanticsNode> =
        root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()

    /** Clicks the enabled element showing text, as a tap would (a disabled one is not found). */
    private fun click(activity: Activity, text: String) {
        // first throws NoSuchElementException when no enabled clickable node shows the text.
        nodes(activity).first { text in it.texts() && SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Fills the form (reason "Spam", a detail), presses Send and answers the confirm dialog. */
    private fun report(which: Int): Activity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AbuseReportActivity::class.java)
            .putExtra("ReportId", 42L)
            .putExtra("ReportType", "Answer")
        val activity = Robolectric.buildActivity(AbuseReportActivity::class.java, intent).setup().get()
        idle()
        click(activity, "Spam")
        // Targets the first enabled node that accepts SetText, which is taken to be the detail
        // field.
        nodes(activity).first { SemanticsActions.SetText in it.config && SemanticsProperties.Disabled !in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("rude words"))
        idle()
        click(activity, "Send")
        // The confirmation is a DialogFragment added under the empty tag, and its dialog must be
        // an AlertDialog for getButton to work.
        val dialog = (activity.supportFragmentManager.findFragmentByTag("") as DialogFragment).dialog as AlertDialog
        dialog.getButton(which).performClick()
        idle()
        return activity
    }

    @Test
    fun confirmedReportIsHandedBackAndTheScreenCloses() {
        val activity = report(DialogInterface.BUTTON_POSITIVE)
        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val result = shadow.resultIntent
        assertEquals(42L, result.getLongExtra("ReportId", -1))
        // The reason comes back as lowercase "spam", although the clicked label is "Spam".
        assertEquals("spam", result.getStringExtra("ReportReasonType"))
        assertEquals("rude words", result.getStringExtra("ReportAbuseDetail"))
        assertEquals("Answer", result.getStringExtra("ReportType"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancelledConfirmationKeepsTheScreenOpenWithoutResult() {
        val activity = report(DialogInterface.BUTTON_NEGATIVE)
        assertNull(shadowOf(activity).resultIntent)
        assertFalse(activity.isFinishing)
        // After the negative button, the dialog fragment is no longer in the fragment manager.
        assertNull((activity as AbuseReportActivity).supportFragmentManager.findFragmentByTag(""))
    }
}
