package com.bratetra.alrovio.screens

import app.dialog.ThreadStatusClickListener
import app.question.KindedFunction
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The follow button's work: enqueued on the app's WorkManager, its worker makes the follow on the server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WorkersTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    @Test
    fun followWorkerFollowsOnTheServer() {
        val ren = s.other("ren")
        // As a follow button hands the work over (context, user id, source).
        KindedFunction(1)(Triple(s.app, ren.id, "profile"))
        s.until("follow made") { s.server.store.isFollowing(s.me.id, ren.id) }
        assertTrue(s.server.store.isFollowing(s.me.id, ren.id))
    }

    @Test
    fun deleteDialogDeletesOnTheServer() {
        val question = s.question(s.me.id, "Is this natural?")
        // As the delete dialog's destroy button (QuestionDeleteDialogFragment) hands it over (the close dialog's yes is
        // tapped in QuestionOptionSheetTest).
        ThreadStatusClickListener(question.id, 1).onClick(null, 0)
        s.until("question deleted") { question.id !in s.server.store.questions }
        assertFalse(question.id in s.server.store.questions)
    }
}
