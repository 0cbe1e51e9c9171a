/*
 * Shows an unanswered problem and lets the user answer with text, recorded voice, or both, then
 * post the answer. newInstance stores the Problem in the arguments, and onViewCreated unwraps it
 * and attaches a fresh presenter. The presenter's ioUtil records the audio as segments, and its
 * countUpTask drives the on-screen timer. Opening the recorder starts a background thread that
 * polls until the soft keyboard is gone, then hands control back to the main thread through
 * viewHandler. When an AudioRecordingStopEvent arrives, the segments are merged and shown as a
 * thumbnail, and the post button stays enabled only while there is audio or text.
 */
package com.bratetra.alrovio.presentation.view.problemDetail

import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.AsyncTask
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

import com.jakewharton.rxbinding.widget.RxTextView
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Problem
import com.bratetra.alrovio.databinding.FragmentProblemDetailUnansweredBinding
import com.bratetra.alrovio.presentation.eventbus.SuccessToPostProblemEvent
import com.bratetra.alrovio.presentation.presenter.problemDetail.ProblemDetailUnansweredPresenter
import com.bratetra.alrovio.presentation.presenter.problemDetail.ProblemDetailUnansweredPresenterImpl
import com.bratetra.alrovio.presentation.view.fragment.AttachmentReplaceConfirmationDialog
import com.bratetra.alrovio.ui.Bases.BaseFragment
import com.bratetra.alrovio.presentation.view.fragment.DeleteAttachmentConfirmationDialog
import com.bratetra.alrovio.ui.common.dialog.DeleteHomeworkAudioConfirmDialog
import com.bratetra.alrovio.ui.common.util.permission.PermissionHelper
import com.bratetra.alrovio.ui.common.util.permission.PermissionHelperFactory
import com.bratetra.alrovio.ui.common.util.permission.PermissionType
import com.bratetra.alrovio.util.CountUpTask
import com.bratetra.alrovio.util.EditTextStateGetter
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.util.event.AudioRecordingStopEvent
import com.bratetra.alrovio.util.extension.Pikkel
import com.bratetra.alrovio.util.extension.PikkelDelegate
import com.bratetra.alrovio.util.extension.debug
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.invisible
import com.bratetra.alrovio.util.extension.isVisible
import com.bratetra.alrovio.util.extension.onNext
import com.bratetra.alrovio.util.extension.safeRegister
import com.bratetra.alrovio.kotlin.showAllowingStateLoss
import com.bratetra.alrovio.util.extension.toDisable
import com.bratetra.alrovio.util.extension.toEnable
import com.bratetra.alrovio.util.extension.visible

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.parceler.Parcels

import rx.subjects.BehaviorSubject

/**
 * Implements Runnable so that the fragment itself is the body of the keyboard-polling thread. The
 * Pikkel delegate supplies saveInstanceState and restoreInstanceState, which are called from
 * onSaveInstanceState and onCreate.
 */
class ProblemDetailUnansweredFragment : BaseFragment(), ProblemDetailUnansweredView, PermissionHelper.Callback, Runnable, Pikkel by PikkelDelegate() {
    private lateinit var binding: FragmentProblemDetailUnansweredBinding
    private lateinit var presenter: ProblemDetailUnansweredPresenter
    private lateinit var problem: Problem
    private lateinit var permissionHelper: PermissionHelper
    /**
     * Starts as false and is set to true on the first real edit of the homework text; nothing in
     * this class reads it back.
     */
    private val editedObserver: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>(false)

    /**
     * Lazy, so the animation is loaded on first use, when the fragment has a context, rather than
     * at construction.
     */
    private val inAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom)
    }
    private val outAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
        TAG.debug { "onSaveInstanceState" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreInstanceState(savedInstanceState)
        // Created in onCreate so that it exists before init wires the record button to
        // checkPermissions. Results come back through onPermissionRequestResult.
        permissionHelper = PermissionHelperFactory.create(childFragmentManager)
        TAG.debug { "onCreate" }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        TAG.debug { "onCreateView" }
        binding = DataBindingUtil.inflate<FragmentProblemDetailUnansweredBinding>(inflater, R.layout.fragment_problem_detail_unanswered, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        TAG.debug { "onActivityCreated" }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TAG.debug { "onViewCreated" }

        // Throws if the fragment was not created through newInstance, because arguments would be
        // null or lack KEY_PROBLEM.
        problem = Parcels.unwrap<Problem>(arguments!!.getParcelable(KEY_PROBLEM))

        presenter = ProblemDetailUnansweredPresenterImpl()
        presenter.attachView(this)

        // The root view must be focusable in touch mode or the key listener below would not
        // receive key events.
        view.isFocusableInTouchMode = true
        // Key code 4 is KeyEvent.KEYCODE_BACK. Back is consumed only on ACTION_UP while the
        // recording area is shown: it stops an active recording, or otherwise presses close if
        // close is enabled. In every other case it returns false, so the host handles back
        // normally.
        view.setOnKeyListener { v, keyCode, event ->
            if (keyCode == 4) {
                if (event.action == KeyEvent.ACTION_UP && binding.audioRecordingArea.isVisible()) {
                    if (binding.recordingButton.isVisible()) {
                        binding.recordingButton.callOnClick()
                    } else if (binding.closeButton.isEnabled()) {
                        binding.closeButton.callOnClick()
                    }
                    return@setOnKeyListener true
                }
            }
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed, so subscriber methods never run when the fragment is
        // paused.
        EventBus.getDefault().safeRegister(this)
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun onStop() {
        TAG.debug { "onStop - mViewThread: null" }
        // Clearing this field ends the while loop in run(), so a polling thread cannot outlive the
        // visible fragment.
        viewThread = null
        super.onStop()
    }

    override fun onDestroy() {
        TAG.debug { "onDestroy" }
        binding.viewProblemDetailHomework.detachView()
        presenter.detachView()
        // Guards the unregister, so the call is skipped when onPause has already unregistered the
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result goes to the presenter before super, and only while the fragment is visible
        // (see handleOnActivityResult).
        handleOnActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        TAG.debug { "onActivityResult" }
    }

    override fun showProgress() {
        binding.progressBar.visible()
    }

    fun hideProgress() {
        binding.progressBar.gone()
    }

    /**
     * Acts as a toggle: a second grant while the area is open closes it.
     */
    private fun launchVoiceRecorder() {
        if (binding.audioRecordingArea.isVisible()) {
            hideRecorder()
        } else {
            showRecorder()
        }
    }

    override fun onPermissionRequestResult(type: PermissionType, grant: Boolean) {
        // A denied permission, or any other permission type, is ignored, so the recorder opens
        // only after RecordAudio is granted.
        if (grant && type == PermissionType.RecordAudio) {
            launchVoiceRecorder()
        }
    }

    override fun init() {
        binding.viewProblemDetailHomework.attachView(problem)
        setUpHomeworkEditText(binding.homeworkEditText)

        binding.homeworkRecordButton.setOnClickListener {
            permissionHelper.checkPermissions(PermissionType.RecordAudio)
        }

        binding.audioThumbPlay.setOnClickListener {
            presenter.playAudio(binding.audioThumbPause, binding.audioThumbPlay)
        }

        binding.audioThumbPause.setOnClickListener {
            presenter.stopAudio(binding.audioThumbPlay, binding.audioThumbPause)
        }

        binding.deleteAudio.setOnClickListener {
            presenter.showDeleteConfirmation()
        }

        binding.homeworkSubmitButton.setOnClickListener {
            // Disabled before posting so that repeated taps cannot send the same answer twice
            // while the request runs.
            setPostButtonEnable(false)
            presenter.postProblem(requireContext(), problem.id)
        }
    }

    override fun setPostButtonEnable(enabled: Boolean) {
        binding.homeworkSubmitButton.isEnabled = enabled
    }

    override fun setUpRecorder() {
        binding.homeworkRecordButton.setOnFocusChangeListener { v, hasFocus ->
            presenter.setRecorderShown(hasFocus, binding.audioThumbArea)
        }

        binding.currentSec.max = MAX_RECORD_COUNT

        binding.recordButton.setOnClickListener {
            // Done and close stay disabled during a recording. stopRecording enables them again
            // only when the saved segment has a valid size.
            binding.doneButton.isEnabled = false
            binding.closeButton.isEnabled = false
            startRecording()
        }

        binding.recordingButton.setOnClickListener { stopRecording() }

        binding.closeButton.setOnClickListener {
            // If any segments are already recorded, the user must confirm before they are
            // discarded; otherwise the recorder is cancelled straight away.
            if (presenter.ioUtil.sizeOfRecordingFiles() > 0) {
                DeleteHomeworkAudioConfirmDialog.newInstance(this@ProblemDetailUnansweredFragment).showAllowingStateLoss(requireFragmentManager(), "DeleteHomeworkAudioConfirmDialog")
            } else {
                cancelRecorder()
            }
        }

        binding.doneButton.setOnClickListener {
            // Done only cancels the count-up task here; merging and showing the audio happen in
            // onAudioRecordingStopEvent.
            val countUpTask = presenter.countUpTask
            countUpTask?.cancel(true)
        }
    }

    private fun startRecording() {
        presenter.ioUtil.startRecording(binding.recordButton, binding.recordingButton, PreferencesManager.recordVoiceWithDefaultSettings(), 60000)
        binding.doneButton.toDisable()
        binding.closeButton.toDisable()
        binding.audioRecordingNote.setText(R.string.audio_recorder_note_pause)

        val countUpTask = presenter.countUpTask
        // An AsyncTask instance can be executed only once, so execute is used only while the task
        // is not running, and a running task is resumed instead.
        if (countUpTask?.status != AsyncTask.Status.RUNNING) {
            countUpTask?.execute()
        } else {
            countUpTask?.resume()
        }
    }

    private fun stopRecording() {
        presenter.ioUtil.stopRecording(binding.recordButton, binding.recordingButton)
        val countUpTask = presenter.countUpTask
        countUpTask?.pause()

        binding.audioRecordingNote.setText(R.string.audio_recorder_note_resume)
        // Each stop keeps its segment only if ioUtil reports a valid size. With an invalid size
        // the user sees an error, and done and close stay disabled.
        if (presenter.ioUtil.isValidFileSize) {
            presenter.ioUtil.addRecordingFiles()
            binding.doneButton.toEnable()
            binding.closeButton.toEnable()
        } else {
            showMessage(getString(R.string.error_common_message))
        }
    }

    override fun cancelRecorder() {
        // Deletes every recorded segment, stops the timer, then hides the area, so a later opening
        // starts from nothing.
        presenter.ioUtil.deleteRecordingFiles()
        val countUpTask = presenter.countUpTask
        countUpTask?.pause()
        countUpTask?.cancel(true)
        hideRecorder()
    }

    override fun showRecorder() {
        TAG.debug { "showRecorder" }
        // The area is shown at once below, and the polling thread calls showAudioRecordingArea
        // again once the keyboard is hidden. That second call does nothing while the area is still
        // visible.
        viewThread = Thread(this)
        viewThread?.start()
        hideKeyboard()
        showAudioRecordingArea()
    }

    override fun hideRecorder() {
        TAG.debug { "hideRecorder" }
        hideAudioRecordingArea()
    }

    override fun resetRecorder() {
        TAG.debug { "resetRecorder" }
        initRecordingProgress()
    }

    override fun showAudioRecordingArea() {
        // The visibility guard makes repeated calls harmless. Each real opening calls
        // resetRecorder, which gives the timer a new CountUpTask.
        if (!binding.audioRecordingArea.isVisible()) {
            TAG.debug { "showAudioRecordingArea" }
            resetRecorder()
            // Posted so that the scroll runs after layout, when bottom reflects the newly shown
            // area.
            binding.scrollView.post { binding.scrollView.scrollTo(0, binding.scrollView.bottom) }
            binding.audioRecordingArea.startAnimation(inAnimation)
            binding.audioThumbArea.gone()
            binding.audioRecordingArea.visible()
            binding.homeworkEditText.toDisable()
            binding.audioRecordingNote.setText(R.string.audio_recorder_note_record)
            binding.recordButton.visible()
            binding.recordingButton.invisible()
        }
    }

    override fun hideAudioRecordingArea() {
        // Guarded like showAudioRecordingArea, so hiding an area that is already hidden does not
        // replay the out animation.
        if (binding.audioRecordingArea.isVisible()) {
            TAG.debug { "hideAudioRecordingArea" }
            binding.audioRecordingArea.startAnimation(outAnimation)
            binding.audioThumbArea.gone()
            binding.audioRecordingArea.gone()
            binding.homeworkEditText.toEnable()
            binding.audioRecordingNote.setText(R.string.audio_recorder_note_record)
            binding.recordButton.visible()
            binding.recordingButton.invisible()
        }
    }

    /**
     * Voice Recorder
     */
    override fun showAudioThumbnail(audioUrl: String) {
        TAG.debug { "showAudioThumbnail(audioUrl: $audioUrl)" }
        hideAudioRecordingArea()
        binding.homeworkRecordButtonArea.gone()
        binding.audioThumbArea.visible()
        // The post button is enabled once there is audio or text
        if (!TextUtils.isEmpty(audioUrl) || !TextUtils.isEmpty(binding.homeworkEditText.text)) {
            setPostButtonEnable(true)
        }
    }

    override fun hideAudioThumbnail() {
        TAG.debug { "hideAudioThumbnail" }
        hideAudioRecordingArea()
        binding.audioThumbArea.startAnimation(outAnimation)
        binding.audioThumbArea.gone()
        binding.homeworkRecordButtonArea.startAnimation(inAnimation)
        binding.homeworkRecordButtonArea.visible()
        // Clearing the path first means the check below depends only on the text. For example,
        // with empty text the post button is disabled.
        presenter.audioFilePath = ""
        // The post button stays enabled only while there is audio or text
        if (TextUtils.isEmpty(presenter.audioFilePath) && TextUtils.isEmpty(binding.homeworkEditText.text)) {
            setPostButtonEnable(false)
        } else {
            setPostButtonEnable(true)
        }
    }

    override fun initRecordingProgress() {
        TAG.debug { "initRecordingProgress" }
        binding.audioRecordingNote.setText(R.string.audio_recorder_note_record)
        binding.recordingProgress.isIndeterminate = false
        binding.currentSec.reset()
        binding.currentSec.text = "0:00"
        binding.doneButton.isEnabled = false
        // A new task is needed on each reset because an executed AsyncTask cannot be started
        // again.
        presenter.countUpTask = CountUpTask(binding.currentSec, binding.recordingProgress, 60000)
    }

    override fun showDeleteHomeworkAudioDialog() {
        DeleteHomeworkAudioConfirmDialog.newInstance(this).showAllowingStateLoss(requireFragmentManager(), "DeleteHomeworkAudioConfirmDialog")
    }

    override fun showReplaceAttachmentConfirmationDialog(request: Int) {
        AttachmentReplaceConfirmationDialog.newInstance(this, request).showAllowingStateLoss(requireFragmentManager(), "AttachmentReplaceConfirmationDialog")
    }

    override fun showDeleteAudioConfirmationDialog() {
        DeleteAttachmentConfirmationDialog.newInstance(this, 20).showAllowingStateLoss(requireFragmentManager(), "DeleteAttachmentConfirmationDialog")
    }

    override fun handleOnActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        // Results that arrive while the fragment is not visible are dropped and never reach the
        // presenter.
        if (isVisible) {
            presenter.handleOnActivityResult(requestCode, resultCode, result)
        }
    }

    override fun getHomeworkEditText(): String {
        return binding.homeworkEditText.text.toString()
    }

    override fun showMessage(id: Int) {
        showMessage(getString(id))
    }

    /**
     * Focusing the text field closes the recorder, so typing and recording are never both active.
     */
    private fun setUpHomeworkEditText(editText: EditText) {
        editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) hideRecorder()
        }

        // RxTextView emits the current text on subscribe, and skip(1) drops that emission so only
        // real edits count. Example: with no audio path, typing "a" enables posting, and deleting
        // it again disables posting.
        RxTextView.textChangeEvents(editText)
                .skip(1)
                .map { it.text().toString() }
                .doOnNext { editedObserver.onNext(true) }
                .onNext {
                    TAG.debug { "HomeworkEditText - onNext" }
                    if (!TextUtils.isEmpty(presenter.audioFilePath) || !TextUtils.isEmpty(it)) {
                        setPostButtonEnable(true)
                    } else {
                        setPostButtonEnable(false)
                    }
                }
                .onError { it.printStackTrace() }
                .onCompleted { }
                .subscribe()
    }

    private fun hideKeyboard() {
        TAG.debug { "hideKeyboard" }
        (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(binding.homeworkEditText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        binding.homeworkRootLayout.isFocusableInTouchMode = true
        binding.homeworkRootLayout.requestFocus()

        // The Handler is tied to the thread that calls hideKeyboard. A message with obj == false
        // means the keyboard is hidden: the area is shown and the polling thread is released.
        viewHandler = Handler(Handler.Callback { msg ->
            val isShowing = msg.obj as Boolean
            if (!isShowing) {
                showAudioRecordingArea()
                viewThread = null
            }
            false
        })
    }

    private var viewThread: Thread? = null
    private var viewHandler: Handler? = null
    /**
     * Spins while viewThread is set. When the keyboard is no longer showing, it posts one message
     * delayed by 500 ms and exits. It also exits when onStop or the handler sets viewThread to
     * null.
     */
    override fun run() {
        // Polls until the keyboard is hidden
        while (viewThread != null) {
            if (!EditTextStateGetter.isKeyboardShowing(binding.root)) {
                // Message to return to main thread to confirm keyboard is hidden.
                val msg = Message.obtain()
                // The handler casts obj to Boolean, so the value must stay a Boolean.
                msg.obj = false

                try {
                    viewHandler?.sendMessageDelayed(msg, 500L)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                break
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessToPostProblem(event: SuccessToPostProblemEvent) {
        ProblemDetailActivity.TAG.debug { "onSuccessToPostProblem" }
        // Only the progress bar is hidden. The post button keeps whatever state it had.
        hideProgress()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioRecordingStopEvent(event: AudioRecordingStopEvent) {
        // If the event says recording has not stopped yet, the current segment is stopped first
        // and kept when its size is valid, so it is included in the merge.
        if (!event.isStop) {
            presenter.ioUtil.stopRecording(binding.recordButton, binding.recordingButton)
            if (presenter.ioUtil.isValidFileSize) {
                presenter.ioUtil.addRecordingFiles()
            }
        }

        // Nothing happens when there are no segments. A failed merge shows an error. After a
        // successful merge, the audio is saved and shown only when the merged file has a valid
        // size.
        if (presenter.ioUtil.sizeOfRecordingFiles() > 0) {
            if (presenter.ioUtil.margeRecordFiles()) {
                TAG.debug { "file: ${presenter.ioUtil.recordingFilePath}" }
                if (presenter.ioUtil.isValidFileSize) {
                    presenter.saveAudio(presenter.ioUtil.recordingFilePath)
                    showAudioThumbnail(presenter.ioUtil.recordingFilePath)
                    hideRecorder()
                }
            } else {
                showMessage(getString(R.string.error_common_message))
            }
        }
    }

    companion object {
        /**
         * Tag used for this class's debug logging.
         */
        val TAG = ProblemDetailUnansweredFragment::class.java.simpleName
        private const val MAX_RECORD_COUNT = 60
        /**
         * Bundle key shared by newInstance (write) and onViewCreated (read).
         */
        private const val KEY_PROBLEM = "problem_key"

        @JvmStatic
        fun newInstance(problem: Problem): ProblemDetailUnansweredFragment {
            val fragment = ProblemDetailUnansweredFragment()
            val args = Bundle()
            // The Problem is wrapped with Parceler so it can be stored as a Parcelable, and
            // onViewCreated unwraps it with Parcels.unwrap.
            args.putParcelable(KEY_PROBLEM, Parcels.wrap(problem))
            fragment.arguments = args
            return fragment
        }
    }
}
