package com.bratetra.alrovio.screens

import android.app.Activity
import android.content.Intent
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Looper
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import app.country.LanguageRegistry
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.audio.AppPreferences
import app.helpers.AppHelper
import app.camera.CameraState
import app.camera.CameraTransitionListener
import app.callbacks2.DispatchMode
import app.purchase.QuestionCreateFragment
import com.bratetra.alrovio.Constants
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.PostCachePref
import com.bratetra.alrovio.ui.camera.CameraActivity
import com.bratetra.alrovio.ui.questionoption.QuestionOptionActivity
import com.bratetra.alrovio.ui.symero.QuestionCreateActivity
import com.bratetra.alrovio.ui.symero.selector.language.SymeRoLanguageSelectorActivity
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StreamConfigurationMapBuilder
import question.QuestionType
import java.io.File
import java.time.Duration

/** Home's ask button → the template list → a template's composer → the option screen's post button → the server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class QuestionComposeScreenTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    private fun <T : View> find(view: View, type: Class<T>, match: (T) -> Boolean): T? = when {
        type.isInstance(view) && view.isShown && match(type.cast(view)!!) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), type, match) }.firstOrNull()
        else -> null
    }

    private fun button(activity: Activity, text: String): Button? = find(activity.window.decorView, Button::class.java) { it.text.toString() == text }

    private fun composer(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.firstOrNull { it is QuestionCreateFragment && it.isResumed } as QuestionCreateFragment?

    @Test
    fun theOptionScreenWithoutItsQuestionClosesWithTheError() {
        val option = s.open<QuestionOptionActivity>(Intent(s.app, QuestionOptionActivity::class.java)
            .putExtra("questionType", QuestionType.FREE).putExtra("question_mode", DispatchMode.POST))
        assertTrue(option.isFinishing)
        assertEquals(s.app.getString(R.string.error_common_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFreeQuestionIsPostedInTheChosenLanguage() {
        AppPreferences.setTutorialFinished(true)
        val create = s.open<QuestionCreateActivity>(AppHelper.createQuestionIntent(6, s.app))
        val free = create.getString(R.string.template_select_free)
        s.until("the template list") { button(create, free) != null }
        button(create, free)!!.performClick()
        s.until("the composer") { composer(create)?.sendButton != null }
        val fragment = composer(create)!!
        // Empty content is refused: the next button stays disabled until the question has text.
        assertFalse(fragment.sendButton!!.isEnabled)
        fragment.editTexts[0].setText("Is this sentence natural?")
        s.until("next enabled") { fragment.sendButton!!.isEnabled }
        // The language button opens the selector, which lists the user's languages; the native one is picked.
        fragment.languageSelectButton.performClick()
        val selectorIntent = shadowOf(create).nextStartedActivityForResult.intent
        val selector = s.open<SymeRoLanguageSelectorActivity>(selectorIntent)
        val native = create.getString(LanguageRegistry.getLanguageById(45)!!.resourceId)
        s.until("the languages listed") { find(selector.window.decorView, TextView::class.java) { it.text.toString() == native } != null }
        // A header's text and its help icon both show, apart.
        val header = selector.findViewById<View>(R.id.header_text_view)
        val help = selector.findViewById<View>(R.id.header_help_icon)
        assertTrue(header.isShown && help.isShown && header.width > 0 && help.left >= header.right)
        var row: View = find(selector.window.decorView, TextView::class.java) { it.text.toString() == native }!!
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        assertTrue(selector.isFinishing)
        shadowOf(create).receiveResult(selectorIntent, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
        assertEquals(native, fragment.languageSelectButton.text.toString())
        fragment.sendButton!!.performClick()
        val optionIntent = shadowOf(create).nextStartedActivityForResult.intent
        assertEquals(QuestionOptionActivity::class.java.name, optionIntent.component?.className)
        val option = s.open<QuestionOptionActivity>(optionIntent)
        val post = option.getString(R.string.common_post)
        s.until("the post button") { button(option, post) != null }
        // The ticket help button shows its picture.
        assertTrue(option.findViewById<ImageButton>(R.id.back_button).let { it.isShown && it.drawable != null })
        button(option, post)!!.performClick()
        s.until("the option screen closed") { option.isFinishing }
        val posted = synchronized(s.server.store) { s.server.store.questions.values.single() }
        assertEquals(listOf("FreeQuestion", "Is this sentence natural?", 45L), listOf(posted.type, posted.content, posted.languageId))
        // The composer closes with the posted question (home then shows its feed).
        shadowOf(create).receiveResult(optionIntent, shadowOf(option).resultCode, shadowOf(option).resultIntent)
        assertTrue(create.isFinishing)
    }

    private fun openComposer(type: QuestionType): ActivityController<QuestionCreateActivity> {
        AppPreferences.setTutorialFinished(true)
        val controller = s.build(QuestionCreateActivity::class.java,
            Intent(s.app, QuestionCreateActivity::class.java).putExtra("questionType", type)).setup()
        s.until("the composer") { composer(controller.get())?.sendButton != null }
        return controller
    }

    @Test
    fun backLeavesTheComposerAndKeepsTheDraft() {
        val controller = openComposer(QuestionType.EXAMPLE)
        val create = controller.get()
        val fragment = composer(create)!!
        // The recorder starts hidden, so back is not taken by its recording button.
        assertFalse(fragment.binding.attachmentBar.recorderPanel.root.isShown)
        fragment.editTexts[0].setText("A draft")
        create.onBackPressedDispatcher.onBackPressed()
        assertTrue(create.isFinishing)
        controller.pause()
        s.until("the draft stored") { PostCachePref.getQuestionDraftText(QuestionType.EXAMPLE) == listOf("A draft") }
    }

    @Test
    fun aPostedQuestionsDraftIsGone() {
        val controller = openComposer(QuestionType.FREE)
        val create = controller.get()
        val fragment = composer(create)!!
        fragment.editTexts[0].setText("Posted once")
        s.until("next enabled") { fragment.sendButton!!.isEnabled }
        fragment.sendButton!!.performClick()
        // The option screen covers the composer, which pauses and stores its draft, as on a phone.
        controller.pause().stop()
        s.until("the draft stored") { PostCachePref.getQuestionDraftText(QuestionType.FREE) == listOf("Posted once") }
        val optionIntent = shadowOf(create).nextStartedActivityForResult.intent
        val option = s.open<QuestionOptionActivity>(optionIntent)
        s.until("the post button") { button(option, option.getString(R.string.common_post)) != null }
        button(option, option.getString(R.string.common_post))!!.performClick()
        s.until("the option screen closed") { option.isFinishing }
        // The composer starts again, takes the posted question and closes without resuming.
        controller.restart()
        shadowOf(create).receiveResult(optionIntent, shadowOf(option).resultCode, shadowOf(option).resultIntent)
        controller.stop().destroy()
        assertEquals("", composer(openComposer(QuestionType.FREE).get())!!.editTexts[0].text.toString())
    }

    @Test
    fun theAttachmentBarReachesItsJobs() {
        val create = openComposer(QuestionType.MEANING).get()
        val fragment = composer(create)!!
        val bar = fragment.binding.attachmentBar
        // The supplement button shows the supplement field; help opens the template's explanation.
        bar.supplementBtn.performClick()
        assertTrue(fragment.binding.supplementEditText.isShown)
        bar.helpBtn.performClick()
        // Its example: the template with a blank where the word goes.
        s.until("the explanation shown") {
            (create.supportFragmentManager.findFragmentByTag("TemplateExplainDialogFragment") as DialogFragment?)?.dialog?.window?.decorView
                ?.let { "What does ___ mean?" in s.texts(it) } == true
        }
        // The camera first explains the permissions that it asks for; its OK asks the system, and refused, nothing opens.
        bar.cameraBtn.performClick()
        s.until("the permission explained") { fragment.childFragmentManager.fragments.any { it.childFragmentManager.fragments.isNotEmpty() } }
        val rationale = fragment.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.single() as DialogFragment
        rationale.dialog!!.findViewById<View>(R.id.ok_button).performClick()
        val ask = shadowOf(create).lastRequestedPermission
        assertEquals(AttachmentOption.TakeVideo.permissions.toList(), ask.requestedPermissions.toList())
        shadowOf(create).nextStartedActivityForResult
        create.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(ask.requestedPermissions.size) { -1 })
        assertEquals(null, shadowOf(create).nextStartedActivityForResult)
    }

    @Test
    fun theBarWordsItsButtonsAndAnImageShowsWithItsDelete() {
        val create = openComposer(QuestionType.FREE).get()
        val fragment = composer(create)!!
        val texts = s.texts(create)
        for (word in listOf(R.string.question_compose_camera, R.string.question_compose_album, R.string.question_compose_voice)) {
            assertTrue(create.getString(word) in texts)
        }
        // Nothing attached: no thumbnail and no delete button shows.
        val attachments = fragment.binding.attachments
        assertFalse(attachments.imageThumbnail.isShown || attachments.deleteImage.isShown)
        assertFalse(attachments.videoThumbnail.isShown || attachments.deleteVideo.isShown)
        // An attached image shows with its delete button.
        fragment.showThumbnails()
        assertTrue(attachments.imageThumbnail.isShown && attachments.deleteImage.isShown)
    }

    /** The album, allowed, opens the system's picker; the picked picture shows as the composer's thumbnail and goes with the post. */
    @Test
    fun aPickedPictureIsShownAndPosted() {
        val controller = openComposer(QuestionType.FREE)
        val create = controller.get()
        val fragment = composer(create)!!
        fragment.editTexts[0].setText("What is this flower called?")
        fragment.onPermissionResult(AttachmentOption.PickPhoto, true)
        val picker = shadowOf(create).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        // As the phone's gallery answers: the picture's Uri.
        val picture = File(javaClass.getResource("/steps/picture.png")!!.toURI())
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        s.until("the thumbnail") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); fragment.binding.attachments.imageThumbnail.drawable != null }
        s.until("next enabled") { fragment.sendButton!!.isEnabled }
        fragment.sendButton!!.performClick()
        val option = s.open<QuestionOptionActivity>(shadowOf(create).nextStartedActivityForResult.intent)
        val post = option.getString(R.string.common_post)
        s.until("the post button") { button(option, post) != null }
        button(option, post)!!.performClick()
        s.until("the option screen closed") { option.isFinishing }
        val posted = synchronized(s.server.store) { s.server.store.questions.values.single() }
        assertEquals("What is this flower called?", posted.content)
        assertTrue(posted.imageId != null)
    }

    /** The voice recorder, allowed, records what the microphone hears until its stop; the recording shows and goes with the post. */
    @Test
    fun aVoiceRecordingIsShownAndPosted() {
        val create = openComposer(QuestionType.FREE).get()
        val fragment = composer(create)!!
        fragment.editTexts[0].setText("Is my reading clear?")
        fragment.onPermissionResult(AttachmentOption.RecordAudio, true)
        val panel = fragment.binding.attachmentBar.recorderPanel
        // The note says what a tap does; the start and stop buttons show their words.
        assertEquals(listOf("Tap to record", "Record your voice"), listOf(panel.recordingNote.text, panel.recordStartButton.text).map { it.toString() })
        panel.recordStartButton.performClick()
        assertEquals(listOf("Tap to pause recording", "Stop"), listOf(panel.recordingNote.text, panel.recordingButton.text).map { it.toString() })
        // What the phone's microphone writes where the recorder records (Robolectric's MediaRecorder writes nothing).
        File(javaClass.getResource("/steps/recording.m4a")!!.toURI()).copyTo(File(Constants.AUDIO_FILE_ABSOLUTE_PATH), true)
        panel.recordingButton.performClick()
        s.until("the recording shown") { fragment.binding.attachments.audioThumbnailView.isShown }
        fragment.sendButton!!.performClick()
        val option = s.open<QuestionOptionActivity>(shadowOf(create).nextStartedActivityForResult.intent)
        s.until("the post button") { button(option, option.getString(R.string.common_post)) != null }
        button(option, option.getString(R.string.common_post))!!.performClick()
        s.until("the option screen closed") { option.isFinishing }
        assertTrue(synchronized(s.server.store) { s.server.store.questions.values.single() }.audioId != null)
    }

    /** The pronunciation template has no text of its own: its recording alone makes it ready, and it is posted with it. */
    @Test
    fun aPronunciationQuestionWithOnlyARecordingIsPosted() {
        val create = openComposer(QuestionType.MY_PRONOUNCE).get()
        val fragment = composer(create)!!
        fragment.onPermissionResult(AttachmentOption.RecordAudio, true)
        val panel = fragment.binding.attachmentBar.recorderPanel
        panel.recordStartButton.performClick()
        File(javaClass.getResource("/steps/recording.m4a")!!.toURI()).copyTo(File(Constants.AUDIO_FILE_ABSOLUTE_PATH), true)
        panel.recordingButton.performClick()
        s.until("next enabled") { fragment.sendButton!!.isEnabled }
        fragment.sendButton!!.performClick()
        val option = s.open<QuestionOptionActivity>(shadowOf(create).nextStartedActivityForResult.intent)
        s.until("the post button") { button(option, option.getString(R.string.common_post)) != null }
        button(option, option.getString(R.string.common_post))!!.performClick()
        s.until("the option screen closed") { option.isFinishing }
        val posted = synchronized(s.server.store) { s.server.store.questions.values.single() }
        assertEquals("MyPronounceQuestion", posted.type)
        assertTrue(posted.audioId != null)
    }

    /** The camera, allowed, opens; a recording whose session cannot be prepared goes back to the video preview, its timer stopped. */
    @Test
    fun aRecordingThatCannotStartReturnsToTheVideoPreview() {
        // The phone's back camera, with sizes for the recorder and the preview, and for stills (0x21, JPEG's stream format).
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        Shadow.extract<ShadowCameraCharacteristics>(characteristics).run {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(Size(640, 480)).addOutputSize(0x21, Size(1024, 768)).build())
        }
        shadowOf(s.app.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
        val create = openComposer(QuestionType.FREE).get()
        composer(create)!!.onPermissionResult(AttachmentOption.TakeVideo, true)
        val camera = s.open<CameraActivity>(shadowOf(create).nextStartedActivityForResult.intent)
        // The preview's surface is ready; Robolectric's TextureView keeps no texture, so no recording session can be prepared.
        camera.binding.previewCamera.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 720, 960)
        s.until("the back lens's device ready") { camera.cameraHelper.cameraDevice != null }
        // The controller's switch ends on the video preview; its record button starts a recording.
        CameraTransitionListener(camera).onTransitionCompleted(camera.binding.controllerLayout, R.id.preview_video)
        camera.binding.videoButtonImage.performClick()
        s.until("the video preview again") { camera.viewModel.stateLiveData.value == CameraState.previewVideoState }
        assertTrue(camera.job.isCancelled)
        assertFalse(camera.binding.videoButtonImage.isSelected)
    }
}
