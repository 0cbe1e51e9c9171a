/*
 * Runs the answer screen for a problem that has no answer yet, where the user can type a text
 * answer, record a voice answer, or both, and then submit it through the presenter. onCreate
 * injects the view model factory and builds the permission helper, and onViewCreated unwraps the
 * problem, attaches the presenter and wires the back key and the recording observers. The record
 * button first asks for the audio permission and then toggles the recorder panel; a background
 * thread waits for the soft keyboard to close before the panel is shown. Recorded segments live in
 * presenter.ioUtil, and the recordingStopEvent observer merges and saves them. The submit button
 * is enabled only while the text field or the saved audio path is non-empty.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.Constants
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProblemEntity
import com.bratetra.alrovio.databinding.FragmentProblemDetailUnansweredBinding
import com.bratetra.alrovio.di.viewmodel.ViewModelFactory
import com.bratetra.alrovio.presentation.view.fragment.AttachmentReplaceConfirmationDialog
import com.bratetra.alrovio.presentation.view.fragment.DeleteAttachmentConfirmationDialog
import com.bratetra.alrovio.ui.common.dialog.DeleteHomeworkAudioConfirmDialog
import com.bratetra.alrovio.ui.common.util.permission.PermissionHelper
import com.bratetra.alrovio.ui.common.util.permission.PermissionHelperFactory
import com.bratetra.alrovio.ui.common.util.permission.PermissionType
import com.bratetra.alrovio.ui.imagedetail.ImageDetailActivity
import com.bratetra.alrovio.util.EditTextStateGetter
import com.bratetra.alrovio.util.HelpShiftUtil
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.util.event.SuccessToPostProblemEvent
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.invisible
import com.bratetra.alrovio.util.extension.isVisible
import com.bratetra.alrovio.kotlin.showAllowingStateLoss
import com.bratetra.alrovio.util.extension.onNext
import com.bratetra.alrovio.util.extension.safeRegister
import com.bratetra.alrovio.util.extension.setKeepScreenOn
import com.bratetra.alrovio.util.extension.toast
import com.bratetra.alrovio.util.extension.toDisable
import com.bratetra.alrovio.util.extension.toEnable
import com.bratetra.alrovio.util.extension.visible
import com.bratetra.alrovio.util.stickers.GsonParcels
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.subjects.BehaviorSubject
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.map
import app.audio.PlayerState
import app.audio.PlayingState
import app.ui.widget.BooleanCallback
import app.ui.widget.PlaybackControl
import com.jakewharton.rxbinding.widget.RxTextView
import timber.log.Timber

/**
 * Implements Runnable so that it can be the body of viewThread, which polls keyboard visibility
 * off the main thread.
 */
class ProblemDetailUnansweredFragment : Fragment(), ProblemDetailUnansweredView, PermissionHelper.Callback, Runnable,
    ProblemDetailHomeworkView.ProblemDetailHomeworkViewListener {

    companion object {
        val TAG: String = ProblemDetailUnansweredFragment::class.java.simpleName
        private const val KEY_PROBLEM: String = "problem_key"
        private const val MAX_RECORD_COUNT = 60

        /**
         * Serializes the problem to a string with GsonParcels; onViewCreated reverses this with
         * the same key and class.
         */
        @JvmStatic fun newInstance(problem: ProblemEntity): ProblemDetailUnansweredFragment {
            return ProblemDetailUnansweredFragment().apply {
                arguments = Bundle().apply { putString(KEY_PROBLEM, GsonParcels.wrap(problem)) }
            }
        }
    }

    private lateinit var binding: FragmentProblemDetailUnansweredBinding

    private lateinit var problem: ProblemEntity
    private lateinit var presenter: ProblemDetailUnansweredPresenter
    private lateinit var permissionHelper: PermissionHelper

    /**
     * Seeded with false and set to true on every text change after the first emission of the edit
     * text.
     */
    private val editedObserver: BehaviorSubject<Boolean> = BehaviorSubject.create(false)
    /**
     * Acts both as the polling thread and as its loop flag: run keeps looping only while this is
     * non-null, and onStop and the handler clear it.
     */
    private var viewThread: Thread? = null
    /**
     * Created in hideKeyboard on the calling thread's looper and used by run to post the
     * keyboard-hidden message.
     */
    private var viewHandler: Handler? = null

    /**
     * Lazy because context is only available once the fragment is attached, and the animations are
     * first used after the view exists.
     */
    private val inAnimation: Animation by lazy { AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom) }
    private val outAnimation: Animation by lazy { AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom) }

    @Inject lateinit var viewModelFactory: ViewModelFactory<ProblemDetailUnansweredViewModel>
    /**
     * The factory is only filled in by the Dagger injection in onCreate, so the view model must
     * not be touched before that.
     */
    internal val viewModel: ProblemDetailUnansweredViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerProblemDetailUnansweredComponent.builder()
            .applicationComponent(AppController.getInstance().applicationComponent)
            .build()
            .inject(this)
        permissionHelper = PermissionHelperFactory.create(childFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_problem_detail_unanswered, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws when the fragment was not built with its argument bundle, as
        // newInstance does.
        problem = GsonParcels.unwrap(requireArguments().getString(KEY_PROBLEM) ?: "", ProblemEntity::class.java)

        // The shared recorder include shows its panel by default; this screen opens it only on the record button.
        binding.voiceRecorderContainer.audioRecordingArea.gone()

        // A new presenter is created each time the view is created and is attached before any
        // listener can call into it.
        presenter = ProblemDetailUnansweredPresenterImpl()
        presenter.attachView(this)

        // Lets the root view take focus so that its key listener receives the back key.
        view.isFocusableInTouchMode = true
        // Back is only intercepted on key-up while the recorder panel is shown: with the recording
        // button visible it stops recording, otherwise it closes the panel if close is enabled;
        // the event is consumed either way, so the activity does not go back. With the panel
        // hidden it returns false and normal back handling runs.
        view.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && binding.voiceRecorderContainer
                    .audioRecordingArea.isVisible()) {
                if (binding.voiceRecorderContainer.recordingButton.isVisible()) {
                    binding.voiceRecorderContainer.recordingButton.callOnClick()
                } else if (binding.voiceRecorderContainer.closeButton.isEnabled) {
                    binding.voiceRecorderContainer.closeButton.callOnClick()
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        binding.layoutMailToSupport.inquiry.setOnClickListener {
            HelpShiftUtil.showHelpShift(
                activity, presenter.getUser(), "TrekProblemDetail")
        }


        // The same millisecond count drives both the text counter and the progress bar.
        viewModel.recordingProgress.observe(viewLifecycleOwner) { millis ->
            binding.voiceRecorderContainer.currentSec.progressMillis = millis.toInt()
            binding.voiceRecorderContainer.recordingProgress.progress = millis.toInt()
        }

        // A false result means the current segment is still open, so it is stopped and appended
        // first if its size is valid. Then any collected segments are merged; on success with a
        // valid size the audio is saved, the thumbnail shown and the recorder hidden, and a failed
        // merge shows a toast. With zero segments nothing happens beyond clearing keep-screen-on.
        viewModel.recordingStopEvent.observe(viewLifecycleOwner) { result ->
            activity?.setKeepScreenOn(false)

            if (!result) {
                presenter.ioUtil.stopRecording(binding.voiceRecorderContainer.recordButton, binding.voiceRecorderContainer.recordingButton)
                if (presenter.ioUtil.isValidFileSize) {
                    presenter.ioUtil.addRecordingFiles()
                }
            }

            if (presenter.ioUtil.sizeOfRecordingFiles() > 0) {
                if (presenter.ioUtil.margeRecordFiles()) {
                    Timber.d("file: ${presenter.ioUtil.recordingFilePath}")
                    if (presenter.ioUtil.isValidFileSize) {
                        presenter.saveAudio(presenter.ioUtil.recordingFilePath)
                        showAudioThumbnail(presenter.ioUtil.recordingFilePath)
                        hideRecorder()
                    }
                } else {
                    toast(R.string.error_common_message)
                }
            }
        }
    }

    override fun onPause() {
        // Registration is paired with onResume, so events are only delivered while the fragment is
        // resumed.
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().safeRegister(this)

        binding.layoutMailToSupport.invalidateAll()
    }

    /**
     * The isRegistered check avoids unregistering twice, since onPause normally unregisters first.
     */
    override fun onDestroy() {
        Timber.d("onDestroy()")

        binding.audioThumbnailView.unbind()

        presenter.detachView()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        activity?.setKeepScreenOn(false)
        super.onDestroy()
    }

    /**
     * Wires the screen's listeners once the presenter asks for it through the view interface.
     */
    override fun init() {
        binding.viewProblemDetailHomework.attachView(problem, this)

        setUpHomeworkEditText(binding.homeworkEditText)

        // Only requests the permission; the recorder is opened from onPermissionRequestResult once
        // it is granted.
        binding.homeworkRecordButton.setOnClickListener { permissionHelper.checkPermissions(PermissionType.RecordAudio) }

        // The thumbnail counts as playing only when the controller's current index is -20 and its
        // state is PLAY or a PlayingState; any other index reads as not playing.
        binding.audioThumbnailView.bind(viewModel.audioController.status.map { (index, state) -> index == -20 && (state == PlayerState.PLAY || state is PlayingState) },
            object : PlaybackControl {
            override fun stop() {
                viewModel.play(-20, Constants.AUDIO_FILE_ABSOLUTE_PATH)
            }

            override fun onPause() {
                viewModel.pauseCurrent()
            }

            override fun play() {
                showDeleteAudioConfirmationDialog()
            }
        })

        // The player for the problem's own audio is set up only when its URL is non-blank, and its
        // callback toggles between pausing and playing index -10.
        problem.audioUrl?.takeIf { it.isNotBlank() }?.let { audioUrl ->
            binding.viewProblemDetailHomework.setupAudioPlayer(-10, viewModel.audioController.status, BooleanCallback { isPlaying ->
                if (isPlaying) viewModel.pauseCurrent() else viewModel.play(-10, audioUrl)
            })
        }

        // The button is disabled before posting so that a second tap cannot post twice;
        // problem.id!! throws if the problem has no id.
        binding.homeworkSubmitButton.setOnClickListener {
            setPostButtonEnable(false)
            presenter.postProblem(requireContext(), problem.id!!)
        }
    }

    /**
     * Results that arrive while the fragment is not visible are dropped rather than passed to the
     * presenter.
     */
    override fun handleOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (isVisible()) {
            presenter.handleOnActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Only a granted RecordAudio permission does anything; a denial or any other type is ignored.
     */
    override fun onPermissionRequestResult(type: PermissionType, grant: Boolean) {
        if (grant) {
            when (type) {
                PermissionType.RecordAudio -> launchVoiceRecorder()
                else -> Unit
            }
        }
    }

    override fun showDeleteHomeworkAudioDialog() {
        DeleteHomeworkAudioConfirmDialog.newInstance(this).showAllowingStateLoss(
            requireFragmentManager(),
            "DeleteHomeworkAudioConfirmDialog")
    }

    override fun hideRecorder() {
        Timber.d("hideRecorder()")

        hideAudioRecordingArea()
    }

    /**
     * Deletes the recorded segments and cancels the time keeper before hiding, so a later
     * recording starts with no leftovers.
     */
    override fun cancelRecorder() {
        presenter.ioUtil.deleteRecordingFiles()

        viewModel.recordingTimeKeeper.onRecordingCancel()

        hideRecorder()
    }

    /**
     * The polling thread starts before hideKeyboard creates viewHandler; the panel is also shown
     * right away, and the guard in showAudioRecordingArea makes the later handler call a no-op.
     */
    override fun showRecorder() {
        Timber.d("showRecorder()")

        viewThread = Thread(this)
        viewThread!!.start()

        hideKeyboard()

        showAudioRecordingArea()
    }

    override fun setPostButtonEnable(enable: Boolean) {
        binding.homeworkSubmitButton.isEnabled = enable
    }

    override fun setUpRecorder() {
        binding.homeworkRecordButton.setOnFocusChangeListener { _, hasFocus ->
            presenter.setRecorderShown(hasFocus, binding.audioThumbnailView)
        }
        binding.voiceRecorderContainer.recordButton.setOnClickListener {
            // Done and close are disabled while recording so that a session cannot be saved or
            // discarded mid-segment; stopRecording enables them again only after a valid segment.
            binding.voiceRecorderContainer.doneButton.isEnabled = false
            binding.voiceRecorderContainer.closeButton.isEnabled = false
            startRecording()
        }
        binding.voiceRecorderContainer.recordingButton.setOnClickListener {
            stopRecording()
            viewModel.recordingTimeKeeper.onRecordingCancel()
        }
        // With at least one recorded segment the user must confirm the deletion; with none the
        // recorder is cancelled at once.
        binding.voiceRecorderContainer.closeButton.setOnClickListener {
            if (presenter.ioUtil.sizeOfRecordingFiles() > 0) {
                DeleteHomeworkAudioConfirmDialog.newInstance(this).showAllowingStateLoss(
                    requireFragmentManager(),
                    "DeleteHomeworkAudioConfirmDialog")
            } else {
                cancelRecorder()
            }
        }
        // Only cancels the time keeper; the files are merged and saved only in the
        // recordingStopEvent observer.
        binding.voiceRecorderContainer.doneButton.setOnClickListener {
            viewModel.recordingTimeKeeper.onRecordingCancel()
        }
    }

    override val homeworkEditText: String get() = binding.homeworkEditText.text.toString()

    override fun toast(id: Int) {
        requireContext().toast(id)
    }

    /**
     * Busy-waits while the keyboard is showing, then posts a message with obj false 500 ms later
     * and exits. The loop also ends when viewThread is set to null, for example from onStop.
     */
    override fun run() {
        // Wait until the soft keyboard is hidden, then notify the handler
        while (viewThread != null) {
            if (EditTextStateGetter.isKeyboardShowing(binding.root)) {
                continue
            }
            val msg = Message.obtain()
            msg.obj = false
            try {
                viewHandler?.sendMessageDelayed(msg, 500)
            } catch (e: Exception) {
                Timber.e(e)
            }
            break
        }
    }

    private fun setUpHomeworkEditText(editText: EditText) {
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideRecorder()
            }
        }
        // skip(1) drops the event that is emitted on subscribe, so only real edits count. Submit
        // is enabled when either the text or the audio path is non-empty: empty text with no audio
        // disables it, and typing "a" enables it.
        RxTextView.textChangeEvents(editText)
            .skip(1)
            .map { it.text().toString() }
            .doOnNext { editedObserver.onNext(true) }
            .onNext { text ->
                Timber.d("EditText = $text")
                if (TextUtils.isEmpty(presenter.audioFilePath) && TextUtils.isEmpty(text)) {
                    setPostButtonEnable(false)
                } else {
                    setPostButtonEnable(true)
                }
            }
            .onError {
                Timber.e(it)
            }
            .onCompleted {
            }
            .subscribe()
    }

    /**
     * Moves focus to the root layout so the edit text loses focus, and builds the handler that
     * reacts to the polling thread.
     */
    private fun hideKeyboard() {
        Timber.d("hideKeyboard()")
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.homeworkEditText.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS)
        binding.homeworkRootLayout.isFocusableInTouchMode = true
        binding.homeworkRootLayout.requestFocus()
        // A false payload means the keyboard is hidden: the panel is shown and viewThread is
        // cleared, which also ends the polling loop.
        viewHandler = Handler { msg ->
            val isVisible = msg.obj as Boolean
            if (!isVisible) {
                // Keyboard is not visible
                showAudioRecordingArea()
                viewThread = null
                return@Handler false
            }
            return@Handler false
        }
    }

    /**
     * Acts as a toggle: a second tap on the record button closes the panel.
     */
    private fun launchVoiceRecorder() {
        if (binding.voiceRecorderContainer.audioRecordingArea.isVisible()) {
            // The recorder is being displayed
            hideRecorder()
        } else {
            showRecorder()
        }
    }

    /**
     * The visibility guard makes repeated calls harmless. The scroll is posted so that it runs
     * after layout, and text editing is disabled while the panel is open.
     */
    override fun showAudioRecordingArea() {
        if (!binding.voiceRecorderContainer.audioRecordingArea.isVisible()) {
            Timber.d("showAudioRecordingArea()")

            resetRecorder()
            binding.scrollView.post { binding.scrollView.scrollTo(0, binding.scrollView.bottom) }
            binding.voiceRecorderContainer.audioRecordingArea.startAnimation(inAnimation)
            binding.audioThumbnailView.gone()
            binding.voiceRecorderContainer.audioRecordingArea.visible()
            binding.homeworkEditText.toDisable()
            binding.voiceRecorderContainer.audioRecordingNote.setText(R.string.audio_recorder_note_record)
            binding.voiceRecorderContainer.recordButton.visible()
            binding.voiceRecorderContainer.recordingButton.invisible()
        }
    }

    /**
     * The reverse of showAudioRecordingArea, guarded the same way; it re-enables the text field
     * and resets the buttons to the not-recording state.
     */
    override fun hideAudioRecordingArea() {
        if (binding.voiceRecorderContainer.audioRecordingArea.isVisible()) {
            Timber.d("hideAudioRecordingArea()")

            binding.voiceRecorderContainer.audioRecordingArea.startAnimation(outAnimation)
            binding.audioThumbnailView.gone()
            binding.voiceRecorderContainer.audioRecordingArea.gone()
            binding.homeworkEditText.toEnable()
            binding.voiceRecorderContainer.audioRecordingNote.setText(R.string.audio_recorder_note_record)
            binding.voiceRecorderContainer.recordButton.visible()
            binding.voiceRecorderContainer.recordingButton.invisible()
        }
    }

    private fun startRecording() {
        // The limit is MAX_RECORD_COUNT * 1000 = 60000, the same figure given to initCountUpTimer.
        presenter.ioUtil.startRecording(binding.voiceRecorderContainer.recordButton,
            binding.voiceRecorderContainer.recordingButton,
            PreferencesManager.recordVoiceWithDefaultSettings(), MAX_RECORD_COUNT * 1000)
        binding.voiceRecorderContainer.doneButton.toDisable()
        binding.voiceRecorderContainer.closeButton.toDisable()
        binding.voiceRecorderContainer.audioRecordingNote.setText(R.string.audio_recorder_note_pause)

        viewModel.recordingTimeKeeper.onRecordingStart()

        // Keeps the screen on while recording; every stop path clears it again.
        activity?.setKeepScreenOn(true)
    }

    private fun stopRecording() {
        presenter.ioUtil.stopRecording(binding.voiceRecorderContainer.recordButton,
            binding.voiceRecorderContainer.recordingButton)

        viewModel.recordingTimeKeeper.onRecordingPause()

        activity?.setKeepScreenOn(false)

        binding.voiceRecorderContainer.audioRecordingNote.setText(R.string.audio_recorder_note_resume)

        // A segment is kept only when its size is valid, and only then are done and close enabled
        // again; otherwise they stay disabled and a toast is shown.
        if (presenter.ioUtil.isValidFileSize) {
            presenter.ioUtil.addRecordingFiles()
            binding.voiceRecorderContainer.doneButton.toEnable()
            binding.voiceRecorderContainer.closeButton.toEnable()
        } else {
            toast(R.string.error_common_message)
        }
    }

    /**
     * Hides the record button area in favour of the thumbnail. Submit is only ever enabled here,
     * never disabled.
     */
    override fun showAudioThumbnail(audioUrl: String) {
        Timber.d("showAudioThumbnail(audioUrl: $audioUrl)")

        hideAudioRecordingArea()
        binding.homeworkRecordButtonArea.gone()
        binding.audioThumbnailView.visible()
        if (!TextUtils.isEmpty(audioUrl) || !TextUtils.isEmpty(
                binding.homeworkEditText.text)) {
            setPostButtonEnable(true)
        }
    }

    override fun hideAudioThumbnail() {
        Timber.d("hideAudioThumbnail()")

        hideAudioRecordingArea()
        binding.audioThumbnailView.startAnimation(outAnimation)
        binding.audioThumbnailView.gone()
        binding.homeworkRecordButtonArea.startAnimation(inAnimation)
        binding.homeworkRecordButtonArea.visible()
        // The path is cleared before the check, so whether submit stays enabled depends only on
        // the text field.
        presenter.audioFilePath = ""

        if (TextUtils.isEmpty(presenter.audioFilePath) && TextUtils.isEmpty(
                binding.homeworkEditText.text)) {
            setPostButtonEnable(false)
        } else {
            setPostButtonEnable(true)
        }
    }

    override fun showProgress() {
        binding.progressBar.visible()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
    }

    /**
     * Re-arms the progress display and the time keeper before each time the panel is shown.
     */
    override fun resetRecorder() {
        Timber.d("resetRecorder()")

        initRecordingProgress()
    }

    override fun initRecordingProgress() {
        Timber.d("initRecordingProgress()")

        binding.voiceRecorderContainer.audioRecordingNote.setText(R.string.audio_recorder_note_record)
        binding.voiceRecorderContainer.recordingProgress.isIndeterminate = false
        binding.voiceRecorderContainer.currentSec.reset()
        binding.voiceRecorderContainer.currentSec.text = "0:00"
        binding.voiceRecorderContainer.doneButton.isEnabled = false
        // The time keeper is reset to the same 60000 limit as the recorder in startRecording.
        binding.voiceRecorderContainer.canTakeLongRecording = true

        viewModel.recordingTimeKeeper.initCountUpTimer(MAX_RECORD_COUNT * 1000)
    }

    override fun onStop() {
        Timber.d("onStop()")
        // Clearing viewThread makes a running polling loop exit at its next check.
        viewThread = null
        super.onStop()
    }

    override fun showDeleteAudioConfirmationDialog() {
        // The request value 20 is passed through to the dialog unchanged.
        DeleteAttachmentConfirmationDialog.newInstance(this, 20)
            .showAllowingStateLoss(requireFragmentManager(),
                "DeleteAttachmentConfirmationDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards through handleOnActivityResult so that the same visibility check applies.
        handleOnActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        Timber.d("onActivityResult()")
    }

    override fun showReplaceAttachmentConfirmationDialog(request: Int) {
        AttachmentReplaceConfirmationDialog.newInstance(this, request).showAllowingStateLoss(
            requireFragmentManager(),
            "AttachmentReplaceConfirmationDialog")
    }

    override fun onClickAttachedImage(url: String) {
        startActivity(
            ImageDetailActivity.createIntent(requireContext(), url, false))
        activity?.overridePendingTransition(R.anim.fade_in_fast, 0)
    }

    /**
     * Delivered on the main thread, and only while registered between onResume and onPause; it
     * clears the progress bar once the post succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessToPostProblem(event: SuccessToPostProblemEvent) {
        Timber.d("onSuccessToPostProblem()")
        hideProgress()
    }

}
