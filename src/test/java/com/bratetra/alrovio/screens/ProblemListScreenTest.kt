/*
 * Robolectric tests of the Trek problem list screen against the local server's store. Each test
 * starts as a course member, adds problems under one shared theme with problem(), opens the list
 * with a status and polls the views with s.until while the main looper is advanced. Store writes
 * are made while holding the store's lock. The last two tests fetch a page through the API client
 * themselves and hand it straight to the adapter or fragment, so their row order and refresh are
 * checked without waiting on the screen's own loading.
 */
package com.bratetra.alrovio.screens

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.api.ApiClientManager
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.domain.repository.ProblemRepository.ProblemStatus
import com.bratetra.alrovio.ui.trekproblemdetail.ProblemDetailActivity
import com.bratetra.alrovio.ui.trekproblemlist.ProblemFragment
import com.bratetra.alrovio.ui.trekproblemlist.ProblemListActivity
import com.bratetra.alrovio.ui.trekproblemlist.ProblemRecyclerAdapter
import com.bratetra.alrovio.ui.trekproblemlist.ProblemRecyclerAdapter.Companion.FOOTER
import com.bratetra.alrovio.ui.trekproblemlist.ProblemRecyclerAdapter.Companion.HEADER
import com.bratetra.alrovio.ui.trekproblemlist.ProblemRecyclerAdapter.Companion.PROBLEM
import com.bratetra.alrovio.ui.trekproblemlist.ProblemRecyclerAdapter.Companion.THEME
import localserver.Problem
import localserver.ProblemTheme
import localserver.Question
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * The Trek problem list over the server's course problems (the user is a course member): as
 * ProblemListActivity.createIntent opens it with a status, it shows the problems of that status under their month's
 * theme and opens a problem's detail from its row (the detail itself: ProblemDetailScreenTest).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProblemListScreenTest {
    private val s = Screens()
    /**
     * Declared after s because its initializer reads s.server; every problem falls in this month,
     * and its year and month give the "2024/11" text that the theme row shows.
     */
    private val theme = ProblemTheme(s.server.store.newId(), 2024, 11, "Greetings")

    @Before
    fun joinTheCourse() = s.joinTrek("trek_it1_jpy", "jpy", 22)

    @After
    fun stop() = s.stop()

    /**
     * Builds a problem on the given day of the theme's month, stores it under its id while holding
     * the store's lock, and returns it so a test can add a homework or compare ids.
     */
    private fun problem(day: Long, content: String): Problem = synchronized(s.server.store) {
        Problem(s.server.store.newId(), theme, theme.year, theme.month, day).also {
            it.content = content
            s.server.store.problems[it.id] = it
        }
    }

    @Test
    fun theListShowsTheProblemsOfTheStatusAndOpensOne() {
        val open = problem(2, "How do you greet a teacher?")
        val done = problem(3, "Write about your weekend.")
        // A homework keyed by the member's id counts as an answer, so this problem must be left
        // out of the UNANSWERED list, as the assertion below checks.
        synchronized(s.server.store) { done.homeworks[s.me.id] = Question(s.server.store.newId(), s.me.id, "FreeQuestion").apply { content = "I went hiking." } }

        val list = s.open<ProblemListActivity>(ProblemListActivity.createIntent(s.app, ProblemStatus.UNANSWERED))
        s.until("the unanswered problem listed") {
            // Advances the main looper by about one frame on each poll, so posted list updates run
            // before the texts are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            "How do you greet a teacher?" in s.texts(list)
        }
        assertFalse("Write about your weekend." in s.texts(list))
        val rows = list.findViewById<RecyclerView>(R.id.trek_recycler_view)
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
        // The first child is the theme row, holding only the theme title and its year and month.
        assertEquals(setOf("Greetings", "2024/11"), s.texts(row[0]).toSet())

        row.first { "How do you greet a teacher?" in s.texts(it) }.performClick()
        // The click's start request is recorded by the shadow instead of being run; the id extra
        // defaults to 0 when missing, so a missing extra fails the comparison.
        val detail = shadowOf(list).nextStartedActivity
        assertEquals(ProblemDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(open.id, detail.getLongExtra(ProblemDetailActivity.PROBLEM_ID, 0))
    }

    @Test
    fun theLoadingFooterBelowTheFilterHeaderComesAfterTheLastProblem() {
        problem(2, "How do you greet a teacher?")
        problem(3, "Write about your weekend.")
        // Page 1 with a null status asks for every problem, answered or not.
        val page = ApiClientManager.buildApiClient(UserPref.user.session.accessToken).getProblems(1, null).toBlocking().single()
        val list = s.open<ProblemListActivity>(ProblemListActivity.createIntent(s.app, ProblemStatus.ALL))
        val fragment = list.supportFragmentManager.findFragmentByTag(ProblemFragment.TAG) as ProblemFragment

        // The rows under the filter header: the header, the theme, then the two problems; a next page's loading
        // footer goes below them and leaves them as they are.
        val rows = ProblemRecyclerAdapter(UserPref.user, problems = page, listener = fragment, isOnlyList = false)
        rows.updateProblems(page)
        val types = { (0 until rows.itemCount).map(rows::getItemViewType) }
        // Both problems share one theme, so only one THEME row comes before them.
        assertEquals(listOf(HEADER, THEME, PROBLEM, PROBLEM), types())
        rows.addFooter()
        assertEquals(listOf(HEADER, THEME, PROBLEM, PROBLEM, FOOTER), types())
        rows.removeFooter()
        assertEquals(listOf(HEADER, THEME, PROBLEM, PROBLEM), types())
    }

    @Test
    fun aRefreshThatFindsNoProblemsLeavesOnlyTheEmptyView() {
        val open = problem(2, "How do you greet a teacher?")
        val list = s.open<ProblemListActivity>(ProblemListActivity.createIntent(s.app, ProblemStatus.UNANSWERED))
        s.until("the unanswered problem listed") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            "How do you greet a teacher?" in s.texts(list)
        }
        // The problem answered meanwhile: the refresh's first page has no unanswered problem.
        synchronized(s.server.store) { open.homeworks[s.me.id] = Question(s.server.store.newId(), s.me.id, "FreeQuestion").apply { content = "Hello, teacher." } }
        // The status is converted with ProblemStatus.to, the form getProblems takes; the answer
        // added above leaves this page without problems.
        val page = ApiClientManager.buildApiClient(UserPref.user.session.accessToken)
            .getProblems(1, ProblemStatus.to(ProblemStatus.UNANSWERED)).toBlocking().single()
        val fragment = list.supportFragmentManager.findFragmentByTag(ProblemFragment.TAG) as ProblemFragment
        // The fetched page is passed in as a refresh (second argument true) instead of the screen
        // fetching it itself.
        fragment.updateProblems(page, true)
        val empty = list.getString(R.string.curriculum_problems_noProblemsUnanswered)
        s.until("the empty view") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            empty in s.texts(list)
        }
        assertFalse("How do you greet a teacher?" in s.texts(list))
        // With no problems left, the theme row goes as well, leaving only the empty view.
        assertFalse("Greetings" in s.texts(list))
    }
}
