/*
 * Drives a question-composing screen whose form is built at view creation from the parsed format
 * string of the current question type. Each placeholder becomes a language or country selector, an
 * input field, a media panel or a literal label, and the input fields are collected in editTexts.
 * Attachments go through a permission request, an optional replace-confirmation dialog and one of
 * the activity-result launchers, and their file paths survive recreation through the saved state.
 * setRecordingState switches the attachment bar, the text fields and the send button between
 * recording phases. While editing is disabled, a background thread polls the window frame and
 * posts a delayed message to keyboardHandler once the soft keyboard is gone.
 */
package app.purchase

import androidx.activity.result.contract.ActivityResultContracts
import app.purchase.ActivityResultHandler
import app.purchase.ComposerCallback
import app.purchase.ComposerClickListener
import app.purchase.ComposerThunk
import app.analytics.PostOptionLogs
import app.analytics.QuestionComposeLogs
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.appcompat.app.AppCompatActivity
import app.audio.UserGradeObserver
import app.callbacks2.FragmentMenuProvider
import app.camera.DefaultValueProvider
import app.camera.FunctionObserver
import app.common.MultiTypeHandler
import app.di.providers.ModuleProvider
import app.listeners.BackPressHandler
import callback.KeyboardCallback
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.PostCachePref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.remoteconfig.TutorialKonfig
import com.bratetra.alrovio.ui.camera.CameraActivity
import injection.ComponentHolder
import app.coroutines.AppCoroutineDispatchers
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.ui.CountryInfoManager
import com.bratetra.alrovio.data.repository.SymeRoRepository
import com.bratetra.alrovio.di.component.newApiClient
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import databinding.FragmentQuestionCreateBinding
import databinding.QuestionComposeLanguageSelectButtonBinding
import com.bratetra.alrovio.databinding.QuestionComposeTextViewBinding
import com.bratetra.alrovio.presentation.view.fragment.AttachmentReplaceConfirmationDialog
import events.AudioDeletedEvent
import events.ImageDeletedEvent
import app.util.AbstractAppHelper
import app.util.DialogHelper
import app.di.providers.ComponentProvider
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.greeting.Greetings
import media.AttachmentTask
import app.audio.AudioRecorder
import app.audio.AnimationEndListener
import question.QuestionType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.AttachmentOption
import permission.PermissionCallbacks
import permission.PermissionRequestFragment
import app.camera.BackgroundTaskLambda
import timber.log.Timber
import app.funnel.FunnelTracker
import app.funnel.ScreenName
import executors.ViewUtils
import usecase.EditQuestionUseCase
import app.util5.AppUtils
import viewmodel.ViewModelFactory

/**
 * Implements Runnable so that this same instance is the body of the keyboard watcher thread
 * started in setEditingEnabled. Implements CoroutineScope so that launch calls run on the main
 * dispatcher under fragmentJob.
 */
class QuestionCreateFragment : Fragment(),
    Runnable,
    QuestionCreateView,
    PermissionCallbacks,
    CoroutineScope {

    /**
     * All five launchers are registered while the fragment is being constructed, because
     * registerForActivityResult must be called before the fragment is created. Each one passes
     * ActivityResultHandler this fragment and a distinct index from 0 to 4. cameraLauncher and
     * imagePickerLauncher are launched both straight after a granted permission and after the
     * replace dialog confirms.
     */
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))

    val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))

    val videoPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 2))

    val audioPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 3))

    val filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 4))

    /**
     * The value is computed once, on first access, through ComposerThunk index 1 and then cached.
     * questionType casts it, so the first read fixes the type for the whole life of the fragment.
     */
    val questionTypeLazy: Lazy<Any?> = lazy(ComposerThunk(this, 1))

    val argumentLazy: Lazy<Any?> = lazy(ComposerThunk(this, 2))

    /**
     * Holds every question input field added by addEditText or addFieldsFromFormat, in the order
     * they were added. getQuestionTexts, updateSubmitState, setEditingEnabled and the draft
     * restore in onResume all walk this list, and the draft restore indexes into it by position.
     */
    val editTexts = arrayListOf<EditText>()

    /**
     * Cast to Animation and played on the recording area when startRecording shows it.
     * completionAnimation plays when finishRecording hides it.
     */
    val recordingAnimation: Lazy<Any?> = lazy(ComposerThunk(this, 3))

    val completionAnimation: Lazy<Any?> = lazy(ComposerThunk(this, 4))

    val deferredValue: Lazy<Any?> = lazy(ComposerThunk(this, 5))

    /**
     * The factory lambda returns apiComponent, which is lateinit and assigned in onCreate. The
     * view model therefore must not be read for the first time before onCreate has run.
     */
    val viewModelLazy: Lazy<LanguageViewModel> = viewModels<LanguageViewModel> { apiComponent }

    val editTextHintLazy: Lazy<Any?> = lazy(ComposerThunk(this, 8))

    /**
     * isEditMode casts this value to Boolean. It picks the draft-restore branch in onResume and
     * suppresses the post-button hint and the tutorial views.
     */
    val editModeLazy: Lazy<Any?> = lazy(DefaultValueProvider(2))

    /**
     * Replaced by setupKeyboardHandler on each call. run() posts a single delayed message to it
     * from the watcher thread.
     */
    var keyboardHandler: Handler? = null
    var audioRecorder: AudioRecorder? = null
    /**
     * Ensures the post-button hint is shown at most once between resumes. setSubmitEnabled sets it
     * and onResume clears it.
     */
    var hintShown = false
    lateinit var mediaView: View
    lateinit var languageSelectButton: AppCompatButton
    lateinit var presenter: EditQuestionPresenter
    lateinit var permissionHelper: PermissionRequestFragment
    lateinit var apiComponent: ViewModelFactory
    lateinit var binding: FragmentQuestionCreateBinding
    /**
     * While a recording is in progress, the tag of this button holds its earlier enabled state as
     * a Boolean, so that setRecordingState can restore it later.
     */
    var sendButton: Button? = null
    var previewImage: ImageView? = null
    var attachmentTask: AttachmentTask? = null
    var imageFilePath: String? = null
    var videoFilePath: String? = null
    var audioFilePath: String? = null
    /**
     * Captured from mediaView just before the collapse animation in startRecording shrinks the
     * panel.
     */
    var mediaHeight = 0

    @Volatile
    var keyboardWatcher: Thread? = null

    init {
        UserPref.getUser()
    }

    val questionType: QuestionType
        get() = questionTypeLazy.value as QuestionType

    fun getViewModel(): LanguageViewModel = viewModelLazy.value

    fun isEditMode(): Boolean = editModeLazy.value as Boolean

    /**
     * Returns one string per input field, in list order. An empty editTexts gives an empty list.
     */
    fun getQuestionTexts(): ArrayList<String> {
        val texts = ArrayList<String>()
        for (textField in editTexts) {
            texts.add(textField.text.toString())
        }
        return texts
    }

    /**
     * Judges attachment presence by thumbnail visibility, not by the stored file paths.
     * onPermissionResult uses it to choose between the replace dialog and launching the action
     * directly.
     */
    fun hasAttachment() =
        (binding.attachments.imageThumbnailContainer.visibility == View.VISIBLE ||
         binding.attachments.videoThumbnailContainer.visibility == View.VISIBLE ||
         binding.attachments.audioThumbnailView.visibility == View.VISIBLE)

    /**
     * Hides the soft keyboard through the first field's window token, but only when at least one
     * field exists and the fragment has a context. It then creates a fresh handler.
     * Handler(Callback) binds to the looper of the calling thread, so this must run on a looper
     * thread such as main.
     */
    fun setupKeyboardHandler() {
        if (editTexts.isNotEmpty()) {
            val context = context
            if (context != null) {
                AbstractAppHelper.hideSoftKeyboard(
                    context,
                    editTexts.first().windowToken
                )
            }
        }

        keyboardHandler = Handler(KeyboardCallback(this, 2))
    }

    /**
     * Only the supplement field gets a hint for ordinals 1 and 7. Other fields get a hint for
     * ordinals 5, 6, 7 and 9, and every other listed ordinal keeps its existing hint. For example,
     * ordinal 7 gives both kinds of field the myvoice placeholder. Whatever the type, each field
     * passed here also gets the same click, focus-change and text-change listeners.
     */
    fun applyHintToEditText(text: EditText) {
        // the branches follow the ordinal of QuestionType
        if (text.id == R.id.supplementEditText) {
            when (questionType.ordinal) {
                0, 2, 3, 4, 5, 6, 8, 9, 10 -> {
                }
                1 -> {
                    text.setHint(R.string.editQuestion_textField_placeholder_natural)
                }
                7 -> {
                    text.setHint(R.string.editQuestion_textField_placeholder_myvoice)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            when (questionType.ordinal) {
                0, 1, 2, 3, 4, 8, 10 -> {
                }
                5 -> {
                    text.setHint(R.string.editQuestion_textField_placeholder_free)
                }
                6 -> {
                    text.setHint(R.string.editQuestion_textField_placeholder_country)
                }
                7 -> {
                    text.setHint(R.string.editQuestion_textField_placeholder_myvoice)
                }
                9 -> {
                    text.setHint(R.string.editQuestion_textField_placeholder_diary)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        text.setOnClickListener(ComposerClickListener(this, 12))
        text.onFocusChangeListener = FocusChangeListener(this, 0)
        text.addTextChangedListener(androidx.appcompat.widget.TextChangeDispatcher(this, 4))
    }

    /**
     * Entry point for audio recording, reached from a granted permission or a confirmed replace.
     * It collapses the media panel if needed, enters the INIT recording state, resets the recorder
     * panel, starts the repository countdown and shows the recording area.
     */
    fun startRecording() {
        // The && stops before mediaView is read unless the type is MY_PRONOUNCE, and only the
        // type-7 form branch assigns this lateinit view.
        if (questionType === QuestionType.MY_PRONOUNCE && mediaView.visibility == View.VISIBLE) {
            // The height is recorded before the 300 ms collapse animation runs. fillAfter keeps
            // the collapsed frame once the animation has finished.
            mediaHeight = mediaView.height
            val mediaLayoutAnimation: Animation = ExpandCollapseAnimation(this, 0)
            mediaLayoutAnimation.duration = 300L
            mediaLayoutAnimation.fillAfter = true
            val layout: ConstraintLayout =
                mediaView.findViewById<View>(R.id.media_layout) as ConstraintLayout
            mediaLayoutAnimation.setAnimationListener(AnimationEndListener(this, 1))
            layout.startAnimation(mediaLayoutAnimation)
        }
        setRecordingState(RecordingState.INIT)
        val isPremiumFeatures = UserPref.eligiblePremiumFeatures()
        // The limit is in milliseconds. A user eligible for premium features gets 60000, which is
        // a one-minute countdown; anyone else gets 10000, which is ten seconds.
        val timeLimit = if (isPremiumFeatures) 60000 else 10000
        ViewUtils.enable(binding.attachmentBar.recorderPanel.closeButton)
        // Close starts enabled and done starts disabled, so a recording can be abandoned
        // immediately but cannot be submitted before anything has been captured.
        ViewUtils.disable(binding.attachmentBar.recorderPanel.doneButton)
        binding.attachmentBar.recorderPanel.recordingNote.setText(R.string.audio_recorder_note_record)
        binding.attachmentBar.recorderPanel.setPremium(isPremiumFeatures)
        binding.attachmentBar.recorderPanel.recordingProgress.progress = 0
        getViewModel().repository.startCountdown(timeLimit.toLong())
        binding.attachmentBar.recorderPanel.audioRecordingArea.startAnimation(recordingAnimation.value as Animation)
        ViewUtils.visible(binding.attachmentBar.recorderPanel.audioRecordingArea)
        FunnelTracker.logPremiumPrompt("show_landing_page_from_recording_question_create")
        // Hides the keyboard through the fragment root's window token so that it does not cover
        // the recorder panel.
        val inputMethodManager: InputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(requireView().windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Ordinal 0 disables text editing and voice but leaves the other attachment buttons enabled.
     * Ordinal 1 disables everything and stashes the send state. Ordinal 2 disables everything
     * except help. Any other ordinal re-enables all controls and restores the stashed send state.
     */
    fun setRecordingState(state: RecordingState) {
        // the branches follow the ordinal of RecordingState
        when (state.ordinal) {
            0 -> {
                setEditingEnabled(false)
                ViewUtils.enable(binding.attachmentBar.cameraBtn)
                ViewUtils.enable(binding.attachmentBar.albumBtn)
                ViewUtils.disable(binding.attachmentBar.voiceBtn)
                ViewUtils.enable(binding.attachmentBar.supplementBtn)
                ViewUtils.enable(binding.attachmentBar.helpBtn)
                ViewUtils.gone(binding.attachments.audioThumbnailView)
                ViewUtils.enable(languageSelectButton)
            }
            1 -> {
                setEditingEnabled(false)
                ViewUtils.disable(binding.attachmentBar.cameraBtn)
                ViewUtils.disable(binding.attachmentBar.albumBtn)
                ViewUtils.disable(binding.attachmentBar.voiceBtn)
                ViewUtils.disable(binding.attachmentBar.supplementBtn)
                ViewUtils.disable(binding.attachmentBar.helpBtn)
                ViewUtils.gone(binding.attachments.audioThumbnailView)
                ViewUtils.disable(binding.attachments.deleteImage)
                ViewUtils.disable(binding.attachments.deleteVideo)
                ViewUtils.disable(languageSelectButton)
                // Stores the current enabled state in the tag before forcing the button off. The
                // restoring branch can then put it back: a send button that was enabled comes back
                // enabled once recording ends.
                val button = sendButton
                if (button != null) {
                    button.tag = button.isEnabled
                }
                setSubmitEnabled(false)
            }
            2 -> {
                ViewUtils.disable(binding.attachmentBar.cameraBtn)
                ViewUtils.disable(binding.attachmentBar.albumBtn)
                ViewUtils.disable(binding.attachmentBar.voiceBtn)
                ViewUtils.disable(binding.attachmentBar.supplementBtn)
                ViewUtils.enable(binding.attachmentBar.helpBtn)
                ViewUtils.gone(binding.attachments.audioThumbnailView)
                ViewUtils.disable(binding.attachments.deleteImage)
                ViewUtils.disable(binding.attachments.deleteVideo)
                ViewUtils.disable(languageSelectButton)
            }
            else -> {
                ViewUtils.enable(binding.attachmentBar.cameraBtn)
                ViewUtils.enable(binding.attachmentBar.albumBtn)
                ViewUtils.enable(binding.attachmentBar.voiceBtn)
                ViewUtils.enable(binding.attachmentBar.supplementBtn)
                ViewUtils.enable(binding.attachmentBar.helpBtn)
                ViewUtils.enable(binding.attachments.deleteImage)
                ViewUtils.enable(binding.attachments.deleteVideo)
                ViewUtils.enable(languageSelectButton)
                setEditingEnabled(true)
                // The state is restored only if a stash exists, and the tag is cleared afterwards.
                // A later restore with no stash therefore leaves the submit state untouched.
                val button = sendButton
                if (button != null) {
                    val tag = button.tag
                    if (tag != null) {
                        setSubmitEnabled(tag as Boolean)
                        sendButton?.tag = null
                    }
                }
            }
        }
    }

    /**
     * Expands the media panel for MY_PRONOUNCE only when neither the panel nor the audio thumbnail
     * is already visible. This prevents a double expansion and keeps the panel hidden while
     * recorded audio is shown.
     */
    fun showMediaLayout() {
        if (questionType === QuestionType.MY_PRONOUNCE &&
            mediaView.visibility != View.VISIBLE &&
            binding.attachments.audioThumbnailView.visibility != View.VISIBLE
        ) {
            // The panel is made visible before the 300 ms expand animation starts, so the
            // animation has a laid-out view to act on.
            ViewUtils.visible(mediaView)
            val mediaLayoutAnimation: Animation = ExpandCollapseAnimation(this, 1)
            mediaLayoutAnimation.duration = 300L
            mediaLayoutAnimation.fillAfter = true
            val layout: ConstraintLayout =
                mediaView.findViewById<View>(R.id.media_layout) as ConstraintLayout
            layout.startAnimation(mediaLayoutAnimation)
        }
    }

    /**
     * Always sets the button's enabled state. Outside edit mode, every enable logs the tutorial
     * funnel step, and the first enable since the last resume also shows the post-button hint. Any
     * disable hides that hint.
     */
    fun setSubmitEnabled(enabled: Boolean) {
        sendButton?.isEnabled = enabled
        if (!isEditMode()) {
            if (enabled) {
                FunnelTracker.logTutorialFunnel(ScreenName.Tutorial8QuestionInput)
                if (!hintShown) {
                    // The hint hides itself after 3000 ms. Meanwhile the send button fades from
                    // full opacity to transparent over 1000 ms, repeating without end, and the
                    // onHidden callback runs ComposerThunk index 0.
                    binding.questionPostButtonHint.hideDurationMillis = 3000L
                    val alphaAnimation: Animation = AlphaAnimation(1.0f, 0.0f)
                    alphaAnimation.duration = 1000L
                    alphaAnimation.repeatCount = Animation.INFINITE
                    binding.questionPostButtonHint.onHidden = { ComposerThunk(this, 0).invoke() }
                    hintShown = true
                    binding.questionPostButtonHint.show(false)
                    sendButton?.startAnimation(alphaAnimation)
                }
            } else {
                binding.questionPostButtonHint.hide()
            }
        }
    }

    /**
     * Logs the click and asks for the TakeVideo permission. Control returns through
     * onPermissionResult with the option and the grant result.
     */
    fun openCamera() {
        AppUtils.postEvent(QuestionComposeLogs(QuestionComposeLogs.QuestionComposeParams("click_camera")))
        permissionHelper.requestPermissions(AttachmentOption.TakeVideo)
    }

    /**
     * Leaves exactly one thumbnail visible, the image thumbnail, by hiding the audio and video
     * ones.
     */
    fun showThumbnails() {
        ViewUtils.visible(binding.attachments.imageThumbnailContainer)

        ViewUtils.gone(binding.attachments.audioThumbnailView)

        ViewUtils.gone(binding.attachments.videoThumbnailContainer)
    }

    /**
     * The form is invalid if any input field is blank. For MY_PRONOUNCE that verdict is replaced
     * entirely: the form is valid when either the video path or the audio path is non-blank,
     * whatever the text. An empty editTexts with another type counts as valid.
     */
    fun updateSubmitState() {
        var formIsInvalid = false
        for (textField in editTexts) {
            val content = textField.text.toString()
            if (content.isBlank()) {
                formIsInvalid = true
                break
            }
        }
        if (questionType === QuestionType.MY_PRONOUNCE) {
            formIsInvalid = (videoFilePath.isNullOrBlank() &&
                            audioFilePath.isNullOrBlank())
        }
        setSubmitEnabled(!formIsInvalid)
    }

    /**
     * EventBus delivers this on the main thread while the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteAudio(event: AudioDeletedEvent) {
        // The thumbnail has to be hidden first, because showMediaLayout refuses to expand the
        // panel while the audio thumbnail is visible.
        ViewUtils.gone(binding.attachments.audioThumbnailView)
        if (questionType === QuestionType.MY_PRONOUNCE) {
            setSubmitEnabled(false)
            showMediaLayout()
        }
        // Only the path is forgotten here; the view model's releaseAll is then called on its
        // resources.
        audioFilePath = null

        getViewModel().releaseAll()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteImage(event: ImageDeletedEvent) {
        ViewUtils.gone(binding.attachments.imageThumbnailContainer)
        imageFilePath = null
    }

    /**
     * A denied permission does nothing. Ordinal 0 is ignored, 1 opens the camera, 2 the image
     * picker and 3 the audio recorder. If an attachment is already shown, a confirmation dialog
     * targeted at this fragment is shown instead, under a request code that onActivityResult maps
     * back to the same action.
     */
    override fun onPermissionResult(
        type: AttachmentOption,
        granted: Boolean
    ) {
        if (!granted) return
        // the branches follow the ordinal of AttachmentOption
        when (type.ordinal) {
            0 -> {
            }
            1 -> {
                if (hasAttachment()) {
                    val replaceDialogFragment = AttachmentReplaceConfirmationDialog()
                    replaceDialogFragment.setTargetFragment(
                        this@QuestionCreateFragment,
                        ATTACHMENT_REPLACE_CONFIRMED_CAMERA
                    )
                    DialogHelper.show(
                        replaceDialogFragment,
                        parentFragmentManager,
                        ATTACHMENT_REPLACE_CONFIRMATION_FRAGMENT_TAG
                    )
                } else {
                    val intent = Intent(requireContext(), CameraActivity::class.java)
                    cameraLauncher.launch(intent, null)
                }
            }
            2 -> {
                if (hasAttachment()) {
                    val replaceDialogFragment = AttachmentReplaceConfirmationDialog()
                    replaceDialogFragment.setTargetFragment(
                        this@QuestionCreateFragment,
                        ATTACHMENT_REPLACE_CONFIRMED_IMAGE
                    )
                    DialogHelper.show(
                        replaceDialogFragment,
                        parentFragmentManager,
                        ATTACHMENT_REPLACE_CONFIRMATION_FRAGMENT_TAG
                    )
                } else {
                    // GET_CONTENT with the image MIME wildcard lets the user pick any image type.
                    val intent = Intent("android.intent.action.GET_CONTENT")
                    intent.type = "image/*"
                    imagePickerLauncher.launch(intent, null)
                }
            }
            3 -> {
                if (hasAttachment()) {
                    val replaceDialogFragment = AttachmentReplaceConfirmationDialog()
                    replaceDialogFragment.setTargetFragment(
                        this@QuestionCreateFragment,
                        ATTACHMENT_REPLACE_CONFIRMED_AUDIO
                    )
                    DialogHelper.show(
                        replaceDialogFragment,
                        parentFragmentManager,
                        ATTACHMENT_REPLACE_CONFIRMATION_FRAGMENT_TAG
                    )
                } else {
                    startRecording()
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * A SupervisorJob keeps one failing child from cancelling its siblings or the scope. onDestroy
     * cancels only the children, so the job itself stays active.
     */
    private val fragmentJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = fragmentJob + Dispatchers.Main

    /**
     * The completion animation starts before the area is hidden. setRecordingState then re-enables
     * the controls.
     */
    fun finishRecording() {
        binding.attachmentBar.recorderPanel.audioRecordingArea.startAnimation(completionAnimation.value as Animation)
        ViewUtils.gone(binding.attachmentBar.recorderPanel.audioRecordingArea)

        setRecordingState(RecordingState.FINALIZE)
    }

    /**
     * Request codes 130, 140 and 150 come from the replace dialog, and each resumes its action
     * only on RESULT_OK. AUDIO_RECORDING_REQUEST cleans up whatever the result code: it deletes
     * the recording files, cancels the countdown, finishes the recording and re-shows the media
     * panel. Other codes are ignored.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            ATTACHMENT_REPLACE_CONFIRMED_CAMERA -> {
                if (resultCode == Activity.RESULT_OK) {
                    val intent = Intent(requireContext(), CameraActivity::class.java)
                    cameraLauncher.launch(intent, null)
                }
            }
            ATTACHMENT_REPLACE_CONFIRMED_IMAGE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val getImageIntent =
                        Intent("android.intent.action.GET_CONTENT")
                    getImageIntent.type = "image/*"
                    imagePickerLauncher.launch(getImageIntent, null)
                }
            }
            ATTACHMENT_REPLACE_CONFIRMED_AUDIO -> {
                if (resultCode == Activity.RESULT_OK) {
                    startRecording()
                }
            }
            AUDIO_RECORDING_REQUEST -> {
                audioRecorder?.deleteRecordingFiles()
                getViewModel().repository.cancelTimer()
                finishRecording()
                showMediaLayout()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory has to be assigned before anything reads getViewModel, because the
        // viewModels delegate builds the model from apiComponent.
        val component = ComponentHolder.applicationComponent()
        apiComponent = ViewModelFactory(MultiTypeHandler(ModuleProvider(component, 14), 5))

        // Restores the attachment paths saved by onSaveInstanceState. onViewCreated uses them to
        // rebuild the image and audio thumbnails.
        if (savedInstanceState != null) {
            imageFilePath = savedInstanceState.getString(IMAGE_FILE_PATH)
            audioFilePath = savedInstanceState.getString(AUDIO_FILE_PATH)
            videoFilePath = savedInstanceState.getString(VIDEO_FILE_PATH)
        }
        EventBus.getDefault().register(this)

        // presenter is lateinit and is assigned only inside this block. onViewCreated, onResume
        // and onDestroyView all read it, so the fragment relies on having arguments.
        if (arguments != null) {
            presenter = EditQuestionPresenter(questionType, AppCoroutineDispatchers.DEFAULT)

            val presenter = presenter
            val newApiClient = AppController.instance.applicationComponent.newApiClient
            val repository = SymeRoRepository()
            val useCase = EditQuestionUseCase(newApiClient, repository)
            presenter.view = this
            presenter.useCase = useCase

            val pref = UserPref
            presenter.user = pref.getUser()
            pref.getUser().id
            presenter.userLanguages = useCase.userLanguages()

            val countries = ArrayList<CountryInfo>()
            val userInterestedCountries = pref.getUser().userInterestedCountries
            // Interested countries whose id has no CountryInfoManager entry are dropped. An empty list
            // of interests gives no countries from this step.
            val interestedCountries: List<CountryInfo> = if (userInterestedCountries.isEmpty()) {
                ArrayList()
            } else {
                userInterestedCountries
                    .mapNotNull { entity -> CountryInfoManager.get(entity.countryId) }
                    .toMutableList()
            }
            countries.addAll(interestedCountries)

            // The well-known country is appended after the interested countries, and distinctBy
            // keeps the first entry for each id. With interests A and B and well-known B, the
            // result is A, B. An empty well-known entry adds nothing.
            val wellknownCountry = UserPref.getUser().wellknownCountry
            val wellknown: CountryInfo? = if (wellknownCountry.isEmpty()) {
                null
            } else {
                CountryInfoManager.get(wellknownCountry.countryId)
            }
            if (wellknown != null) {
                countries.add(wellknown)
            }

            // distinct by country key
            presenter.userCountries = countries.distinctBy { country -> country.id } as MutableList<CountryInfo>

            presenter.context = requireContext()
        }
        // After recreation, the child fragment manager already holds the helper under this tag and
        // it is reused. Otherwise a new helper is added with commitNow, so it is attached before
        // any permission request.
        val fragmentManager = childFragmentManager
        var permissionFragment: PermissionRequestFragment? =
            fragmentManager.findFragmentByTag(PERMISSION_HELPER_FRAGMENT_TAG) as? PermissionRequestFragment
        if (permissionFragment == null) {
            permissionFragment = PermissionRequestFragment()
            fragmentManager.beginTransaction()
                .add(permissionFragment, PERMISSION_HELPER_FRAGMENT_TAG)
                .commitNow()
        }
        permissionHelper = permissionFragment

        val type = questionType
        // DIARY is logged under a fixed screen name and every other type under its value. The edit
        // flag is always false here.
        val nameOfTracker: String = if (type == QuestionType.DIARY) {
            "DiaryQuestion"
        } else {
            type.value
        }

        AppUtils.postEvent(PostOptionLogs(PostOptionLogs.Params(screenName = nameOfTracker, isEdit = false)))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onCreate has already registered, but onDestroyView unregisters. A view rebuilt on the
        // same fragment instance therefore registers again here.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentQuestionCreateBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        // Releases the recorder and deletes its files before cancelling the coroutines launched in
        // this scope.
        val recorder = audioRecorder
        if (recorder != null) {
            recorder.releaseRecorder()
            recorder.deleteRecordingFiles()
        }
        coroutineContext.cancelChildren()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Unbinds the playback view and cancels the presenter's coroutines while the view still
        // exists. It then unregisters from EventBus and turns off keep-screen-on.
        binding.attachments.audioThumbnailView.unbind()

        presenter.coroutineContext.cancelChildren()

        EventBus.getDefault().unregister(this)

        val activity = activity
        if (activity != null) {
            AppUtils.setKeepScreenOn(activity, false)
        }

        super.onDestroyView()
    }

    override fun onPause() {
        // If recording is in progress, as shown by the recorder panel and the recording button
        // being visible, the recording button is clicked programmatically. This is the same action
        // handleBackPress takes.
        if (ViewUtils.isVisible(binding.attachmentBar.recorderPanel.root) &&
            ViewUtils.isVisible(binding.attachmentBar.recorderPanel.recordingButton)) {
            binding.attachmentBar.recorderPanel.recordingButton.callOnClick()
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        // Runs BackgroundTaskLambda index 8 on the Default dispatcher inside this fragment's
        // scope, so onDestroy's cancelChildren also cancels it.
        launch { withContext(Dispatchers.Default, BackgroundTaskLambda(this@QuestionCreateFragment, null, 8)) }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // In edit mode, the hint view gets focus and the keyboard, and the saved drafts for this
        // question type are written back. Otherwise, every non-supplement field gets a greeting in
        // the user's first native language as its hint.
        val composing = isEditMode()
        val hintLazy = editTextHintLazy
        val textFieldArray = editTexts
        if (composing) {
            val hintView = hintLazy.value as EditText?
            if (hintView != null) {
                hintView.requestFocus()
                this.context?.let {
                    AbstractAppHelper.showSoftKeyboard(
                        it,
                        hintView
                    )
                }
            }

            val prefs: PostCachePref = PostCachePref
            val contentTextFields = prefs.getQuestionDraftText(
                questionType
            )
            val supplTextDraft: String = prefs.getSupplementDraftText(
                questionType
            )
            // Drafts are written into editTexts by position. When there are more drafts than
            // fields, updateHintOnStep is called once for each extra draft first: three drafts and
            // two fields give one call.
            if (contentTextFields.size > textFieldArray.size) {
                val numberAdditional = contentTextFields.size - textFieldArray.size
                for (i in 0 until numberAdditional) {
                    presenter.updateHintOnStep()
                }
            }
            contentTextFields.withIndex()
                .forEach { (i, value) -> textFieldArray[i].setText(value) }
            binding.supplementEditText.setText(supplTextDraft)
        } else {
            // The greeting hint is skipped when the user has no native languages. The supplement
            // field is always excluded by its id.
            FunnelTracker.logTutorialFunnel(ScreenName.Tutorial8QuestionEdit)
            val languages = UserPref.getUser().nativeLanguages

            if (languages.isNotEmpty()) {
                for (textField in textFieldArray) {
                    if (textField.id == R.id.supplementEditText) continue
                    val lang = "e.g. " + Greetings.getGreeting(languages[0].languageId)
                    textField.setHint(lang)
                }
            }
            val hintView = hintLazy.value as EditText?
            if (hintView != null) {
                hintView.requestFocus()
                context?.let {
                    AbstractAppHelper.showSoftKeyboard(
                        it,
                        hintView
                    )
                }
            }
        }
        // The recorder is created only once and kept across pause and resume. onDestroy releases
        // it.
        if (audioRecorder == null) {
            audioRecorder = AudioRecorder()
        }
        hintShown = false
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The pending completion callback runs exactly once and is then replaced with a no-op, so
        // the next resume does not repeat it.
        val presenter = presenter
        presenter.onCompleted.invoke()
        presenter.onCompleted = {}
    }

    /**
     * Only the three attachment paths are saved. onCreate restores them under the same keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(IMAGE_FILE_PATH, imageFilePath)
        outState.putString(AUDIO_FILE_PATH, audioFilePath)
        outState.putString(VIDEO_FILE_PATH, videoFilePath)
    }

    override fun onStop() {
        super.onStop()

        // Clearing the reference makes the loop in run() end at its next condition check. The
        // thread itself is not interrupted.
        if (keyboardWatcher != null) {
            keyboardWatcher = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The image and video delete buttons share listener index 0. The camera, album and voice
        // buttons below share index 3.
        binding.attachments.deleteImage.setOnClickListener(ComposerClickListener(this, 0))
        binding.attachments.deleteVideo.setOnClickListener(ComposerClickListener(this, 0))
        binding.attachments.videoThumbnail.setOnClickListener(ComposerClickListener(this, 2))

        // The playback view is bound to the view model's recording playback here and unbound in
        // onDestroyView.
        binding.attachments.audioThumbnailView.bind(
            getViewModel().recordingPlayback,
            DialogActionHandler(this, 0)
        )

        binding.attachmentBar.cameraBtn.setOnClickListener(ComposerClickListener(this, 3))
        binding.attachmentBar.albumBtn.setOnClickListener(ComposerClickListener(this, 3))
        binding.attachmentBar.voiceBtn.setOnClickListener(ComposerClickListener(this, 3))

        // CHOICE and DIARY show the template button instead of the supplement button. DIARY also
        // relabels the template button to add the native language.
        if (questionType !== QuestionType.CHOICE &&
            questionType !== QuestionType.DIARY
        ) {
            binding.attachmentBar.supplementBtn.visibility = View.VISIBLE
            binding.attachmentBar.supplementBtn.setOnClickListener(ComposerClickListener(this, 3))
            binding.templateButton.visibility = View.GONE
        } else {
            binding.attachmentBar.supplementBtn.visibility = View.GONE
            binding.templateButton.visibility = View.VISIBLE
            binding.templateButton.setOnClickListener(ComposerClickListener(this, 4))
            if (questionType == QuestionType.DIARY) {
                binding.templateButton.text = getString(R.string.editingQuestion_template_add_nativeLanguage)
            }
        }
        binding.attachmentBar.helpBtn.setOnClickListener(ComposerClickListener(this, 3))
        // The attention banner shows only outside edit mode, and only when the remote tutorial
        // value differs from "a".
        binding.attention.visibility =
            if (!isEditMode() && TutorialKonfig.actualPostQuestion != "a") View.VISIBLE else View.GONE
        // The supplement field gets the same hint and listeners as the other fields but is never
        // added to editTexts, so it does not count toward submit validity.
        applyHintToEditText(binding.supplementEditText)
        // Thumbnails are rebuilt only when the fragment is being recreated. The image is reloaded
        // from its file with both the memory-cache and network-cache stores disabled, and a stored
        // audio path just re-shows the audio thumbnail.
        if (savedInstanceState != null) {
            if (!TextUtils.isEmpty(imageFilePath)) {
                binding.attachments.imageThumbnail.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                binding.attachments.imageThumbnailContainer.visibility = View.VISIBLE
                val imageLoader = Picasso.get()
                val request = imageLoader.load(File(imageFilePath!!))
                request.memoryPolicy(MemoryPolicy.NO_STORE)
                request.networkPolicy(NetworkPolicy.NO_STORE)
                request.into(binding.attachments.imageThumbnail, null)
            }
            if (!TextUtils.isEmpty(audioFilePath)) {
                ViewUtils.visible(binding.attachments.audioThumbnailView)
            }
        }

        val dispatcher = activity?.onBackPressedDispatcher
        if (dispatcher != null) {
            // Registered with viewLifecycleOwner, so the dispatcher drops the callback when the
            // view is destroyed.
            dispatcher.addCallback(viewLifecycleOwner, BackPressHandler(this, 3))
        }

        val activity = activity
        if (activity != null) {
            // The title and action bar are set only when the host is an AppCompatActivity. The
            // home icon shows only in edit mode.
            val supportActivity = activity as? AppCompatActivity
            if (supportActivity != null) {
                if (questionType === QuestionType.DIARY) {
                    supportActivity.setTitle(R.string.editingQuestion_diary_navigation_title)
                } else {
                    supportActivity.setTitle(R.string.editingQuestion_navigation_title_new_question)
                }
                val actionBar = supportActivity.supportActionBar
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true)
                    actionBar.setDisplayShowHomeEnabled(isEditMode())
                    actionBar.setDisplayShowTitleEnabled(true)
                }
            }
        }
        // With viewLifecycleOwner and RESUMED, the menu provider is active only while the view is
        // resumed.
        requireActivity().addMenuProvider(
            FragmentMenuProvider(this, 2),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        if (!isEditMode()) {
            ViewUtils.visible(binding.tutorialHintLayout)
            binding.tutorialHintButton.setOnClickListener(ComposerClickListener(this, 5))
        }

        viewLifecycleOwner.lifecycle.addObserver(
            UserGradeObserver(ComposerCallback(this, 0))
        )

        binding.addButton.setOnClickListener(ComposerClickListener(this, 1))

        // The selector button is inflated without a parent. It joins the question container only
        // when a form branch adds it.
        val buttonBinding = DataBindingUtil.inflate<QuestionComposeLanguageSelectButtonBinding>(
            LayoutInflater.from(context),
            R.layout.question_compose_language_select_button,
            null,
            false
        )
        languageSelectButton = buttonBinding.button

        // builds the question form from the format string of the question type
        val formatPresenter = presenter
        // Each branch reads the type's format resource and splits it with parseFormat.
        // Placeholders then map to a selector, an input field or a media panel, and any other
        // piece becomes a literal label. Placeholders with an empty branch produce nothing, and
        // empty pieces are dropped by addTextView.
        when (formatPresenter.type.ordinal) {
            0 -> {
                val questionView = formatPresenter.view
                val useCase = formatPresenter.useCase
                val format = formatPresenter.context.getString(formatPresenter.whatSayHintRes)
                val parsedFormat = useCase.parseFormat(format)
                val fragment = questionView as QuestionCreateFragment
                for (part in parsedFormat) {
                    when (part) {
                        "%1\$s" -> fragment.presenter.setupLanguageSpinner()
                        "%2\$s" -> fragment.addEditText(LineType.ThreeLines, null)
                        else -> fragment.addTextView(part)
                    }
                }
            }
            1 -> {
                val questionView = formatPresenter.view
                val useCase = formatPresenter.useCase
                val format = formatPresenter.context.getString(formatPresenter.naturalHintRes)
                val parsedFormat = useCase.parseFormat(format)
                val fragment = questionView as QuestionCreateFragment
                for (part in parsedFormat) {
                    when (part) {
                        "%1\$s" -> fragment.presenter.setupLanguageSpinner()
                        "%2\$s" -> {
                        }
                        "%3\$s" -> fragment.addEditText(LineType.ThreeLines, null)
                        else -> fragment.addTextView(part)
                    }
                }
            }
            2 -> {
                val questionView = formatPresenter.view
                val useCase = formatPresenter.useCase
                val format = formatPresenter.context.getString(formatPresenter.exampleHintRes)
                val parsedFormat = useCase.parseFormat(format)
                val fragment = questionView as QuestionCreateFragment
                for (part in parsedFormat) {
                    when (part) {
                        "%1\$s" -> fragment.presenter.setupLanguageSpinner()
                        "%2\$s" -> {
                        }
                        "%3\$s" -> fragment.addEditText(LineType.ThreeLines, null)
                        else -> fragment.addTextView(part)
                    }
                }
            }
            3 -> {
                val questionView = formatPresenter.view
                val useCase = formatPresenter.useCase
                val format = formatPresenter.context.getString(formatPresenter.meaningHintRes)
                val parsedFormat = useCase.parseFormat(format)
                val fragment = questionView as QuestionCreateFragment
                for (part in parsedFormat) {
                    when (part) {
                        "%1\$s" -> fragment.presenter.setupLanguageSpinner()
                        "%2\$s" -> {
                        }
                        "%3\$s" -> fragment.addEditText(LineType.ThreeLines, null)
                        else -> fragment.addTextView(part)
                    }
                }
            }
            4 -> {
                val questionView = formatPresenter.view
                val useCase = formatPresenter.useCase
                val format = formatPresenter.context.getString(formatPresenter.differenceHintRes)
                val parsedFormat = useCase.parseFormat(format)
                // In this branch, %3$s and %5$s each add a one-line field and %4$s inserts the
                // conjunction string. A format holding all three gives a field, the conjunction,
                // then another field.
                val conjunction = formatPresenter.context.getString(formatPresenter.differenceConjunctionHintRes)
                val fragment = questionView as QuestionCreateFragment
                // Incremented before each use, so the first field gets view id 1 and the second
                // gets view id 2.
                var fieldId = 0
                for (part in parsedFormat) {
                    when (part) {
                        "%1\$s" -> fragment.presenter.setupLanguageSpinner()
                        "%2\$s" -> {
                        }
                        "%3\$s" -> {
                            fieldId++
                            fragment.addEditText(LineType.OneLine, fieldId)
                        }
                        "%4\$s" -> fragment.addTextView(conjunction)
                        "%5\$s" -> {
                            fieldId++
                            fragment.addEditText(LineType.OneLine, fieldId)
                        }
                        "%6\$s" -> {
                        }
                        else -> fragment.addTextView(part)
                    }
                }
                // Only this question type shows the add button.
                fragment.binding.addButton.visibility = View.VISIBLE
            }
            5 -> {
                val questionView = formatPresenter.view
                val useCase = formatPresenter.useCase
                val format = formatPresenter.context.getString(formatPresenter.freeHintRes)
                val parsedFormat = useCase.parseFormat(format)
                val fragment = questionView as QuestionCreateFragment
                for (part in parsedFormat) {
                    when (part) {
                        "%1\$s" -> fragment.presenter.setupLanguageSpinner()
                        "%2\$s" -> {
                        }
                        "%3\$s" -> fragment.addEditText(LineType.ThreeLines, null)
                        else -> fragment.addTextView(part)
                    }
                }
            }
            6 -> {
                val questionView = formatPresenter.view
                val useCase = formatPresenter.useCase
                val format = formatPresenter.context.getString(formatPresenter.alternateFreeHintRes)
                val parsedFormat = useCase.parseFormat(format)
                val fragment = questionView as QuestionCreateFragment
                for (part in parsedFormat) {
                    when (part) {
                        "%1\$s" -> {
                            // The country list sorted by LanguageNameComparator feeds the
                            // selector's click listener, while the view model's default options
                            // keep the original order. The button starts with the name of the
                            // option found for null, if any.
                            val countryPresenter = fragment.presenter
                            val countryView = countryPresenter.view
                            val countryInfos = countryPresenter.userCountries
                            val countryFragment = countryView as QuestionCreateFragment
                            val countryViewModel = countryFragment.getViewModel()
                            val countryContext = countryFragment.context
                            countryViewModel.defaultOptions = countryInfos
                            val sortedCountries = countryInfos.sortedWith(LanguageNameComparator(countryContext, 0))
                            countryFragment.languageSelectButton.setOnClickListener(
                                SelectorClickListener(sortedCountries, countryFragment, 0)
                            )
                            val selectedCountry = countryFragment.getViewModel().findOption(null)
                            if (selectedCountry != null) {
                                countryFragment.languageSelectButton.text = selectedCountry.name
                            }
                            // Adds the root of the inflated button layout, not the bare button, to
                            // the question container.
                            countryFragment.binding.questionContainer.addView(countryFragment.languageSelectButton.rootView)
                        }
                        "%2\$s" -> {
                        }
                        "%3\$s" -> fragment.addEditText(LineType.ThreeLines, null)
                        else -> fragment.addTextView(part)
                    }
                }
            }
            7 -> {
                val questionView = formatPresenter.view
                val useCase = formatPresenter.useCase
                val format = formatPresenter.context.getString(formatPresenter.myPronounceHintRes)
                val parsedFormat = useCase.parseFormat(format)
                val fragment = questionView as QuestionCreateFragment
                for (part in parsedFormat) {
                    when (part) {
                        "%1\$s" -> fragment.presenter.setupLanguageSpinner()
                        "%2\$s" -> {
                        }
                        "%3\$s" -> {
                            // mediaView is lateinit and assigned only here. Its audio and video
                            // buttons get listener indexes 6 and 7 before the panel is added to
                            // the container.
                            val multiMediaView = LayoutInflater.from(fragment.activity)
                                .inflate(R.layout.question_multi_media_view, null)
                            fragment.mediaView = multiMediaView
                            (fragment.mediaView.findViewById<View>(R.id.audio_button) as ImageView)
                                .setOnClickListener(ComposerClickListener(fragment, 6))
                            (fragment.mediaView.findViewById<View>(R.id.video_button) as ImageView)
                                .setOnClickListener(ComposerClickListener(fragment, 7))
                            fragment.binding.questionContainer.addView(fragment.mediaView)
                        }
                        else -> fragment.addTextView(part)
                    }
                }
            }
            8 -> {
                val questionView = formatPresenter.view
                val useCase = formatPresenter.useCase
                val format = formatPresenter.context.getString(formatPresenter.youPronounceHintRes)
                val parsedFormat = useCase.parseFormat(format)
                val fragment = questionView as QuestionCreateFragment
                for (part in parsedFormat) {
                    when (part) {
                        "%1\$s" -> fragment.presenter.setupLanguageSpinner()
                        "%2\$s" -> {
                        }
                        "%3\$s" -> fragment.addEditText(LineType.ThreeLines, null)
                        else -> fragment.addTextView(part)
                    }
                }
            }
            9 -> {
                val questionView = formatPresenter.view
                val useCase = formatPresenter.useCase
                val format = formatPresenter.context.getString(formatPresenter.diaryHintRes)
                val parsedFormat = useCase.parseFormat(format)
                val fragment = questionView as QuestionCreateFragment
                for (part in parsedFormat) {
                    when (part) {
                        "%1\$s" -> fragment.presenter.setupLanguageSpinner()
                        "%2\$s" -> {
                        }
                        "%3\$s" -> fragment.addEditText(LineType.ThreeLines, null)
                        "%4\$s" -> {
                        }
                        else -> fragment.addTextView(part)
                    }
                }
            }
            else -> {
            }
        }

        binding.scrollView.isVerticalScrollBarEnabled = false
        binding.attachmentBar.recorderPanel.audioRecordingArea.visibility = View.GONE
        // In edit mode, for every type except COUNTRY, the stored past language id is applied,
        // with -1 meaning none stored. It is used only if its string form matches one of the
        // user's language ids and it also appears in the default languages. For example, a stored
        // 12 must match a user language id "12"; the button then shows that language's name.
        if (isEditMode()) {
            val editPresenter = presenter
            val languageInfos = getViewModel().defaultLanguages
            if (editPresenter.type != QuestionType.COUNTRY) {
                val pastLang = AppController.instance
                    .getSharedPreferences("PreferenceLanguageId", Context.MODE_PRIVATE)
                    .getInt("pastLanguageId", -1)
                if (pastLang != -1) {
                    val pastUserLangs = pastLang.toString()
                    if (editPresenter.userLanguages.any { it.id == pastUserLangs }) {
                        val pastTopicLang = languageInfos.firstOrNull { topic -> topic.idAsLong == pastLang.toLong() }
                        if (pastTopicLang != null) {
                            val languageId = pastTopicLang.idAsLong
                            val languageView = editPresenter.view as QuestionCreateFragment
                            val pastInfoLang =
                                languageView.getViewModel().findLanguage(languageId.toInt().toLong())
                            if (pastInfoLang != null) {
                                languageView.languageSelectButton.text = pastInfoLang.name
                            }
                        }
                    }
                }
            }
        }
        presenter.updateHelpButton()
        val pref = UserPref
        // This is the same 60000 or 10000 ms limit used in startRecording, passed here to the
        // record start button's click dispatcher.
        val maxDurationMillis = if (pref.eligiblePremiumFeatures()) 60000 else 10000

        binding.attachmentBar.recorderPanel.playButton.setOnClickListener(ComposerClickListener(this, 8))
        binding.attachmentBar.recorderPanel.setPremium(pref.eligiblePremiumFeatures())
        binding.attachmentBar.recorderPanel.closeButton.setOnClickListener(ComposerClickListener(this, 9))
        binding.attachmentBar.recorderPanel.doneButton.setOnClickListener(ComposerClickListener(this, 10))
        binding.attachmentBar.recorderPanel.recordingButton.setOnClickListener(ComposerClickListener(this, 11))
        binding.attachmentBar.recorderPanel.recordStartButton.setOnClickListener(
            app.feed2.ClickDispatcher(this, maxDurationMillis, 4)
        )

        if (questionType == QuestionType.MY_PRONOUNCE) {
            ViewUtils.visible(binding.supplementEditText)
            ViewUtils.visible(binding.supplementLabel)
        }

        // Both observers are bound to viewLifecycleOwner, so they stop receiving updates when the
        // view is destroyed.
        getViewModel().liveData.observe(viewLifecycleOwner, FunctionObserver(11, ComposerCallback(this, 1)))
        getViewModel().statusStore.observe(viewLifecycleOwner, FunctionObserver(11, ComposerCallback(this, 2)))
    }

    /**
     * Adds a deletable input row. "%5$s" places the row in the question container and "%4$s"
     * inserts the conjunction label into the row's own layout. Submit is forced off first and then
     * recomputed: the new field starts empty, so submit stays off unless the type is MY_PRONOUNCE
     * with a media path set.
     */
    fun addFieldsFromFormat(parsedFormat: ArrayList<String>) {

        val textField: LinearLayout

        setSubmitEnabled(false)
        val thisView = LayoutInflater.from(activity)
            .inflate(R.layout.question_compose_edittext_with_delete, null)
        val deleteText =
            thisView.findViewById<View>(R.id.deleteEditText) as View
        val textIdentifier = R.id.questionEditText
        val textViewRoot = thisView.findViewById<View>(textIdentifier)
        val textField1: EditText = textViewRoot as EditText

        val textContentRootLocation = thisView.findViewById<View>(R.id.deletableRoot)

        textField = textContentRootLocation as LinearLayout

        for (parsedPart in parsedFormat) {
            when (parsedPart) {
                "%5\$s" -> {
                    // Inserting at childCount minus one puts the row before the container's last
                    // child: with four children, it lands at index 3. With an empty container the
                    // index is -1, which ViewGroup.addView treats as appending.
                    binding.questionContainer.addView(thisView, binding.questionContainer.childCount - 1)
                }
                "%4\$s" -> {
                    val index = textField.top

                    val view = DataBindingUtil.inflate<QuestionComposeTextViewBinding>(
                        LayoutInflater.from(activity),
                        R.layout.question_compose_text_view,
                        null,
                        false
                    )

                    view
                        .baseTxt
                        .text = requireContext()
                        .getString(R.string.editingQuestion_template_difference_conjunction)

                    textField.addView(
                        view.root, index
                    )
                }
            }
        }
        applyHintToEditText(textField1)
        editTexts.add(textField1)
        // The delete handler receives both the row view and its field.
        deleteText.setOnClickListener(ClickHandler(this, thisView, textField1, 0))
        updateSubmitState()
    }

    /**
     * One-line or three-line layout is chosen by lineType, the row is appended to the container,
     * and maxLines is lifted to Int.MAX_VALUE. A non-null id replaces the view id, which changes
     * how applyHintToEditText classifies the field because it compares ids.
     */
    fun addEditText(lineType: LineType, id: Int?) {
        val fields = editTexts
        val layoutRes = when (lineType) {
            LineType.OneLine -> {
                R.layout.question_compose_edittext_one_line
            }
            LineType.ThreeLines -> {
                R.layout.question_compose_edittext_three_lines
            }
        }

        val rootView = LayoutInflater.from(activity)
            .inflate(layoutRes, null)
        binding.questionContainer.addView(rootView)
        val editTextView = rootView.findViewById<View>(R.id.questionEditText)
        val editText: EditText = editTextView as EditText
        editText.maxLines = Int.MAX_VALUE
        if (id != null) {
            editText.id = id
        }
        applyHintToEditText(editText)
        fields.add(editText)
        updateSubmitState()
    }

    /**
     * Empty pieces are skipped, so adjacent placeholders in a format add no blank label between
     * them.
     */
    fun addTextView(text: String) {
        if (text.isNotEmpty()) {
            val rootView = LayoutInflater.from(activity)
                .inflate(R.layout.question_compose_text_view, null)
            val textView =
                rootView.findViewById<View>(R.id.baseTxt)
            (textView as TextView).text = text
            binding.questionContainer.addView(rootView)
        }
    }

    /**
     * Body of the keyboard watcher thread, which runs until keyboardWatcher is cleared. On each
     * pass it compares the visible window frame with the screen height. While the keyboard looks
     * open it checks again at once; as soon as it looks closed, it posts one message with obj
     * false to keyboardHandler after 500 ms and stops.
     */
    override fun run() {
        while (keyboardWatcher != null) {
            val activityRoot: View = binding.root
            val contentContext = activityRoot.context
            var visible = false
            if (contentContext != null) {
                val rootView = activityRoot.rootView
                if (rootView != null) {
                    val r = Rect()
                    rootView.getWindowVisibleDisplayFrame(r)
                    val heightPixels = contentContext.resources.displayMetrics.heightPixels.toFloat()
                    // The keyboard counts as open when the gap exceeds 100 dp. At density 3.0 the
                    // threshold is 300 px, so a 2400 px screen whose frame ends at 1500 gives a
                    // gap of 900 and counts as open.
                    if (abs(r.bottom - heightPixels) > contentContext.resources.displayMetrics.density * 100.0f) visible = true
                }
            }

            if (visible) continue

            val handlerMsg = Message.obtain()
            handlerMsg.obj = false
            try {
                // setupKeyboardHandler assigns keyboardHandler before the watcher thread is
                // started. A NullPointerException is still logged and the loop ends either way.
                keyboardHandler!!.sendMessageDelayed(handlerMsg, 500)
            } catch (e: NullPointerException) {
                Timber.e(e)
            }

            // The loop ends after a single post, so each watcher thread sends at most one message.
            break
        }
    }

    /**
     * Disabling makes visible fields and the supplement field unfocusable, hides the keyboard
     * through setupKeyboardHandler and starts a new watcher thread. Enabling makes every field
     * focusable again and has visible ones request focus in turn. The last visible field to accept
     * focus keeps it, and the supplement field requests focus only when editTexts is empty.
     */
    fun setEditingEnabled(enabled: Boolean) {
        var field: View?
        if (!enabled)
        {
            val fieldsIterator = editTexts.iterator()
            while (fieldsIterator.hasNext()) {
                field = fieldsIterator.next() as View
                if (ViewUtils.isVisible(field)) {
                    field.isFocusable = false
                    field.isFocusableInTouchMode = false
                }
            }
            val textField = binding.supplementEditText
            textField.isFocusable = false
            textField.isFocusableInTouchMode = false
            setupKeyboardHandler()
            // The thread runs run() on this fragment, with keyboardWatcher as its loop condition.
            keyboardWatcher = Thread(this)
            if (keyboardWatcher != null) {
                keyboardWatcher!!.start()
            }
        }
        else
        {
            binding.attachmentBar.voiceBtn.isFocusable = false
            binding.attachmentBar.voiceBtn.isFocusableInTouchMode = false
            val fieldsIterator = editTexts.iterator()
            while (fieldsIterator.hasNext()) {
                field = fieldsIterator.next() as View
                field.isFocusable = true
                if (ViewUtils.isVisible(field)) {
                    field.isFocusableInTouchMode = true
                    if (field.requestFocus()) {
                        field.requestFocusFromTouch()
                    }
                }
            }
            binding.supplementEditText.isFocusable = true
            binding.supplementEditText.isFocusableInTouchMode = true
            val textField = binding.supplementEditText
            if (ViewUtils.isVisible(textField)) {
                // only grab focus if there is nothing else to focus on
                if (editTexts.isEmpty()) {
                    if (binding.supplementEditText.requestFocus()) {
                        binding.supplementEditText.requestFocusFromTouch()
                    }
                }
            }
        }
    }

    fun clearRecording() {
        // Only the video file is deleted from disk; the image and audio paths are just forgotten.
        // File.delete returns false, without throwing, when the file is missing.
        val videoPath = videoFilePath
        if (videoPath != null) {
            val videoFile = File(videoPath)
            videoFile.delete()
        }

        videoFilePath = null
        imageFilePath = null
        audioFilePath = null

        // For MY_PRONOUNCE, both media paths are now null, so submit is turned off and the media
        // panel is offered again.
        if (questionType === QuestionType.MY_PRONOUNCE) {
            setSubmitEnabled(false)
            showMediaLayout()
        }
    }

    /**
     * Returns null for empty text or text that is exactly one space. Any other content, including
     * several spaces, is returned unchanged.
     */
    fun getSupplementText(): String? {
        val supplementTextField = binding.supplementEditText
        return if (supplementTextField.text.isNotEmpty() && supplementTextField.text.toString() != "" && supplementTextField.text.toString() != " " && supplementTextField.text.toString().isNotEmpty() ) {
            supplementTextField.text.toString()
        } else {
            null
        }
    }

    companion object {
        private const val IMAGE_FILE_PATH = "image_file_path"
        private const val AUDIO_FILE_PATH = "audio_file_path"
        private const val VIDEO_FILE_PATH = "video_file_path"
        private const val PERMISSION_HELPER_FRAGMENT_TAG = "PermissionHelperFragment"
        private const val ATTACHMENT_REPLACE_CONFIRMATION_FRAGMENT_TAG = "AttachmentReplaceConfirmationDialog"
        /**
         * These request codes tell onActivityResult which action to resume after the replace
         * dialog: 130 for the camera, 140 for the image picker and 150 for recording. 99999 ends
         * an audio recording.
         */
        private const val ATTACHMENT_REPLACE_CONFIRMED_CAMERA = 130
        private const val ATTACHMENT_REPLACE_CONFIRMED_IMAGE = 140
        private const val ATTACHMENT_REPLACE_CONFIRMED_AUDIO = 150
        private const val AUDIO_RECORDING_REQUEST = 99999

        /**
         * While the recorder panel is visible, back first clicks the visible recording button, or
         * else clicks the close button if it is enabled; otherwise it does nothing. Outside edit
         * mode it sets a cancelled result and asks for exit confirmation. In edit mode it pops the
         * back stack when it has entries, or finishes the activity.
         */
        @JvmStatic
        fun handleBackPress(fragment: QuestionCreateFragment) {
            if (ViewUtils.isVisible(fragment.binding.attachmentBar.recorderPanel.root)) {
                if (ViewUtils.isVisible(fragment.binding.attachmentBar.recorderPanel.recordingButton)) {
                    fragment.binding.attachmentBar.recorderPanel.recordingButton.callOnClick()
                    return
                }
                if (fragment.binding.attachmentBar.recorderPanel.closeButton.isEnabled) {
                    fragment.binding.attachmentBar.recorderPanel.closeButton.callOnClick()
                    return
                }
            } else if (!fragment.isEditMode()) {
                val activity = fragment.activity
                if (activity != null) {
                    activity.setResult(Activity.RESULT_CANCELED)
                    AppUtils.showExitConfirmation(activity, ComposerThunk(fragment, 6))
                    return
                }
            } else {
                val fragmentManager = fragment.fragmentManager
                if (fragmentManager != null) {
                    if (fragmentManager.backStackEntryCount > 0) {
                        val backStackManager = fragment.fragmentManager
                        if (backStackManager != null) {
                            backStackManager.popBackStack()
                            return
                        }
                    } else {
                        fragment.activity?.finish()
                    }
                }
            }
        }
    }
}
