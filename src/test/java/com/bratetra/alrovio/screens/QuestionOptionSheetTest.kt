/*
 * Robolectric tests that drive the question detail and the profile's question list against the
 * local server held by a Screens helper, then check the server's store, the texts on screen, the
 * fragments and the toasts. Each test puts its data on the server, opens a screen and taps through
 * it: the balloon in the answer list opens the option sheet, a sheet row opens a confirm dialog
 * found by its tag, and that dialog's positive button sends the action. Every check after a click
 * is polled through s.until, which idles the main looper until the condition holds or fails after
 * 30 s.
 */
package com.bratetra.alrovio.screens

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.alrovio.support2.Analytics
import app.audio.AppPreferences
import app.mapping.AnswerItem
import app.questiondetail.dialog.QuestionDetailOptionDialog
import app.questionlist.QuestionListFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.userrelatedquestionlist.UserQABListActivity
import executor.DialogHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/**
 * The question detail's option sheet as the user reaches it (the question's balloon), a row's action on the server,
 * the featured answer at the head of the answers, and the workers' toasts (shown from the main thread); questions
 * deleted from the profile's question list one after the other leave that list.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class QuestionOptionSheetTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, signed-in
     * user and list of opened screens.
     */
    private val s = Screens()

    /**
     * Closes every screen the test opened and stops the server, so nothing of this test runs on
     * the main looper that the next test shares.
     */
    @After
    fun stop() = s.stop()

    /**
     * Depth-first search that checks the view itself before its children, in child index order,
     * and returns the first view of [type] that [match] accepts, or null when none does.
     */
    private fun <T : View> find(view: View, type: Class<T>, match: (T) -> Boolean): T? = when {
        type.isInstance(view) && match(type.cast(view)!!) -> type.cast(view)
        // The sequence is lazy, so the search stops at the first child subtree that holds a hit.
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), type, match) }.firstOrNull()
        else -> null
    }

    @Test
    fun theBalloonOfOwnQuestionOpensTheSheetAndItsCloseReachesTheServer() {
        // The question is by the signed-in user, so the sheet shows the owner's rows.
        val question = s.question(s.me.id, "Is this sentence right?")
        // s.detail marks the tutorial finished and fetches the question from the server before
        // opening the screen.
        val activity = s.detail(question.id)
        // The question row's balloon, once the screen has added its fragment and laid out the list.
        fun balloon() = activity.findViewById<RecyclerView?>(R.id.question_detail_answers)?.let { find(it, BalloonLayout::class.java) { true } }
        s.until("the question row shown") { balloon() != null }
        balloon()!!.performClick()
        val fm = activity.supportFragmentManager
        // The sheet is looked up by its class's simple name, which is the tag it is added under.
        s.until("the option sheet shown") { fm.findFragmentByTag(QuestionDetailOptionDialog::class.java.simpleName) != null }
        val sheet = fm.findFragmentByTag(QuestionDetailOptionDialog::class.java.simpleName) as QuestionDetailOptionDialog
        // The owner's rows: close, subscribe, edit, ticket, delete.
        val close = activity.getString(R.string.questions_show_close)
        // Waiting for the edit row as well as close makes sure the owner's rows are listed, not
        // only close.
        s.until("the owner's rows shown") { s.texts(sheet.binding.recyclerView).containsAll(listOf(close, activity.getString(R.string.common_edit))) }
        // Only direct children of the list are matched, so the click goes to the whole row that
        // holds the text and not to the TextView inside it.
        find(sheet.binding.recyclerView, View::class.java) { it.parent === sheet.binding.recyclerView && close in s.texts(it) }!!.performClick()
        s.until("the close confirm shown") { fm.findFragmentByTag("close") != null }
        val yes = ((fm.findFragmentByTag("close") as DialogFragment).dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        // The confirm theme shows its buttons' words in the primary colour (on a clear button).
        assertEquals(activity.getColor(R.color.primary), yes.currentTextColor)
        yes.performClick()
        // question is the server's own store object, and until reads it under the store's lock.
        s.until("the question closed on the server") { question.closed }
        s.until("the worker's toast shown") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.flash_messages_questions_closed), ShadowToast.getTextOfLatestToast())
    }

    /** The own question's option sheet, from its balloon, and a tap on its row [text]. */
    private fun tapSheetRow(activity: androidx.fragment.app.FragmentActivity, text: String) {
        // The same path from the balloon to the sheet as the test above, shared by the tests that
        // follow.
        fun balloon() = activity.findViewById<RecyclerView?>(R.id.question_detail_answers)?.let { find(it, BalloonLayout::class.java) { true } }
        s.until("the question row shown") { balloon() != null }
        balloon()!!.performClick()
        val fm = activity.supportFragmentManager
        s.until("the option sheet shown") { fm.findFragmentByTag(QuestionDetailOptionDialog::class.java.simpleName) != null }
        val sheet = fm.findFragmentByTag(QuestionDetailOptionDialog::class.java.simpleName) as QuestionDetailOptionDialog
        // Waits only for [text], so the helper works for any row, whether or not the user owns the
        // question.
        s.until("the row shown") { text in s.texts(sheet.binding.recyclerView) }
        find(sheet.binding.recyclerView, View::class.java) { it.parent === sheet.binding.recyclerView && text in s.texts(it) }!!.performClick()
    }

    @Test
    fun anUnfollowKeepsTheQuestionAndItsAnswersAndTheSheetThenOffersToFollowAgain() {
        val question = s.question(s.me.id, "Is this sentence right?")
        s.answer(question, s.other("ren").id, "Yes.")
        val activity = s.detail(question.id)
        // The sheet counts as gone once its tag is no longer in the fragment manager.
        val sheetGone = { activity.supportFragmentManager.findFragmentByTag(QuestionDetailOptionDialog::class.java.simpleName) == null }
        tapSheetRow(activity, activity.getString(R.string.questionDetail_subscribe))
        // Waiting for the sheet to go as well keeps the next tap from reaching the old sheet
        // instead of a new one.
        s.until("the follow's toast shown and the sheet gone") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.flash_messages_questions_subscribed) && sheetGone() }
        assertTrue(s.me.id in question.subscribers)
        tapSheetRow(activity, activity.getString(R.string.questionDetail_unsubscribe))
        s.until("the unfollow's toast shown") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.flash_messages_questions_unsubscribed) }
        s.until("the sheet gone") { sheetGone() }
        // The question and its answer are still shown after the unfollow.
        assertTrue(s.texts(activity).containsAll(listOf("Is this sentence right?", "Yes.")))
        // This tap passes only if the new sheet offers to follow again; otherwise the row wait
        // fails after 30 s.
        tapSheetRow(activity, activity.getString(R.string.questionDetail_subscribe))
    }

    @Test
    fun aDeletedQuestionsDetailCloses() {
        val question = s.question(s.me.id, "Is this sentence right?")
        val activity = s.detail(question.id)
        tapSheetRow(activity, activity.getString(R.string.common_destroy))
        val fm = activity.supportFragmentManager
        // The delete row opens a confirm dialog tagged "delete".
        s.until("the delete confirm shown") { fm.findFragmentByTag("delete") != null }
        ((fm.findFragmentByTag("delete") as DialogFragment).dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // isFinishing is the signal that the detail has closed.
        s.until("the detail closed") { activity.isFinishing }
        // It closes once the server has deleted the question, so the list below reloads without it.
        assertFalse(question.id in s.server.store.questions)
    }

    @Test
    fun questionsDeletedOneAfterAnotherFromTheProfilesListLeaveItWithNoDialog() {
        // Two questions are deleted one after the other; the third one must stay in the list.
        val deleted = listOf(s.question(s.me.id, "Is this sentence right?"), s.question(s.me.id, "Is that sentence right?"))
        s.question(s.me.id, "Is this one right?")
        // The profile's question list, as its Questions row opens it.
        val list = s.build(UserQABListActivity::class.java, DialogHelper.createUserQabIntent(s.me.id, "question", s.app)).setup()
        // single() fails the test unless exactly one question list fragment is on the screen.
        val fragment = list.get().supportFragmentManager.fragments.filterIsInstance<QuestionListFragment>().single()
        val rows = fragment.listView
        // Waits for all three questions in the fragment and for more than two child views, so the
        // rows exist before any click.
        s.until("the questions listed") { fragment.questions.size == 3 && rows.childCount > 2 }
        for (question in deleted) {
            // The row is found by question id on each pass, because positions move once a question
            // has been deleted.
            val position = (0 until rows.count).first { (rows.getItemAtPosition(it) as? QuestionEntity)?.id == question.id }
            // getChildAt takes an index among the visible children, so the adapter position is
            // offset by firstVisiblePosition.
            rows.performItemClick(rows.getChildAt(position - rows.firstVisiblePosition), position, rows.getItemIdAtPosition(position))
            // The list starts the detail for a result; its intent is captured here and opened by
            // hand below.
            val opened = shadowOf(list.get()).nextStartedActivityForResult.intent
            // The list goes under the detail, as on a phone: paused and stopped.
            list.pause().stop()
            // As in s.detail, a user past the tutorial, so the detail loads its rows.
            AppPreferences.setTutorialFinished(true)
            val detail = s.open<FragmentActivity>(opened)
            tapSheetRow(detail, detail.getString(R.string.common_destroy))
            val fm = detail.supportFragmentManager
            s.until("the delete confirm shown") { fm.findFragmentByTag("delete") != null }
            ((fm.findFragmentByTag("delete") as DialogFragment).dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            s.until("the detail closed") { detail.isFinishing }
            // Restart, the result handed back with the detail's result code and intent, then
            // resume: the order in which the list comes back from a finished detail.
            list.restart()
            shadowOf(list.get()).receiveResult(opened, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
            list.resume()
            // Checks both the fragment's data and the texts on screen for the deleted question.
            s.until("the list without the question") { fragment.questions.none { it.id == question.id } && question.content !in s.texts(rows) }
            // The loading dialog must be neither added nor showing; the message names the question
            // of the pass that failed.
            assertFalse("a dialog left: ${question.content}", fragment.loadingDialog.isAdded || fragment.loadingDialog.dialog?.isShowing == true)
        }
        assertTrue("Is this one right?" in s.texts(rows))
    }

    @Test
    fun anOpenQuestionWithAnswersIsNotDeletedAndTheUserIsToldSo() {
        val question = s.question(s.me.id, "Is this sentence right?")
        s.answer(question, s.other("ren").id, "Yes.")
        val activity = s.detail(question.id)
        tapSheetRow(activity, activity.getString(R.string.common_destroy))
        val fm = activity.supportFragmentManager
        // Deleting an open question that has answers shows a dialog tagged
        // "questionDeleteOverAgain" instead of a delete confirm.
        s.until("the refusal shown") { fm.findFragmentByTag("questionDeleteOverAgain") != null }
        val message = (fm.findFragmentByTag("questionDeleteOverAgain") as DialogFragment).requireDialog().findViewById<TextView>(android.R.id.message)
        assertTrue(message.text.startsWith("The question was not deleted"))
        // The question is still in the server's store.
        assertTrue(question.id in s.server.store.questions)
    }

    @Test
    fun theFeaturedAnswerHeadsTheAnswers() {
        val question = s.question(s.me.id, "Is this sentence right?")
        s.answer(question, s.other("ren").id, "Yes.")
        // The second answer is marked featured through the question's cylaVanId.
        val featured = s.answer(question, s.other("ken").id, "Yes, it is.").also { question.cylaVanId = it.id }
        val activity = s.detail(question.id)
        // The detail's fragment is found by the tag "QuestionDetailFragment".
        val fragment = activity.supportFragmentManager.findFragmentByTag("QuestionDetailFragment") as QuestionDetailFragment
        s.until("the answers shown") { fragment.answerList.any { it is AnswerItem } }
        // Other kinds of items in answerList are skipped; only the first answer item is compared.
        val first = fragment.answerList.first { it is AnswerItem } as AnswerItem
        assertEquals(featured.id, first.answerViewObservable.answer.id)
    }

    @Test
    fun aFailedFeedbackShowsItsToast() {
        // An answer that the server does not know: the feedback request fails.
        val id = Analytics.enqueueFeedbackWork(999_999L, "helpful", null)
        val work = WorkManager.getInstance(s.app)
        // Polls the work's state until it reaches any finished state.
        s.until("the feedback work ended") { work.getWorkInfoById(id).get()?.state?.isFinished == true }
        // The work ends SUCCEEDED although the request fails; the failure shows only as the toast
        // checked below.
        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfoById(id).get()!!.state)
        s.until("the failure's toast shown") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(s.app.getString(R.string.error_common_message), ShadowToast.getTextOfLatestToast())
    }
}
