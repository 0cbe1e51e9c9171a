package com.bratetra.alrovio.screens

import android.app.NotificationManager
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import app.audio.AppPreferences
import android.widget.EditText
import android.widget.Spinner
import app.pronounce.QuestionEditFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.KeywordEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.camera.CameraActivity
import com.bratetra.alrovio.di.component.newApiClient
import com.bratetra.alrovio.ui.questionedit.QuestionEditActivity
import com.bratetra.alrovio.ui.questionoption.QuestionOptionActivity
import injection.ComponentHolder
import localserver.Keyword
import localserver.Question
import org.junit.After
import permission.AttachmentOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/** Question → Edit: the editor shows the question it is given (its template, content and language). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class QuestionEditScreenTest {
    private val s = Screens()
    private var editor: ActivityController<QuestionEditActivity>? = null

    @After
    fun stop() {
        editor?.pause()?.stop()?.destroy()
        s.stop()
    }

    @Test
    fun showsTheQuestion() {
        val question = QuestionEntity(id = 7, languageId = 22, type = "FreeQuestion", content = "How do you say umbrella politely?")
        // As the question's option menu opens it.
        editor = s.build(QuestionEditActivity::class.java,
            Intent(s.app, QuestionEditActivity::class.java).putExtra("question", question)).setup()
        val fragment = editor!!.get().supportFragmentManager.findFragmentByTag(QuestionEditFragment.TAG) as QuestionEditFragment
        s.until("question shown") { fragment.editTexts.firstOrNull()?.text?.toString() == "How do you say umbrella politely?" }
        val form = fragment.binding.questionContainer
        // The free question's template: its text, the language selector in its place, then the content.
        assertEquals(4, form.childCount)
        assertEquals(listOf("Ask about"), s.texts(form.getChildAt(0)))
        assertEquals(22L, form.getChildAt(1).findViewById<Spinner>(R.id.languageSelectSpinner).selectedItemId)
        assertEquals(listOf("."), s.texts(form.getChildAt(2)))
        assertEquals(fragment.editTexts[0], form.getChildAt(3).findViewById<EditText>(R.id.questionEditText))
        // What the post button hands on (its fields as PremiumClickHandler 5 reads them) is an edit of this question.
        fragment.editTexts[0].setText("How do you say umbrella?")
        val params = fragment.presenter.buildEditParams(fragment.questionType,
            arrayListOf(Pair(fragment.editTexts[0].id.toLong(), fragment.editTexts[0].text.toString())), "")
        assertEquals(listOf(7L, 22L), listOf(params.question!!.id, params.question!!.languageId))
        assertEquals("How do you say umbrella?", params.question!!.content)
        // The camera and album buttons, their permissions granted, open the camera screen and the image picker (no
        // attachment to replace).
        fragment.onPermissionResult(AttachmentOption.TakeVideo, true)
        assertEquals(CameraActivity::class.java.name, shadowOf(editor!!.get()).nextStartedActivityForResult.intent.component?.className)
        fragment.onPermissionResult(AttachmentOption.PickPhoto, true)
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(editor!!.get()).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun differenceQuestionTakesAnAddedKeyword() {
        val question = QuestionEntity(id = 8, languageId = 22, type = "DifferenceQuestion",
            keywords = listOf(KeywordEntity(id = 31, name = "big"), KeywordEntity(id = 32, name = "large")))
        editor = s.build(QuestionEditActivity::class.java,
            Intent(s.app, QuestionEditActivity::class.java).putExtra("question", question)).setup()
        val fragment = editor!!.get().supportFragmentManager.findFragmentByTag(QuestionEditFragment.TAG) as QuestionEditFragment
        s.until("keywords shown") { fragment.editTexts.map { it.text.toString() } == listOf("big", "large") }
        // The add-keyword button adds a field; what the post button hands on keeps both keywords and adds the new one (id 0).
        fragment.binding.addKeyword.performClick()
        assertEquals(3, fragment.editTexts.size)
        fragment.editTexts[2].setText("huge")
        val params = fragment.presenter.buildEditParams(fragment.questionType,
            fragment.editTexts.mapTo(ArrayList()) { Pair(it.id.toLong(), it.text.toString()) }, "")
        assertEquals(listOf(31L to "big", 32L to "large", 0L to "huge"),
            params.question!!.questionKeywordsAttributes!!.map { it.id to it.name })
    }

    @Test
    fun aWordOverItsLimitKeepsNextOff() {
        val question = QuestionEntity(id = 8, languageId = 22, type = "DifferenceQuestion",
            keywords = listOf(KeywordEntity(id = 31, name = "big"), KeywordEntity(id = 32, name = "large")))
        editor = s.build(QuestionEditActivity::class.java,
            Intent(s.app, QuestionEditActivity::class.java).putExtra("question", question)).setup()
        val fragment = editor!!.get().supportFragmentManager.findFragmentByTag(QuestionEditFragment.TAG) as QuestionEditFragment
        s.until("keywords shown") { fragment.editTexts.map { it.text.toString() } == listOf("big", "large") }
        s.until("the next button") { fragment.submitButton != null }
        // The first word over the limit; the second, within it, does not turn next back on.
        fragment.editTexts[0].setText("b".repeat(1025))
        assertFalse(fragment.submitButton!!.isEnabled)
    }

    @Test
    fun aDifferenceQuestionsEditorShowsEachWordAndDeletesTheThird() {
        val question = QuestionEntity(id = 8, languageId = 22, type = "DifferenceQuestion", keywords = listOf(
            KeywordEntity(id = 31, name = "big"), KeywordEntity(id = 32, name = "large"), KeywordEntity(id = 33, name = "huge")))
        editor = s.build(QuestionEditActivity::class.java,
            Intent(s.app, QuestionEditActivity::class.java).putExtra("question", question)).setup()
        val fragment = editor!!.get().supportFragmentManager.findFragmentByTag(QuestionEditFragment.TAG) as QuestionEditFragment
        s.until("keywords shown") { fragment.editTexts.map { it.text.toString() } == listOf("big", "large", "huge") }
        s.until("the next button") { fragment.submitButton != null }
        // The words in order, the third in a row with its delete button, before the closing "?".
        val form = fragment.binding.questionContainer
        assertEquals(listOf("big", "and", "large", "and", "huge", "Delete", "?"), s.texts(form).takeLast(7))
        val row = form.getChildAt(form.childCount - 2)
        assertEquals(row, fragment.editTexts[2].parent)
        // Its delete button removes the row and leaves the next button enabled; what it hands on destroys the third
        // keyword only.
        row.findViewById<View>(R.id.deleteEditText).performClick()
        assertTrue(fragment.submitButton!!.isEnabled)
        assertEquals(listOf("big", "and", "large", "?"), s.texts(form).takeLast(4))
        val params = fragment.presenter.buildEditParams(fragment.questionType,
            fragment.editTexts.mapTo(ArrayList()) { Pair(it.id.toLong(), it.text.toString()) }, "")
        assertEquals(listOf(Triple(31L, "big", 0L), Triple(32L, "large", 0L), Triple(33L, "huge", 1L)),
            params.question!!.questionKeywordsAttributes!!.map { Triple(it.id, it.name, it.destroy) })
    }

    /** Opens the editor on [question] as the server sends it, types [text] over [shown] and saves through the option screen. */
    private fun saveEdit(question: Question, shown: String, text: String, attach: (QuestionEditFragment) -> Unit = {}) {
        AppPreferences.setTutorialFinished(true)
        val entity = ComponentHolder.applicationComponent().newApiClient.getQuestion(question.id).execute().body()!!.question
        editor = s.build(QuestionEditActivity::class.java,
            Intent(s.app, QuestionEditActivity::class.java).putExtra("question", entity)).setup()
        val activity = editor!!.get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(QuestionEditFragment.TAG) as QuestionEditFragment
        s.until("question shown") { fragment.editTexts.firstOrNull()?.text?.toString() == shown }
        attach(fragment)
        fragment.editTexts[0].setText(text)
        s.until("the next button") { activity.findViewById<Button?>(R.id.next_button) != null }
        activity.findViewById<Button>(R.id.next_button).performClick()
        val optionIntent = shadowOf(activity).nextStartedActivityForResult.intent
        val option = s.build(QuestionOptionActivity::class.java, optionIntent).setup().get()
        s.until("the post button") { option.findViewById<Button?>(R.id.post_button) != null }
        option.findViewById<Button>(R.id.post_button).performClick()
        s.until("the option screen closed") { option.isFinishing }
        // The editor closes with the saved question.
        shadowOf(activity).receiveResult(optionIntent, shadowOf(option).resultCode, shadowOf(option).resultIntent)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun savingThroughTheOptionScreenChangesTheQuestionOnTheServer() {
        val question = s.question(s.me.id, "Is this natural?")
        saveEdit(question, "Is this natural?", "Is this sentence natural?")
        assertEquals("Is this sentence natural?", question.content)
        // The save's ongoing progress notice goes up before the save and down after it: none stays.
        val notices = s.app.getSystemService(NotificationManager::class.java)
        s.until("no notice left") { notices.activeNotifications.isEmpty() }
    }

    @Test
    fun aMeaningQuestionsNewWordIsKeptOnTheServer() {
        val question = s.question(s.me.id, "", type = "MeaningQuestion").apply { content = null; keywords += Keyword(s.server.store.newId(), "komorebi") }
        saveEdit(question, "komorebi", "serendipity")
        assertEquals(listOf("serendipity"), question.keywords.map { it.name })
    }

    /** The album's picked picture shows as the editor's thumbnail and goes with the saved edit. */
    @Test
    fun aPickedPictureIsShownAndSavedWithTheEdit() {
        val question = s.question(s.me.id, "What is this flower called?")
        saveEdit(question, "What is this flower called?", "What is this flower?") { fragment ->
            fragment.onPermissionResult(AttachmentOption.PickPhoto, true)
            val picker = shadowOf(fragment.requireActivity()).nextStartedActivityForResult.intent
            // As the phone's gallery answers: the picture's Uri.
            val picture = File(javaClass.getResource("/steps/picture.png")!!.toURI())
            shadowOf(fragment.requireActivity()).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            s.until("the thumbnail") { fragment.binding.attachmentLayout.imageThumbnailContainer.isShown }
        }
        s.until("the picture on the server") { question.imageId != null }
    }
}
