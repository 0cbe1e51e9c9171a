/*
 * Runs the mission screens against the Screens test server. Each test seeds questions, answers,
 * likes and choices straight into s.server.store, opens MissionListActivity through its
 * createIntent and waits for the rows' texts. A row is found by its title among the RecyclerView's
 * attached children and clicked. The intent each screen starts is taken from its shadow and opened
 * in turn, so the path list → description → try button → target screen is followed step by step.
 * The server's per-user state (started missions, likers, choosers) is read and written inside
 * synchronized blocks on the store. MissionPref is cleared before each test.
 */
package com.bratetra.alrovio.screens

import android.os.Looper
import android.view.View
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.MissionPref
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.ui.missiongetlikedescription.MissionGetLikeDescriptionActivity
import com.bratetra.alrovio.ui.missionlikedescription.MissionLikeDescriptionActivity
import com.bratetra.alrovio.ui.missionlikelist.MissionLikeListActivity
import com.bratetra.alrovio.ui.missionlist.GotMissionRewardDialog
import com.bratetra.alrovio.ui.missionlist.MissionListActivity
import com.bratetra.alrovio.ui.missionvotedescription.MissionVoteDescriptionActivity
import com.bratetra.alrovio.ui.missionvotelist.MissionVoteListActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import localserver.Account
import localserver.Answer
import localserver.Keyword
import localserver.Question
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * The mission list (as MissionListActivity.createIntent opens it): the three missions with the status the server
 * reads from what the user did there; a mission's row starts it on the server and opens its questions.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MissionsScreenTest {
    private val s = Screens()

    @Before
    fun forgetStoredStatuses() = MissionPref.clear()

    @After
    fun stop() = s.stop()

    /**
     * Each extra keyword gets a fresh store id; for a ChoiceQuestion the keywords are its choices,
     * such as "big" and "large".
     */
    private fun ask(by: Account, type: String, content: String, vararg keywords: String): Question =
        s.question(by.id, content, type = type).also { q -> keywords.forEach { q.keywords += Keyword(s.server.store.newId(), it) } }

    /**
     * The answer's text is fixed, since only who answered and who liked it count here.
     */
    private fun answer(q: Question, by: Account): Answer = s.answer(q, by.id, "an answer")

    /** The mission row showing [title]. */
    private fun row(list: MissionListActivity, title: String): View {
        // Only children that are laid out are searched; first throws NoSuchElementException when
        // no attached row shows the title.
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until rows.childCount).map { rows.getChildAt(it) }.first { title in s.texts(it) }
    }

    /**
     * The three titles must all be present, so a partly bound list keeps the wait going.
     */
    private fun showsMissions(list: MissionListActivity) = s.until("the three missions") {
        s.texts(list).containsAll(listOf("Vote for a question", "Like an answer", "Get a like on your answer"))
    }

    @Test
    fun theVoteRowStartsTheMissionAndListsTheQuestionsToVoteOn() {
        val ren = s.other("ren")
        // The vote list later shows this question prefixed by its template: "Which sounds more
        // natural? It is a big house."
        val choice = ask(ren, "ChoiceQuestion", "It is a big house.", "big", "large")
        // A free question, which the vote list must leave out (checked after the list loads).
        ask(ren, "FreeQuestion", "How do I greet a teacher?")
        val list = s.open<MissionListActivity>(MissionListActivity.createIntent(s.app))
        showsMissions(list)
        // A fresh user has started nothing, so no row reads "In progress" yet.
        assertFalse("In progress" in s.texts(list))

        row(list, "Vote for a question").performClick()
        // nextStartedActivity takes the intent off the shadow's queue; it is then opened as its
        // own activity.
        val description = s.open<MissionVoteDescriptionActivity>(shadowOf(list).nextStartedActivity)
        description.findViewById<View>(R.id.try_button).performClick()
        // peek leaves the intent queued, so the later nextStartedActivity still finds it.
        s.until("the mission's questions opened") { shadowOf(description).peekNextStartedActivity() != null }
        // In these tests the vote row's mission is number 1, the like row's 2 and the get-like
        // row's 3.
        assertTrue("mission 1 started on the server", synchronized(s.server.store) { 1 in s.me.startedMissions })
        val next = shadowOf(description).nextStartedActivity
        assertEquals(MissionVoteListActivity::class.java.name, next.component!!.className)
        val questions = s.open<MissionVoteListActivity>(next)
        // The rows bind their question on the next frame (as data binding does), so the clock moves a frame each turn.
        s.until("the choice question listed") {
            // 16 ms is about one frame at 60 fps, enough for the rows' posted binding to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            "Which sounds more natural? It is a big house." in s.texts(questions)
        }
        assertFalse("How do I greet a teacher?" in s.texts(questions))

        // Its row opens that question's detail (which opens with no feedback type given).
        questions.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()
        val detail = shadowOf(questions).nextStartedActivity
        // The only listed row is the choice question, so the detail's parcelled QuestionEntity
        // must carry its id.
        assertEquals(choice.id, IntentCompat.getParcelableExtra(detail, "question", QuestionEntity::class.java)!!.id)
        assertFalse(s.open<QuestionDetailActivity>(detail).isFinishing)
    }

    @Test
    fun theLikeRowStartsTheMissionAndListsTheUsersOwnQuestions() {
        val ren = s.other("ren")
        // The user's own question is the one mission 2's list must show; ren's is the one it must
        // omit.
        ask(s.me, "FreeQuestion", "Is this sentence right?")
        ask(ren, "FreeQuestion", "How do I greet a teacher?")
        val list = s.open<MissionListActivity>(MissionListActivity.createIntent(s.app))
        showsMissions(list)

        row(list, "Like an answer").performClick()
        val description = s.open<MissionLikeDescriptionActivity>(shadowOf(list).nextStartedActivity)
        description.findViewById<View>(R.id.try_button).performClick()
        s.until("the user's questions opened") { shadowOf(description).peekNextStartedActivity() != null }
        assertTrue("mission 2 started on the server", synchronized(s.server.store) { 2 in s.me.startedMissions })
        val next = shadowOf(description).nextStartedActivity
        assertEquals(MissionLikeListActivity::class.java.name, next.component!!.className)
        val questions = s.open<MissionLikeListActivity>(next)
        s.until("the user's question listed") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            "Is this sentence right?" in s.texts(questions)
        }
        assertFalse("How do I greet a teacher?" in s.texts(questions))
    }

    @Test
    fun theGetLikeRowStartsTheMissionFromItsSecondPage() {
        val list = s.open<MissionListActivity>(MissionListActivity.createIntent(s.app))
        showsMissions(list)

        row(list, "Get a like on your answer").performClick()
        val description = s.open<MissionGetLikeDescriptionActivity>(shadowOf(list).nextStartedActivity)
        val button = description.findViewById<View>(R.id.try_button)
        // The first click only turns the description to its second page; the mission is not
        // started yet.
        button.performClick() // to the second page
        s.until("the second page") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); "Try it" in s.texts(description) }
        assertFalse(synchronized(s.server.store) { 3 in s.me.startedMissions })
        // The same button, now on the second page, starts mission 3 and moves on to home.
        button.performClick()
        s.until("home opened") { shadowOf(description).peekNextStartedActivity() != null }
        assertTrue("mission 3 started on the server", synchronized(s.server.store) { 3 in s.me.startedMissions })
        assertEquals(HomeActivity::class.java.name, shadowOf(description).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachMissionShowsWhatTheUserDidOnTheServer() {
        val ren = s.other("ren")
        val mine = ask(s.me, "FreeQuestion", "Is this sentence right?")
        synchronized(s.server.store) {
            // ren's answer to the user's question gets the user's like, which completes mission 2;
            // mission 3 is started but has no like, so exactly one row should read "In progress".
            answer(mine, ren).likers += s.me.id // mission 2 (like an answer to one's question) done
            s.me.startedMissions += 3 // mission 3 (get a like) started, no like yet
        }
        val list = s.open<MissionListActivity>(MissionListActivity.createIntent(s.app))
        showsMissions(list)
        assertEquals(1, s.texts(list).count { it == "In progress" })
        assertTrue("In progress" in s.texts(row(list, "Get a like on your answer")))

        // A completed mission opens nothing; one not done opens its description.
        row(list, "Like an answer").performClick()
        // A completed row starts nothing, so the shadow's queue stays empty.
        assertNull(shadowOf(list).nextStartedActivity)
        row(list, "Vote for a question").performClick()
        assertEquals(MissionVoteDescriptionActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
    }

    @Test
    fun allMissionsDoneHandsOutTheReward() {
        val ren = s.other("ren")
        val mine = ask(s.me, "FreeQuestion", "Is this sentence right?")
        val hers = ask(ren, "ChoiceQuestion", "Which sounds more natural?", "big", "large")
        // All three missions are done: the user liked ren's answer to the user's question, ren
        // liked the user's answer, and the user chose the first keyword of ren's choice question.
        synchronized(s.server.store) {
            answer(mine, ren).likers += s.me.id
            answer(hers, s.me).likers += ren.id
            hers.keywords[0].choosers[s.me.id] = s.server.store.newId()
        }
        val tag = GotMissionRewardDialog::class.java.simpleName
        val list = s.open<MissionListActivity>(MissionListActivity.createIntent(s.app))
        s.until("the reward dialog's first page") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            val dialog = list.supportFragmentManager.findFragmentByTag(tag) as GotMissionRewardDialog?
            dialog?.view?.let { "Congratulations! You completed all missions." in s.texts(it) } == true
        }
        // With every mission done, no row is left in progress.
        assertFalse("In progress" in s.texts(list))

        // Handed out once: the list opened again shows no dialog.
        val again = s.open<MissionListActivity>(MissionListActivity.createIntent(s.app))
        showsMissions(again)
        // 100 ms of main-looper time gives the list's frames time to show the dialog, if it were
        // going to, before the check that it is absent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertNull(again.supportFragmentManager.findFragmentByTag(tag))
    }
}
