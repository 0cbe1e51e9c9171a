package com.bratetra.alrovio.screens

import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.CylaVanNotificationScheduledPref
import com.bratetra.alrovio.receiver.ToastDisplayReceiver
import com.bratetra.alrovio.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/** What the built program starts or registers on its own: the featured-answer reminder's work, the toast receiver. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class JoinsTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    @Test
    fun ownQuestionWithAnAnswerSchedulesTheFeaturedAnswerReminder() {
        val ren = s.other("ren")
        val question = s.question(s.me.id, "Is this sentence right?").also { s.answer(it, ren.id, "Yes, it is.") }
        // A user for whom no reminder is scheduled yet (the flag lives in a preference object that an earlier test in this
        // JVM may have set: the app schedules one reminder at a time).
        CylaVanNotificationScheduledPref.clear()
        // The detail's answer load hands the question to the reminder's scheduling.
        s.detail(question.id)
        val work = WorkManager.getInstance(s.app)
        val tag = "question-${question.id}"
        s.until("the reminder's work enqueued") { work.getWorkInfosByTag(tag).get().isNotEmpty() }
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosByTag(tag).get().single().state)
    }

    @Test
    fun homeShowsTheToastsThatAreBroadcast() {
        s.open<HomeActivity>(Intent(s.app, HomeActivity::class.java))
        ToastDisplayReceiver.sendToastMessage(R.string.flash_messages_questions_create)
        s.until("the toast shown") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(s.app.getString(R.string.flash_messages_questions_create), ShadowToast.getTextOfLatestToast())
    }
}
