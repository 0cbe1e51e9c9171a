package com.bratetra.alrovio.screens

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.trekproblemdetail.ProblemDetailActivity
import com.bratetra.alrovio.ui.trekproblemdetail.ProblemDetailFragment
import com.bratetra.alrovio.ui.trekproblemdetail.ProblemDetailUnansweredFragment
import com.bratetra.alrovio.ui.answeredit.AnswerEditActivity
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.ui.trekproblemdetail.ProblemAnswerRecyclerAdapter
import localserver.Problem
import localserver.Question
import com.bratetra.alrovio.ui.trekproblemdetail.ProblemAnswerOptionDialog
import org.robolectric.Shadows.shadowOf
import localserver.ProblemTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The Trek problem detail, opened by its own intent (as the problem list opens it) for a course member: an unanswered
 * problem shows the answer form; posting the text sends the homework (ProblemPostWorker) and the screen reloads the
 * problem, now answered, in the answered fragment with the member's homework.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProblemDetailScreenTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    /** Today's problem of a Trek course that the user has joined, on the server. */
    private fun todaysProblem(content: String): Problem {
        s.joinTrek()
        val store = s.server.store
        val today = LocalDate.now(ZoneOffset.UTC)
        val theme = ProblemTheme(store.newId(), today.year.toLong(), today.monthValue.toLong(), "Greetings")
        return Problem(store.newId(), theme, today.year.toLong(), today.monthValue.toLong(), today.dayOfMonth.toLong())
            .apply { this.content = content }.also { store.problems[it.id] = it }
    }

    @Test
    fun unansweredProblemTakesAHomeworkAndShowsItAnswered() {
        val problem = todaysProblem("Say hello to a neighbour.")

        val screen = s.open<AppCompatActivity>(ProblemDetailActivity.createIntent(s.app, problem.id))
        s.until("answer form shown") {
            screen.supportFragmentManager.findFragmentByTag(ProblemDetailUnansweredFragment.TAG)?.view != null
        }
        assertTrue(s.texts(screen).contains("Say hello to a neighbour."))
        val form = screen.supportFragmentManager.findFragmentByTag(ProblemDetailUnansweredFragment.TAG)!!.requireView()
        form.findViewById<EditText>(R.id.homework_edit_text).setText("Hello, nice to meet you!")
        s.until("post enabled") { form.findViewById<android.view.View>(R.id.homework_submit_button).isEnabled }
        form.findViewById<android.view.View>(R.id.homework_submit_button).performClick()

        s.until("homework on the server") { problem.homeworks[s.me.id] != null }
        assertEquals("Hello, nice to meet you!", problem.homeworks[s.me.id]!!.content)
        s.until("answered fragment shown") {
            screen.supportFragmentManager.findFragmentByTag(ProblemDetailFragment.TAG)?.view != null
        }
        s.until("homework shown") { s.texts(screen).contains("Hello, nice to meet you!") }
        assertEquals(null, screen.supportFragmentManager.findFragmentByTag(ProblemDetailUnansweredFragment.TAG))

        // The homework row's option sheet (menu 0, the member's homework) offers its edit, which opens the answer editor
        // on the problem; the editor patches the homework and closes once the update is done.
        val answered = screen.supportFragmentManager.findFragmentByTag(ProblemDetailFragment.TAG) as ProblemDetailFragment
        answered.showFullOptionMenu(0, ProblemAnswerOptionDialog.MY_HOMEWORK_MENU)
        val fm = screen.supportFragmentManager
        s.until("option sheet shown") { (fm.findFragmentByTag(ProblemAnswerOptionDialog::class.java.simpleName) as? ProblemAnswerOptionDialog)?.view != null }
        val sheet = fm.findFragmentByTag(ProblemAnswerOptionDialog::class.java.simpleName) as ProblemAnswerOptionDialog
        s.until("edit row") { sheet.binding.recyclerView.childCount == 1 }
        assertEquals(listOf(s.app.getString(R.string.common_edit)), s.texts(sheet.binding.recyclerView))
        sheet.binding.recyclerView.getChildAt(0).performClick()
        val opened = shadowOf(s.app).nextStartedActivity
        assertEquals(AnswerEditActivity::class.java.name, opened.component!!.className)
        val homework = problem.homeworks[s.me.id]!!
        val edit = s.open<AnswerEditActivity>(opened)
        val field = edit.findViewById<EditText>(R.id.answer_edit_text)
        assertEquals("Hello, nice to meet you!", field.text.toString())
        field.setText("Hello, glad to meet you!")
        s.until("edit post enabled") { edit.postButton().isEnabled }
        edit.postButton().performClick()
        s.until("homework patched") { homework.content == "Hello, glad to meet you!" }
        s.until("editor closed") { edit.isFinishing }
    }

    @Test
    fun aRowBoundAgainToAnAnswererWithoutAPictureShowsNoPicture() {
        val problem = todaysProblem("Say hello to a neighbour.")
        val store = s.server.store
        // The member has a homework on the problem.
        synchronized(store) {
            val homework = Question(store.newId(), s.me.id, "FreeQuestion").also { it.problemId = problem.id; it.content = "Hello there!" }
            store.questions[homework.id] = homework
            problem.homeworks[s.me.id] = homework
        }

        val screen = s.open<AppCompatActivity>(ProblemDetailActivity.createIntent(s.app, problem.id))
        s.until("answered fragment shown") {
            screen.supportFragmentManager.findFragmentByTag(ProblemDetailFragment.TAG)?.view != null
        }
        val list = screen.supportFragmentManager.findFragmentByTag(ProblemDetailFragment.TAG)!!.requireView()
            .findViewById<RecyclerView>(R.id.answers_recycler_view)
        fun row() = list.findViewHolderForAdapterPosition(0) as? ProblemAnswerRecyclerAdapter.HomeworkUserAnswerViewHolder
        s.until("the homework's row") { row() != null }

        // The row, showing an earlier answerer's picture, bound again, as a recycled row is, to an answerer whose
        // picture URL is empty: the earlier picture goes, as the layout draws the picture without one.
        val holder = row()!!
        holder.binding.answererProfileImage.setImageDrawable(ColorDrawable(Color.GRAY))
        (list.adapter as ProblemAnswerRecyclerAdapter).answers[0].answererImageUrl = ""
        list.adapter!!.onBindViewHolder(holder, 0)
        assertNull(holder.binding.answererProfileImage.drawable)
    }

    @Test
    fun aProblemStillLoadingWhenTheScreenIsLeftShowsOnReturn() {
        val problem = todaysProblem("Say hello to a neighbour.")

        // The server answers only once its store is free: the screen is left before the problem has come.
        val screen = s.build(ProblemDetailActivity::class.java, ProblemDetailActivity.createIntent(s.app, problem.id))
        synchronized(s.server.store) { screen.setup().pause() }
        screen.resume()
        s.until("answer form shown") {
            screen.get().supportFragmentManager.findFragmentByTag(ProblemDetailUnansweredFragment.TAG)?.view != null
        }
        assertTrue(s.texts(screen.get()).contains("Say hello to a neighbour."))
    }

    @Test
    fun aHomeworkThatIsNotSentLeavesTheFormReadyToSendAgain() {
        val problem = todaysProblem("Write about your town.")

        val screen = s.open<AppCompatActivity>(ProblemDetailActivity.createIntent(s.app, problem.id))
        s.until("answer form shown") {
            screen.supportFragmentManager.findFragmentByTag(ProblemDetailUnansweredFragment.TAG)?.view != null
        }
        val form = screen.supportFragmentManager.findFragmentByTag(ProblemDetailUnansweredFragment.TAG)!!.requireView()
        // A long essay: more than the 10 KB that the background post's work data holds, so the post does not start.
        form.findViewById<EditText>(R.id.homework_edit_text).setText("I walked along the river and met my neighbour. ".repeat(250))
        s.until("post enabled") { form.findViewById<android.view.View>(R.id.homework_submit_button).isEnabled }
        form.findViewById<android.view.View>(R.id.homework_submit_button).performClick()

        s.until("error shown") { ShadowToast.getTextOfLatestToast() == s.app.getString(R.string.error_common_message) }
        assertFalse(form.findViewById<android.view.View>(R.id.progress_bar).isShown)
        assertTrue(form.findViewById<android.view.View>(R.id.homework_submit_button).isEnabled)
        assertEquals(null, problem.homeworks[s.me.id])
    }
}
