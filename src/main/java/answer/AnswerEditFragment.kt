/*
 * Runs the screen for editing an answer. It reads the question, the answer and an optional problem
 * from its arguments and builds an AnswerMediaHandler presenter that uses this fragment as its
 * view. It wires the footer thumbnails, attachment icons, text field and recording panel to
 * numbered ClickListener, ObserverCallback and CallbackDispatcher handlers. Granted permissions
 * open the camera, the gallery or the recording panel, and results come back through the two
 * launchers or through onActivityResult. updateUiState moves the controls between recorder modes:
 * INIT stores the attach button's enabled state in its tag and FINALIZE restores it. onCreate must
 * run before onViewCreated, because the view setup reads presenter and viewModel.
 */
package answer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.analytics.EventLogger
import app.audio.AudioRecorder
import app.audio.Ticker
import app.audio.UserGradeObserver
import androidx.databinding.DataBindingUtil
import app.binding.AnswerBaseBinding
import app.ui.widget.PlaybackControl
import com.bratetra.alrovio.ui.camera.CameraActivity
import textevents.TextChangeEventsObservable
import app.events2.CallbackDispatcher
import app.dialog.LoadingDialogFragment
import app.dialog.VideoDeleteDialogFragment
import common.AppContextHolder
import app.util.AbstractAppHelper
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import app.permission.PermissionCallback
import app.permission.PermissionRequestFragment
import app.permission.PermissionType
import javax.inject.Provider
import com.bratetra.alrovio.presentation.view.fragment.DeleteAttachmentConfirmationDialog
import app.usecase.ActivityTypeResolver
import viewmodel.ViewModelFactory
import executors.ViewUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.ProblemEntity
import com.bratetra.alrovio.util.stickers.GsonParcels
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.di.component.ApplicationComponent
import java.io.File
import answer.AnswerEditView
import answer.ClickListener
import answer.ActivityResultHandler
import answer.ObserverCallback
import answer.RecorderControlMode

/**
 * Implements AnswerEditView so the presenter can call back into it, and PermissionCallback so
 * permission outcomes arrive through onPermissionResult.
 */
class AnswerEditFragment() : Fragment(), AnswerEditView, PermissionCallback {
    /**
     * Dismissed in onDestroy with dismissAllowingStateLoss, which does not throw when the host
     * state has already been saved.
     */
    var dialog: LoadingDialogFragment? = null

    /**
     * A headless child fragment found or added in onCreate, so after recreation the same instance
     * is reused.
     */
    lateinit var permissionHelper: PermissionRequestFragment

    lateinit var binding: AnswerBaseBinding

    /**
     * Registered in a property initializer, during construction, because registerForActivityResult
     * must be called before the fragment is created; results go to ActivityResultHandler with
     * index 0.
     */
    private val cameraContentResolver =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))

    /**
     * Same registration rule as the camera launcher; results go to ActivityResultHandler with
     * index 1.
     */
    private val galleryContentResolver =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))

    /**
     * The factory lambda runs on first access, so reading viewModel before onCreate assigns
     * useCaseRunner throws UninitializedPropertyAccessException.
     */
    val viewModel: ApiViewModel by viewModels { useCaseRunner }

    /**
     * Resolved once on first read and cast to View; the cast throws if the provider returns
     * anything else.
     */
    val attachButton: View by lazy { LazyArgumentProvider(this, 1)() as View }
    /**
     * Throws if the fragment has no arguments bundle, but yields null when the bundle has no
     * question.
     */
    val question: QuestionEntity? by lazy { arguments!!.getParcelable<QuestionEntity>(EXTRA_QUESTION) }
    /**
     * Both assertions throw on first access when the arguments or the answer are missing, and that
     * first access happens in onCreate.
     */
    val answer: AnswerEntity by lazy { arguments!!.getParcelable<AnswerEntity>(EXTRA_ANSWER)!! }
    /** The course problem whose answer (or homework) is edited, as AnswerEditActivity.createIntent passes it; null for a question's answer. */
    val problem: ProblemEntity? by lazy { GsonParcels.unwrapOrNull(arguments?.getString("problem"), ProblemEntity::class.java) }

    /**
     * Assigned in onCreate; viewModel's factory depends on it.
     */
    lateinit var useCaseRunner: ViewModelFactory
    lateinit var presenter: AnswerMediaHandler
    /**
     * Created on first access and released by resetRecording.
     */
    val voiceRecorder: AudioRecorder by lazy { AudioRecorder() }

    init {
        // Reads the user preference at construction and discards the value.
        UserPref.user
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtains the application component to build the ApiViewModel's OkHttp client.
        val component: ApplicationComponent = injection.ComponentHolder.applicationComponent()
        useCaseRunner = ViewModelFactory(Provider { ApiViewModel(component.provideOkHttpClient()) })

        // Reading question and answer here forces the lazy argument lookups, so bad arguments fail
        // in onCreate rather than later.
        presenter = AnswerMediaHandler(question, answer)
        val useCase = ActivityTypeResolver(22)
        // view and useCase must be set before onViewCreated, which casts view back to this
        // fragment and assigns useCase.user.
        presenter.view = this
        presenter.useCase = useCase

        val permissionHelperTag = "PermissionHelperFragment"
        val fragmentManager = childFragmentManager
        // Looks up the helper by tag so that a restored fragment manager does not end up with a
        // second copy.
        var perf = fragmentManager.findFragmentByTag(permissionHelperTag) as? PermissionRequestFragment
        if (perf == null) {
            perf = PermissionRequestFragment()
            val transaction = fragmentManager.beginTransaction()
            transaction.add(perf, permissionHelperTag)
            // commitNow attaches the helper synchronously, so it is in place by the time
            // permissionHelper is assigned.
            transaction.commitNow()
        }
        permissionHelper = perf
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_answer_edit, group, false)
        return binding.root
    }

    /**
     * Runs after the view is destroyed, so binding still refers to the last inflated layout.
     */
    override fun onDestroy() {
        binding.footer.audioThumbnail.unbind()
        // Releases the recorder and cancels the timer; its hideRecordingPanel step also runs
        // FINALIZE, which only restores the attach button if INIT stashed a value.
        resetRecording()
        presenter.onDestroy()
        dialog?.dismissAllowingStateLoss()
        activity?.let {
            // Clears any keep-screen-on flag left on the activity's window by a recording.
            AppContextHolder.setKeepScreenOn(
                it,
                false
            )
        }
        super.onDestroy()
    }

    override fun onPause() {
        with(binding.rightPanel) {
            // Only when the recording panel and its stop control are both visible does it simulate
            // a tap, so an active recording is handled the same way as a user tap before the
            // fragment pauses.
            if (ViewUtils.isVisible(root) && ViewUtils.isVisible(recordingButton)) {
                recordingButton.callOnClick()
            }
        }
        super.onPause()
    }

    /**
     * Receives results from dialogs that target this fragment, for example code 20 from the audio
     * delete dialog and the code passed to showAttachmentReplaceDialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the request codes handled by the presenter are forwarded
        if (requestCode != 10 && requestCode != 20 && requestCode != 30 && requestCode != 130 &&
            requestCode != 140 && requestCode != 150 && requestCode != 99999
        ) {
            // Unlisted codes end here and reach neither the presenter nor super.
            return
        }
        presenter.onActivityResult(requireContext(), requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A change of the user's grade closes an open recorder, as in the question editor.
        viewLifecycleOwner.lifecycle.addObserver(UserGradeObserver {
            if (ViewUtils.isVisible(binding.rightPanel.root)) binding.rightPanel.closeButton.callOnClick()
        })

        val handler = presenter
        // The cast succeeds only because onCreate set presenter.view to this fragment; any other
        // view type would throw ClassCastException.
        val fragment = handler.view as AnswerEditFragment
        // footer is view_media_thumbnail_container under its base's names (MediaAttachmentBinding):
        // thumbnailImage = delete_image, avatarImage = delete_video, iconImage = image_thumbnail,
        // container = image_thumbnail_container, badgeImage = video_thumbnail, overlayContainer =
        // video_thumbnail_container; leftPanel is answer_edit_attachment (AnswerSendBinding):
        // firstIcon = cameraBtn, secondIcon = albumBtn, thirdIcon = voiceBtn, actionButton =
        // answerSendButton.
        fragment.binding.footer.thumbnailImage.setOnClickListener(ClickListener(fragment, 0))
        fragment.binding.footer.audioThumbnail.bind(fragment.viewModel.recordingPlayback, object : PlaybackControl {
            // As in the question editor: play asks to delete the audio (result code 20), stop plays
            // it (the new recording, else the answer's own audio) and onPause pauses it.
            override fun play() {
                val dialog = DeleteAttachmentConfirmationDialog()
                dialog.setTargetFragment(fragment, 20)
                dialog.show(fragment.requireActivity().supportFragmentManager, "DeleteAttachmentConfirmationDialog")
            }

            override fun stop() {
                // Prefers the newly recorded path; for example, an empty audioPath falls back to
                // the answer's audioUrl.
                val uri = handler.audioPath.ifEmpty { fragment.answer.audioUrl }
                // Nothing plays when both sources are null or empty.
                if (!uri.isNullOrEmpty()) fragment.viewModel.play(-20, uri)
            }

            override fun onPause() = fragment.viewModel.pauseCurrent()
        })
        fragment.binding.footer.avatarImage.setOnClickListener(ClickListener(fragment, 1))
        fragment.binding.leftPanel.firstIcon.setOnClickListener(ClickListener(fragment, 2))
        fragment.binding.leftPanel.secondIcon.setOnClickListener(ClickListener(fragment, 3))
        fragment.binding.leftPanel.thirdIcon.setOnClickListener(ClickListener(fragment, 4))
        // Shows the 10-second limit, which matches the 10000 ms duration used when premium is not
        // allowed.
        fragment.binding.rightPanel.maxSec.text = "0:10"
        fragment.attachButton.setOnClickListener(ClickListener(fragment, 5))
        // The send button is always hidden on this screen.
        ViewUtils.gone(fragment.binding.leftPanel.actionButton)
        // A course problem's answer takes no camera or album, and a recording only with the audio
        // edit flag AnswerEditActivity.createIntent passes.
        if (problem?.homework != null) {
            ViewUtils.gone(fragment.binding.leftPanel.firstIcon)
            ViewUtils.gone(fragment.binding.leftPanel.secondIcon)
            // getBoolean defaults to false, and a null arguments bundle also fails the check, so
            // the voice icon stays only when the flag is explicitly true.
            if (arguments?.getBoolean("problem_answer_audio_edit") != true) ViewUtils.gone(fragment.binding.leftPanel.thirdIcon)
        }

        val content = fragment.answer.content
        // A null answer text shows as an empty field.
        fragment.binding.answerEditText.setText(content ?: "")
        fragment.binding.answerEditText.setOnClickListener(ClickListener(fragment, 6))

        val imageUrl = fragment.answer.imageUrl
        if (imageUrl != null) {
            // Passing a null photo makes showImageThumbnail load from the URL.
            fragment.showImageThumbnail(null, imageUrl)
        }
        if (fragment.answer.audioId != null) {
            fragment.showAudioThumbnail()
        }
        val videoThumb = fragment.answer.videoThumb
        // Runs last, and each thumbnail branch hides the other footer areas, so an answer that has
        // both an image and a video thumbnail ends up showing only the video.
        if (videoThumb != null) {
            ViewUtils.show(fragment.binding.footer.overlayContainer)
            ViewUtils.gone(fragment.binding.footer.container)
            ViewUtils.gone(fragment.binding.footer.audioThumbnail)
            // Same visibility as showVideoThumbnail, but the thumbnail is loaded from a string
            // instead of a File.
            Picasso.get().load(videoThumb).into(fragment.binding.footer.badgeImage, null)
        }

        // The post button is enabled once the text differs from the answer's.
        TextChangeEventsObservable(fragment.binding.answerEditText)
            .map { it.text.toString() != handler.pendingPath }
            .subscribe(CallbackDispatcher(fragment, 17))

        handler.useCase.user = UserPref.user
        // Sets the baseline text that the change stream above compares against; it is an empty
        // string when the answer has no text.
        handler.pendingPath = handler.answer.content ?: ""

        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        viewModel.loading.observe(viewLifecycleOwner, ObserverCallback(this, 0))
        viewModel.error.observe(viewLifecycleOwner, ObserverCallback(this, 1))
    }

    override fun onPermissionResult(type: PermissionType, granted: Boolean) {
        // A denied permission is ignored without any message.
        if (!granted) return

        when (type) {
            PermissionType.TakeVideo -> {
                val context = requireContext()
                val intent = Intent(context, CameraActivity::class.java)
                cameraContentResolver.launch(intent, null)
            }
            PermissionType.PickPhoto -> {
                // GET_CONTENT restricted to the image MIME family.
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.setType("image/*")
                galleryContentResolver.launch(intent, null)
            }
            PermissionType.RecordAudio -> {
                // The limit is 60000 ms for premium users and 10000 ms otherwise.
                val duration = if (isPremiumAllowed()) 60000 else 10000
                binding.rightPanel.premiumLink.setOnClickListener(ClickListener(this, 7))
                binding.rightPanel.setCanTakeLongRecording(isPremiumAllowed())
                // INIT runs before the panel is shown, so every input is disabled and the attach
                // state is stored before any recording begins.
                updateUiState(RecorderControlMode.INIT)
                with(binding.rightPanel) {
                    ViewUtils.show(root)
                    currentSec.progressMillis = 0
                    ViewUtils.enable(closeButton)
                    // The done button starts disabled, so the panel cannot be finished before a
                    // recording exists.
                    ViewUtils.disable(doneButton)
                    audioRecordingNote.setText(R.string.audio_recorder_note_record)
                }
                val timer = viewModel.repository
                val limit = duration.toLong()
                // Ticks every 100 ms until the recording limit is reached
                if (timer.timer == null) {
                    timer.timer = Ticker(limit, 100L, timer, timer.scope)
                }
                binding.rightPanel.recordButton.setOnClickListener(ClickListener(this, 8))
                binding.rightPanel.recordingButton.setOnClickListener(ClickListener(this, 9))
                binding.rightPanel.closeButton.setOnClickListener(ClickListener(this, 10))
                binding.rightPanel.doneButton.setOnClickListener(ClickListener(this, 11))
                EventLogger.logClickEvent("show_landing_page_from_recording")
            }
            else -> Unit
        }
    }

    fun showAttachmentReplaceDialog(requestCode: Int) {
        val confirmDialog = VideoDeleteDialogFragment()
        // The dialog's result returns through onActivityResult with this requestCode, and it is
        // forwarded only if the code is in the accepted list.
        confirmDialog.setTargetFragment(this, requestCode)
        confirmDialog.show(requireActivity().supportFragmentManager, "AttachmentReplaceConfirmationDialog")
    }

    /**
     * Each of the three show methods makes one footer area visible and hides the other two, which
     * keeps hasAttachment true for a single attachment kind.
     */
    fun showAudioThumbnail() {
        ViewUtils.show(binding.footer.audioThumbnail)
        ViewUtils.gone(binding.footer.overlayContainer)
        ViewUtils.gone(binding.footer.container)
    }

    fun showVideoThumbnail(thumbnail: File) {
        ViewUtils.show(binding.footer.overlayContainer)
        ViewUtils.gone(binding.footer.container)
        ViewUtils.gone(binding.footer.audioThumbnail)
        Picasso.get().load(thumbnail).into(binding.footer.badgeImage, null)
    }

    fun showImageThumbnail(photo: File?, imageUrl: String) {
        ViewUtils.gone(binding.footer.audioThumbnail)
        ViewUtils.gone(binding.footer.overlayContainer)
        ViewUtils.show(binding.footer.container)
        // A local file takes precedence over the URL.
        if (photo != null) {
            Picasso.get().load(photo).apply {
                // NO_STORE keeps Picasso from caching the result in memory or on disk, so a later
                // load of the same file or URL fetches it again.
                memoryPolicy(MemoryPolicy.NO_STORE)
                networkPolicy(NetworkPolicy.NO_STORE)
                into(binding.footer.iconImage, null)
            }
        } else {
            Picasso.get().load(imageUrl).apply {
                memoryPolicy(MemoryPolicy.NO_STORE)
                networkPolicy(NetworkPolicy.NO_STORE)
                into(binding.footer.iconImage, null)
            }
        }
    }

    fun setAnswerEditEnabled(enabled: Boolean) {
        // Removing focusability and hiding the keyboard stops typing while a recording is in
        // progress.
        if (!enabled) {
            binding.answerEditText.apply {
                isFocusable = false
                isFocusableInTouchMode = false
            }

            AbstractAppHelper.hideSoftKeyboard(requireContext(), binding.answerEditText.windowToken)
        } else {
            val editText: View = binding.answerEditText
            editText.isFocusable = true
            // Touch focus comes back only when the field is visible.
            if (ViewUtils.isVisible(editText)) {
                editText.isFocusableInTouchMode = true
            }
        }
    }

    fun updateUiState(state: RecorderControlMode) {
        // Invalidates the options menu first so that it is rebuilt for the new state.
        activity?.invalidateOptionsMenu()

        when (state) {
            // Leaves camera and album usable but not voice, pauses playback and hides the audio
            // thumbnail.
            RecorderControlMode.BEGINNING -> {
                setAnswerEditEnabled(false)
                ViewUtils.enable(binding.leftPanel.firstIcon)
                ViewUtils.enable(binding.leftPanel.secondIcon)
                ViewUtils.disable(binding.leftPanel.thirdIcon)
                viewModel.pauseCurrent()

                with(binding.footer.audioThumbnail) {
                    clearAnimation()
                    ViewUtils.gone(this)
                }
            }
            RecorderControlMode.INIT -> {
                setAnswerEditEnabled(false)
                ViewUtils.disable(binding.answerEditText)
                ViewUtils.disable(binding.leftPanel.firstIcon)
                ViewUtils.disable(binding.leftPanel.secondIcon)
                ViewUtils.disable(binding.leftPanel.thirdIcon)
                ViewUtils.disable(binding.footer.thumbnailImage)
                // Pairs with FINALIZE: a second INIT before it would store the already-false
                // state.
                attachButton.tag = attachButton.isEnabled
                attachButton.isEnabled = false
            }
            RecorderControlMode.FINALIZE -> {
                ViewUtils.enable(binding.leftPanel.firstIcon)
                ViewUtils.enable(binding.leftPanel.secondIcon)
                ViewUtils.enable(binding.leftPanel.thirdIcon)
                ViewUtils.enable(binding.footer.thumbnailImage)
                ViewUtils.enable(binding.answerEditText)
                setAnswerEditEnabled(true)
                val tag = attachButton.getTag()
                // A null tag means there was no INIT before, for example when onDestroy resets, so
                // the button's state is left as it is.
                if (tag != null) {
                    attachButton.isEnabled = tag as Boolean
                }
                // Clearing the tag stops a repeated FINALIZE from applying the old value again.
                attachButton.setTag(null)
            }
            else -> Unit
        }
    }

    fun isPremiumAllowed(): Boolean {
        // For a problem's answer, question is null, so only the user's own eligibility counts.
        return UserPref.eligiblePremiumFeatures() || question?.user?.premium == true
    }

    fun hasAttachment(): Boolean {
        // Derived from footer visibility instead of stored state, so it reflects whatever the show
        // methods last displayed.
        return ViewUtils.isVisible(binding.footer.container) ||
            ViewUtils.isVisible(binding.footer.overlayContainer) ||
            ViewUtils.isVisible(binding.footer.audioThumbnail)
    }

    fun resetRecording() {
        // The recorder is released and the timer cancelled before the panel hides and FINALIZE
        // re-enables the inputs.
        voiceRecorder.releaseRecorder()
        viewModel.repository.cancelTimer()
        hideRecordingPanel()
    }

    fun hideRecordingPanel() {
        ViewUtils.gone(binding.rightPanel.root)
        updateUiState(RecorderControlMode.FINALIZE)
    }

    companion object {
        /**
         * JvmField exposes TAG as a plain static field to Java callers.
         */
        @JvmField
        val TAG: String = AnswerEditFragment::class.java.simpleName

        // The argument keys AnswerEditActivity puts the question and the answer under.
        const val EXTRA_QUESTION = "question"
        const val EXTRA_ANSWER = "answer"
    }
}
