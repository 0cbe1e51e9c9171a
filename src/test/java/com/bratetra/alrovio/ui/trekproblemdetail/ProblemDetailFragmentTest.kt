/*
 * Hosts ProblemDetailFragment in a bare AppCompatActivity with an answered problem whose homework
 * has two answers. One test checks the starting list and controls. The other builds a row through
 * the presenter, then posts an AnswerPostedEvent on the default EventBus and expects the last row
 * to become the posted answer.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.AnsweredUserEntity
import com.bratetra.alrovio.data.entity.HomeworkEntity
import com.bratetra.alrovio.data.entity.ProblemEntity
import com.chibatching.kotpref.Kotpref
import events.AnswerPostedEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Trek problem detail's answered fragment: injected by its Dagger component, lists the homework and its answers. */
@RunWith(RobolectricTestRunner::class)
class ProblemDetailFragmentTest {
    private fun problem() = ProblemEntity().apply {
        id = 5L; status = "answered"; year = 2024; month = 3; day = 7; content = "Say hello"
        studentNativeLanguageId = 1L
        homework = HomeworkEntity(
            id = 50L, type = "LanguageQuestion", content = "Hello",
            user = AnsweredUserEntity().apply { id = 7L; name = "student" },
            answers = listOf(AnswerEntity(id = 60L, content = "a"), AnswerEntity(id = 61L, content = "b"))
        )
    }

    private fun start(): ProblemDetailFragment {
        // Kotpref needs the application context before any of its preference models is read, so it
        // is set up before the fragment starts.
        Kotpref.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val fragment = ProblemDetailFragment.newInstance(problem())
        // commitNow attaches the fragment synchronously, and idling the looper afterwards runs the
        // work it posted.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, ProblemDetailFragment.TAG).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun listsTheHomeworkThenItsAnswers() {
        val fragment = start()
        // There are three rows, the homework plus its two answers; the voice recorder starts
        // hidden and the send button disabled.
        assertEquals(3, fragment.answerRecyclerViewAdapter.itemCount)
        assertEquals(View.GONE, fragment.binding.voiceRecorderContainer.root.visibility)
        assertEquals(false, fragment.binding.answerSendButton.isEnabled)
    }

    @Test
    fun postedAnswerEventBuildsTheRowThroughThePresenter() {
        val fragment = start()
        val row = fragment.presenter.createAnswerViewModelFromAnswer(AnswerEntity(id = 62L, content = "c"), "LanguageQuestion", 1L, 7L)
        assertEquals(62L, row.answerId)
        assertEquals("c", row.content)
        // The fragment must be registered on the default bus for the posted event to reach it.
        assertTrue(EventBus.getDefault().isRegistered(fragment))
        EventBus.getDefault().post(AnswerPostedEvent(50L, AnswerEntity(id = 62L, content = "c")))
        // Idling runs any main-thread handling of the event before the rows are checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The last row (the pending one) is replaced by the posted answer's row.
        assertEquals(3, fragment.answerRecyclerViewAdapter.itemCount)
        assertEquals(62L, fragment.answerRecyclerViewAdapter.answers.last().answerId)
    }
}
