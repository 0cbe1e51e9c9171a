/*
 * Shows three pieces of the Trek problem detail on a bare themed AppCompatActivity, with Kotpref
 * set up first: the unanswered fragment, the answer option sheet and the delete confirmation
 * dialog. The unanswered fragment must start with submitting disabled, the record button visible
 * and the recording area hidden. The sheet for one's own answer lists two entries, and the dialog
 * must be showing once shown.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.HomeworkEntity
import com.bratetra.alrovio.data.entity.ProblemEntity
import com.bratetra.alrovio.ui.answeredit.AnswerEditActivity
import com.bratetra.alrovio.ui.common.dialog.DeleteProblemAnswerConfirmDialog
import com.chibatching.kotpref.Kotpref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Trek problem detail's unanswered fragment, answer option sheet and its delete confirm dialog. */
@RunWith(RobolectricTestRunner::class)
class ProblemDetailPiecesTest {
    private fun problem() = ProblemEntity().apply {
        id = 5L; status = "unanswered"; year = 2024; month = 3; day = 7; content = "Say hello"
        // An unanswered problem with a text homework and two answers that carry only ids; all
        // three tests use it.
        homework = HomeworkEntity(id = 50L, type = "text", content = "Hello", answers = listOf(AnswerEntity(id = 60L), AnswerEntity(id = 61L)))
    }

    private fun activity(): AppCompatActivity {
        Kotpref.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set after setup but before any fragment or dialog inflates its layout.
        activity.setTheme(R.style.AppTheme)
        return activity
    }

    @Test
    fun unansweredFragmentShowsTheProblemWithPostingOff() {
        val activity = activity()
        val fragment = ProblemDetailUnansweredFragment.newInstance(problem())
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, ProblemDetailUnansweredFragment.TAG).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val root = fragment.requireView()
        assertEquals(false, root.findViewById<View>(R.id.homework_submit_button).isEnabled)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.homework_record_button).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.audio_recording_area).visibility)
    }

    @Test
    fun myAnswerSheetListsEditAndDelete() {
        val activity = activity()
        val p = problem()
        // The sheet opens for the first answer with the own-answer menu, whose list must hold two
        // entries.
        val dialog = ProblemAnswerOptionDialog.newInstance(p, p.homework!!.answers[0], 1, ProblemAnswerOptionDialog.MY_ANSWER_MENU)
        dialog.show(activity.supportFragmentManager, "opt")
        // executePendingTransactions runs the show transaction at once, so the sheet's binding
        // exists before its list is read.
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog.binding.recyclerView
        assertEquals(2, list.adapter!!.itemCount)
        val intent = AnswerEditActivity.createIntent(activity, p, p.homework!!.answers[0], true)
        // The edit intent built for that answer must carry the problem as a string extra under
        // "problem".
        assertNotNull(intent.getStringExtra("problem"))
    }

    @Test
    fun deleteConfirmDialogShows() {
        val activity = activity()
        val p = problem()
        val dialog = DeleteProblemAnswerConfirmDialog.newInstance(p, p.homework!!.answers[1])
        dialog.show(activity.supportFragmentManager, "del")
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog property is only set once the fragment has created its dialog, which show
        // plus the pending transactions bring about.
        assertTrue(dialog.dialog!!.isShowing)
    }
}
