package com.bratetra.alrovio.screens

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.R
import com.bratetra.alrovio.di.component.newApiClient
import com.bratetra.alrovio.ui.pollresults.PollResultsActivity
import injection.ComponentHolder
import localserver.Keyword
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/**
 * The poll results of a choice question, opened with the question as its extra: the titled toolbar above the
 * results list, which lists the question's choices; a results load that the server refuses shows the error.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PollResultsScreenTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    @Test
    fun theResultsOfAChoiceQuestionShowUnderTheTitle() {
        val ren = s.other("ren")
        val q = s.question(ren.id, "Does this sound natural?", type = "ChoiceQuestion").also { q ->
            listOf("natural", "unnatural").forEach { q.keywords += Keyword(s.server.store.newId(), it) }
            q.keywords[0].choosers[s.me.id] = q.keywords[0].id
        }
        val entity = ComponentHolder.applicationComponent().newApiClient.getQuestion(q.id).execute().body()!!.question
        val screen = s.open<PollResultsActivity>(Intent(s.app, PollResultsActivity::class.java).putExtra("question", entity))

        assertTrue(s.texts(screen).contains(s.app.getString(R.string.questionDetail_poll_results_title)))
        val results = screen.findViewById<ViewGroup>(R.id.fragment_container)
        s.until("the choices listed") { ((s.find(results) { it is RecyclerView } as RecyclerView?)?.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun aRefusedResultsLoadShowsTheError() {
        val ren = s.other("ren")
        val q = s.question(ren.id, "Does this sound natural?", type = "ChoiceQuestion").also { q ->
            q.keywords += Keyword(s.server.store.newId(), "natural")
        }
        val entity = ComponentHolder.applicationComponent().newApiClient.getQuestion(q.id).execute().body()!!.question
        // The question is gone from the server when its results load: the server answers "not found".
        synchronized(s.server.store) { s.server.store.questions.remove(q.id) }
        s.open<PollResultsActivity>(Intent(s.app, PollResultsActivity::class.java).putExtra("question", entity))

        s.until("the error shown") { ShadowToast.getTextOfLatestToast() == s.app.getString(R.string.error_common_message) }
    }
}
