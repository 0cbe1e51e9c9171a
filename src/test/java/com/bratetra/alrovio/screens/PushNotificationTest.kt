package com.bratetra.alrovio.screens

import androidx.fragment.app.FragmentActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import kotlinx.coroutines.job
import org.robolectric.shadows.ShadowToast
import android.app.NotificationManager
import android.content.Intent
import app.audio.AppPreferences
import com.bratetra.alrovio.receiver.PushNotificationMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** A push for ren's answer, delivered as the push service does: its notification is posted, and its tap opens the question. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A tall screen, as in AnswerTranslationTest: the detail's composer fills a default-sized one.
@Config(qualifiers = "w411dp-h2000dp")
class PushNotificationTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    @Test
    fun answerPushOpensTheQuestion() {
        val ren = s.other("ren")
        // Signed in as a sign-in leaves it (past the tutorial: a detail opened from a notification asks for that).
        AppPreferences.setTutorialFinished(true)
        val a = s.answer(s.question(s.me.id, "How do I greet my teacher?"), ren.id, "Good morning, sir.")
        val st = s.server.store
        val activity = synchronized(st) { st.notify(s.me.id, ren.id, "Answer", a.questionId, a.id); st.activities.values.last() }
        // The message intent that the push service hands to the app's messaging service (no image: the app's logo is its icon).
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m1").putExtra("loc-key", "n.r.an")
            .putExtra("recipient_id", "${s.me.id}").putExtra("activity_id", "${activity.id}").putExtra("question_id", "${activity.questionId}")
            .putExtra("answer_id", "${activity.answerId}").putExtra("username", "ren").putExtra("body", "ren answered your question")
        Robolectric.buildService(PushNotificationMessagingService::class.java, push).create().get().handleIntent(push)

        val posted = shadowOf(s.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("answer", posted.channelId)
        assertNotNull(posted.getLargeIcon())
        // The tap: home, then the question on top of it.
        val intents = shadowOf(posted.contentIntent).savedIntents
        val detail = s.open<FragmentActivity>(intents.last())
        s.until("the question opened") { (detail.supportFragmentManager.findFragmentByTag("QuestionDetailFragment") as QuestionDetailFragment?)?.question?.id == activity.questionId }
        s.until("the question shown") { s.texts(detail).any { "How do I greet my teacher?" in it } }
    }

    @Test
    fun followersQuestionPushOpensTheQuestionWithNoError() {
        val ren = s.other("ren")
        AppPreferences.setTutorialFinished(true)
        val q = s.question(ren.id, "Which is politer, arigatou or doumo?")
        val st = s.server.store
        val activity = synchronized(st) { st.notify(s.me.id, ren.id, "created_question_to_follower", q.id); st.activities.values.last() }
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m2")
            .putExtra("loc-key", "notification.remote.created_question_to_follower").putExtra("recipient_id", "${s.me.id}")
            .putExtra("activity_id", "${activity.id}").putExtra("question_id", "${q.id}").putExtra("body", "ren asked a question")
        Robolectric.buildService(PushNotificationMessagingService::class.java, push).create().get().handleIntent(push)
        val posted = shadowOf(s.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val detail = s.open<QuestionDetailActivity>(shadowOf(posted.contentIntent).savedIntents.last())
        s.until("the question shown") { s.texts(detail).any { "Which is politer, arigatou or doumo?" in it } }
        // Each load that the tap started has ended (a failed one toasts before it ends).
        s.until("the loads ended") { detail.coroutineContext.job.children.none() }
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
