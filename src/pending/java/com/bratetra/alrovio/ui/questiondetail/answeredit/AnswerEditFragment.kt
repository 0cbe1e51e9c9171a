/*
 * Edits an existing answer to either a question or a problem: the text, an attached image, and an
 * audio recording that can be added, replaced or removed. The argument bundle supplies the
 * targets, and onCreate builds an AnswerEditPresenter from them. Clicks, activity results and the
 * host activity's post button are forwarded to the presenter, which calls back through the
 * AnswerEditView methods to show dialogs, thumbnails and messages. Recording runs through the
 * presenter's ioUtil and a CountUpTask timer, while recorderExclusionControl locks and unlocks the
 * other inputs as the recorder moves between its modes. Recording stop events arrive over
 * EventBus, which is registered only between onResume and onPause.
 */
package com.bratetra.alrovio.ui.questiondetail.answeredit

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding.widget.RxTextView
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Answer
import com.bratetra.alrovio.data.entity.response.Problem
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.databinding.FragmentAnswerEditBinding
import com.bratetra.alrovio.domain.usecase.AnswerEditUseCaseImpl
import com.bratetra.alrovio.presentation.presenter.AnswerEditPresenter
import com.bratetra.alrovio.presentation.view.AnswerEditView
import com.bratetra.alrovio.presentation.view.dialog.EditedConfirmationDialog
import com.bratetra.alrovio.presentation.view.fragment.AttachmentReplaceConfirmationDialog
import com.bratetra.alrovio.presentation.view.fragment.BaseFragment
import com.bratetra.alrovio.presentation.view.fragment.DeleteAttachmentConfirmationDialog
import com.bratetra.alrovio.ui.common.dialog.CommonLoadingDialog
import com.bratetra.alrovio.ui.common.dialog.DeleteHomeworkAudioConfirmDialog
import com.bratetra.alrovio.ui.common.dialog.RecordingTutorialDialog
import com.bratetra.alrovio.ui.common.util.permission.PermissionHelper
import com.bratetra.alrovio.ui.common.util.permission.PermissionHelperFactory
import com.bratetra.alrovio.ui.common.util.permission.PermissionType
import com.bratetra.alrovio.util.CountUpTask
import com.bratetra.alrovio.util.IOUtil
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.util.event.AudioRecordingStopEvent
import com.bratetra.alrovio.kotlin.activityOrNull
import com.bratetra.alrovio.kotlin.showAllowingStateLoss
import com.bratetra.alrovio.util.extension.hideImeKeyboard
import com.bratetra.alrovio.util.extension.showImeKeyboard
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.visible
import com.bratetra.alrovio.util.extension.invisible
import com.bratetra.alrovio.util.extension.toEnable
import com.bratetra.alrovio.util.extension.toDisable
import com.bratetra.alrovio.util.extension.isVisible
import com.squareup.picasso.Picasso
import icepick.Icepick
import java.io.File
import java.io.IOException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.parceler.Parcels

class AnswerEditFragment : BaseFragment(), AnswerEditView, PermissionHelper.Callback {

    /**
     * Resolved on first use from the host activity, which must implement PostButtonContainer or
     * the cast throws. Its enabled state serves as the "can post" flag for the whole form, and its
     * tag holds that state while a recording is in progress.
     */
    private val postButton by lazy {
        (activity as PostButtonContainer).postButton()
    }

    /**
     * Only one of question and problem is set by the factories: newInstance leaves problem null,
     * and newInstanceForProblem leaves question null.
     */
    private val question: Question? by lazy {
        Parcels.unwrap<Question>(arguments?.getParcelable("question"))
    }

    private val problem: Problem? by lazy {
        Parcels.unwrap<Problem>(arguments?.getParcelable("problem"))
    }

    private val answer: Answer? by lazy {
        Parcels.unwrap<Answer>(arguments?.getParcelable("answer"))
    }

    /**
     * Both factories store this key as a Parcels-wrapped Boolean. newInstance always stores false.
     */
    private val isAudioEdit: Boolean by lazy {
        Parcels.unwrap<Boolean>(arguments?.getParcelable("problem_answer_audio_edit"))
    }

    private lateinit var binding: FragmentAnswerEditBinding
    private lateinit var permissionHelper: PermissionHelper
    /**
     * Assigned in onCreate, so nothing may touch it before then. Public so the presenter side and
     * the host can reach it.
     */
    lateinit var presenter: AnswerEditPresenter
    /**
     * Created on first show and reused after that, so repeated loading shows reuse the same dialog
     * instance.
     */
    var commonLoadingDialog: CommonLoadingDialog? = null

    /**
     * INIT prepares a fresh recording and discards current audio, RECORDING locks every other
     * input, PAUSE changes nothing, and FINALIZE unlocks the inputs again.
     */
    enum class RecorderExclusionControlMode {
        INIT,
        RECORDING,
        PAUSE,
        FINALIZE // 終了後、経過秒数タイマーのリセットは別で呼ぶ必要あり
    }

    companion object {
        /**
         * Key for presenter.imageFilePath in the saved state. The camera path is set before the
         * camera app opens, so it must survive a recreation that happens while that app is in
         * front.
         */
        private const val PICTURE_PATH = "picture_path"
        @JvmStatic
        val TAG: String = AnswerEditFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(question: Parcelable, answer: Parcelable): AnswerEditFragment {
            val fragment = AnswerEditFragment()
            val bundle = Bundle()
            bundle.putParcelable("problem", null)
            bundle.putParcelable("question", question)
            bundle.putParcelable("answer", answer)
            bundle.putParcelable("problem_answer_audio_edit", Parcels.wrap(false))
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newInstanceForProblem(
            problem: Parcelable,
            answer: Parcelable,
            audioEdit: Parcelable
        ): AnswerEditFragment {
            val fragment = AnswerEditFragment()
            val bundle = Bundle()
            bundle.putParcelable("problem", problem)
            bundle.putParcelable("question", null)
            bundle.putParcelable("answer", answer)
            bundle.putParcelable("problem_answer_audio_edit", audioEdit)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter is given the unwrapped argument objects and its use case before any view
        // exists. View work is deferred to presenter.init in onViewCreated.
        presenter = AnswerEditPresenter(question, problem, answer)
        presenter.attachView(this, AnswerEditUseCaseImpl())

        if (savedInstanceState != null) {
            // The presenter's path is overwritten only when a saved path exists. A missing key
            // keeps whatever the presenter already holds.
            savedInstanceState.getString(PICTURE_PATH)?.let { presenter.imageFilePath = it }
        }

        // Permission requests go through the child fragment manager, and grants come back through
        // onPermissionRequestResult.
        permissionHelper = PermissionHelperFactory.create(childFragmentManager)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(PICTURE_PATH, presenter.imageFilePath)
    }

    // UI

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAnswerEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Wires all listeners and sets the initial visibility of attachments from the answer being
     * edited. The text watchers are set up last, after the existing content is placed in the
     * field.
     */
    override fun init() {
        binding.deleteImage.setOnClickListener {
            showDeleteImageConfirmationDialog()
        }

        binding.deleteAudio.setOnClickListener {
            showDeleteAudioConfirmationDialog()
        }

        binding.attachmentSelectArea.cameraBtn.setOnClickListener {
            presenter.typeOfAttachmentBtn(it)
        }
        binding.attachmentSelectArea.albumBtn.setOnClickListener {
            presenter.typeOfAttachmentBtn(it)
        }
        binding.attachmentSelectArea.voiceBtn.setOnClickListener {
            presenter.typeOfAttachmentBtn(it)
        }

        // 録音時間
        binding.audioRecordingArea.maxSec.text = "0:10"
        // Homework answers can only be text and, when isAudioEdit is true, audio; the recording
        // limit rises to 60 seconds. For example, a homework problem with isAudioEdit false leaves
        // only the text field editable.
        if (problem != null && problem?.homework != null) {
            if (!isAudioEdit) {
                binding.attachmentSelectArea.voiceBtn.gone()
                binding.attachmentSelectArea.voiceBtn.toDisable()
            }
            //カメラ・アルバムは添削では無効
            binding.attachmentSelectArea.cameraBtn.toDisable()
            binding.attachmentSelectArea.cameraBtn.gone()
            binding.attachmentSelectArea.albumBtn.toDisable()
            binding.attachmentSelectArea.albumBtn.gone()
            binding.audioRecordingArea.maxSec.text = "0:60"
        }

        binding.audioThumbPlay.setOnClickListener {
            audioPlay()
        }

        binding.audioThumbPause.setOnClickListener {
            audioPause()
        }

        postButton.setOnClickListener { presenter.onSendBtnClick() }

        // The attachment area's own send button stays hidden. Posting always goes through the
        // activity's postButton.
        this.binding.attachmentSelectArea.answerSendButton.gone()
        val answer: Answer? = presenter.getAnswer()
        binding.answerEditText.setText(answer?.content)
        // Tapping the text while an idle recorder is open closes the recorder (see
        // cancelRecorderIfNeed).
        binding.answerEditText.setOnClickListener {
            cancelRecorderIfNeed()
        }

        // focus も考える必要あり
        if (presenter.answer?.image_url != null) {
            // These thumbnails are only for attachments already stored on the answer. Newly chosen
            // files are shown by setImageFromPicker, showImageThumbnail and the recording stop
            // handler.
            binding.imageThumbLayout.visible()
            Picasso.with(activity).load(presenter.answer?.image_url).into(binding.imageThumb, null)
        }

        if (presenter.answer?.audio_id != null) {
            binding.audioThumbLayout.visible()
        }

        // RxBinding emits the current text as soon as a subscription starts, so the post button
        // state is evaluated right away from the loaded content.
        setUpAnswerEditText()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // presenter.init runs only after init has bound the views, because the presenter may call
        // back into them.
        presenter.init()
        if (problem == null) {
            // 会話投稿の場合に限り表示
            RecordingTutorialDialog.newInstance().showIfNeeded(
                childFragmentManager, RecordingTutorialDialog.Companion.ViewType.ANSWER)
        }
    }

    override fun onDestroy() {
        // The recorder is cancelled before detaching, because cancelRecorder deletes segment files
        // through presenter.ioUtil.
        cancelRecorder()
        presenter.detachView()
        dismissCommonLoadingDialog()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        // 録音ステータスによって制御
        if (binding.audioRecordingArea.root.isVisible
            && binding.audioRecordingArea.recordingButton.isVisible) {
            binding.audioRecordingArea.recordingButton.callOnClick()
        }
        EventBus.getDefault().unregister(this)

        super.onPause()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Icepick restores the annotated fields of this fragment from the same bundle.
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    /**
     * Returns true to consume back while the recorder is open: it stops a running recording, or
     * otherwise closes the recorder if close is allowed. It returns false when the recorder is
     * hidden, so normal back handling continues.
     */
    fun backPressedForAudioUI(): Boolean {
        if (binding.audioRecordingArea.root.isVisible) {
            // 録音中であれば終了させる
            if (binding.audioRecordingArea.recordingButton.isVisible) {
                binding.audioRecordingArea.recordingButton.callOnClick()
            } else if (binding.audioRecordingArea.closeButton.isEnabled) {
                binding.audioRecordingArea.closeButton.callOnClick()
            }
            return true
        }
        return false
    }

    // Action

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,

        data: Intent?
    ) {
        // Every result is handed to the presenter unfiltered, including the camera (9999) and
        // album (8888) requests started below.
        presenter.handleOnActivityResult(requestCode, resultCode, data)
    }

    override fun showReplaceAttachmentConfirmationDialog(request: Int) {
        val dialog = AttachmentReplaceConfirmationDialog.newInstance(this, request)
        dialog.show(requireActivity().supportFragmentManager, "AttachmentReplaceConfirmationDialog")
    }

    override fun showDeleteImageConfirmationDialog() {
        // Image and audio deletion use the same dialog class and tag. They differ only in the code
        // passed to newInstance: 10 here and 20 for audio.
        val dialog = DeleteAttachmentConfirmationDialog.newInstance(this, 10)
        dialog.show(requireActivity().supportFragmentManager, "DeleteAttachmentConfirmationDialog")
    }

    override fun showDeleteAudioConfirmationDialog() {
        val dialog = DeleteAttachmentConfirmationDialog.newInstance(this, 20)
        dialog.show(requireActivity().supportFragmentManager, "DeleteAttachmentConfirmationDialog")
    }

    override fun showBackConfirmationDialog() {
        // The positive button finishes the host activity through dismissFragment. The negative
        // button does nothing, which leaves the edits open.
        val dialog = EditedConfirmationDialog.newInstance(R.string.answer_edit_confirmation_edited_message)
        dialog.setListener(object : EditedConfirmationDialog.Listener {
            override fun onPositiveButtonClick() {
                dismissFragment()
            }

            override fun onNegativeButtonClick() {
            }

        })
        dialog.show(requireActivity().supportFragmentManager, "BackConfirmationDialog")
    }

    private fun launchCamera() {
        // The pair's first element is the camera intent and its second is the target file URI. The
        // path is stored before launch so it can be saved and restored, and the !! throws if no
        // URI was produced.
        val intent = IOUtil.createCameraIntent(requireActivity())
        presenter.imageFilePath = intent.second!!.path
        startActivityForResult(intent.first, 9999)
    }

    private fun launchAlbum() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, 8888)
    }

    override fun onPermissionRequestResult(type: PermissionType, grant: Boolean) {
        // A denied permission does nothing. Permission types other than these three are ignored.
        if (grant) {
            when (type) {
                PermissionType.Camera -> {
                    launchCamera()
                }
                PermissionType.Storage -> {
                    launchAlbum()
                }
                PermissionType.RecordAudio -> {
                    showRecorder()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Returns true whenever the recorder is visible. It closes the recorder only when nothing is
     * recording and done is disabled; a recording or a finished segment leaves it open.
     */
    private fun cancelRecorderIfNeed(): Boolean {
        if (binding.audioRecordingArea.root.isVisible) {
            if (binding.audioRecordingArea.recordingButton.isVisible) return true
            if (binding.audioRecordingArea.doneButton.isEnabled) return true
            binding.audioRecordingArea.closeButton.callOnClick()
            return true
        }
        return false
    }

    /**
     * Turning focus off also hides the keyboard. Turning it on restores touch focus only when the
     * field is visible.
     */
    private fun changeTextFocusable(isFocusable: Boolean) {
        if (!isFocusable) {
            with ( binding.answerEditText) {
                this.isFocusable = false
                isFocusableInTouchMode = false
            }
            hideImeKeyboard(binding.answerEditText)
        } else {
            with ( binding.answerEditText) {
                this.isFocusable = true
                if (this.isVisible) isFocusableInTouchMode = true
            }
        }
    }

    private fun recorderExclusionControl(mode: RecorderExclusionControlMode) {
        // The options menu is rebuilt on every mode change, so the host activity can reflect the
        // recorder state.
        activityOrNull()?.invalidateOptionsMenu()

        when (mode) {
            RecorderExclusionControlMode.INIT -> {
                // input-edit
                changeTextFocusable(false)
                binding.attachmentSelectArea.cameraBtn.toEnable()
                binding.attachmentSelectArea.albumBtn.toEnable()
                // Voice stays disabled while the recorder itself is open. What follows stops
                // playback, hides the audio thumbnail and calls deleteVoiceFile, so opening the
                // recorder drops a local recording or marks the stored audio for deletion.
                binding.attachmentSelectArea.voiceBtn.toDisable()
                // audio-player
                presenter.ioUtil.releasePlayer()
                binding.audioThumbLayout.gone()
                binding.audioThumbPlay.visible()
                binding.audioThumbPause.invisible()
                deleteVoiceFile()
            }
            RecorderExclusionControlMode.RECORDING -> {
                // input-edit
                changeTextFocusable(false)
                binding.answerEditText.toDisable()
                binding.attachmentSelectArea.cameraBtn.toDisable()
                binding.attachmentSelectArea.albumBtn.toDisable()
                binding.attachmentSelectArea.voiceBtn.toDisable()
                // attachments
                binding.deleteImage.toDisable()
                // error enable 状態を保持しておきたい
                postButton.tag = postButton.isEnabled
                setSendButtonEnable(false)
            }
            RecorderExclusionControlMode.PAUSE -> {
            }
            RecorderExclusionControlMode.FINALIZE -> {
                // input-edit
                binding.attachmentSelectArea.cameraBtn.toEnable()
                binding.attachmentSelectArea.albumBtn.toEnable()
                binding.attachmentSelectArea.voiceBtn.toEnable()
                // attachments
                binding.deleteImage.toEnable()
                // input-edit
                binding.answerEditText.toEnable()
                changeTextFocusable(true)
                // error enable 状態を元に戻す
                (postButton.tag as Boolean?)?.let {
                    setSendButtonEnable(it)
                }
                postButton.tag = null
            }
        }
    }

    private fun showRecorder() {
        // The default limit is 10 seconds. Homework problems get 60, with endTime in milliseconds
        // and currentSec.max in seconds, so a homework problem gives 60000 and 60.
        var endTime = 10000
        recorderExclusionControl(RecorderExclusionControlMode.INIT)
        binding.audioRecordingArea.root.visible()
        binding.audioRecordingArea.currentSec.reset()
        binding.audioRecordingArea.currentSec.max = 10
        if (problem != null && problem?.homework != null) {
            endTime = 60000
            binding.audioRecordingArea.currentSec.max = 60
        }
        binding.audioRecordingArea.closeButton.toEnable()
        binding.audioRecordingArea.doneButton.toDisable()
        binding.audioRecordingArea.audioRecordingNote.setText(R.string.audio_recorder_note_record)

        // Each opening of the recorder gets a new timer task, kept in the presenter so the other
        // methods can pause, resume or cancel it.
        val countUp = CountUpTask(
            binding.audioRecordingArea.currentSec,
            binding.audioRecordingArea.recordingProgress,
            endTime
        )
        presenter.setCountUpTask(countUp)

        // ioUtil receives both buttons when starting and stopping. The rest of this fragment
        // treats a visible recordingButton as a recording in progress.
        binding.audioRecordingArea.recordButton.setOnClickListener {
            startRecording()
        }

        binding.audioRecordingArea.recordingButton.setOnClickListener {
            stopRecording()
        }

        binding.audioRecordingArea.closeButton.setOnClickListener {
            // Saved segments need a confirmation before they are discarded. With no segments the
            // recorder is cancelled directly.
            if (presenter.ioUtil.sizeOfRecordingFiles() > 0) {
                val dialog = DeleteHomeworkAudioConfirmDialog.newInstance(this)
                dialog.showAllowingStateLoss(fragmentManager!!, "DeleteHomeworkAudioConfirmDialog")
            } else {
                cancelRecorder()
            }
        }

        binding.audioRecordingArea.doneButton.setOnClickListener {
            // Done only cancels the timer task. Merging the segments and showing the thumbnail
            // happen in onAudioRecordingStopEvent.
            presenter.getCountUpTask()?.apply {
                this.cancel(true)
            }
        }
    }

    private fun hideRecorder() {
        binding.audioRecordingArea.root.gone()
        recorderExclusionControl(RecorderExclusionControlMode.FINALIZE)
    }


    override fun isVisibleAudioThumb(): Boolean {
        return binding.audioThumbLayout.isVisible
    }

    override fun cancelRecorder() {
        // Segment files are deleted first. The timer is then paused and cancelled, and
        // hideRecorder runs FINALIZE to unlock the inputs.
        presenter.ioUtil.deleteRecordingFiles()
        presenter.getCountUpTask()?.let {
            // タイマー停止
            it.pause()
            // タスクキャンセル
            it.cancel(true)
        }
        hideRecorder()
    }

    override fun audioPlay() {
        // With no stored audio id, a local recording path wins over audio_url. When a stored audio
        // id exists, audio_url is always played.
        if (presenter.getAnswer()?.audio_id == null) {
            if (!TextUtils.isEmpty(presenter.audioFilePath)) {
                presenter.ioUtil.playAudio(
                    requireActivity(),
                    binding.audioThumbPlay,
                    binding.audioThumbPause,
                    presenter.audioFilePath
                )
            } else {
                presenter.ioUtil.playAudio(
                    requireActivity(),
                    binding.audioThumbPlay,
                    binding.audioThumbPause,
                    presenter.getAnswer()?.audio_url
                )
            }
        } else {
                presenter.ioUtil.playAudio(
                    requireActivity(),
                    binding.audioThumbPlay,
                    binding.audioThumbPause,
                    presenter.getAnswer()?.audio_url
                )
        }
    }

    override fun audioPause() {
        presenter.ioUtil.stopAudio(binding.audioThumbPlay, binding.audioThumbPause)
    }

    private fun startRecording() {
        // The same limit as showRecorder: 10000 ms by default and 60000 ms for homework.
        var endTime = 10000
        if (problem != null && problem?.homework != null) {
            endTime = 60000
        }
        presenter.ioUtil.startRecording(
            binding.audioRecordingArea.recordButton,
            binding.audioRecordingArea.recordingButton,
            PreferencesManager.recordVoiceWithDefaultSettings(),
            endTime
        )
        // Done and close are disabled while recording so that neither can interrupt it.
        // stopRecording enables them again once a valid segment is saved.
        binding.audioRecordingArea.doneButton.toDisable()
        binding.audioRecordingArea.closeButton.toDisable()
        binding.audioRecordingArea.audioRecordingNote.setText(R.string.audio_recorder_note_pause)
        recorderExclusionControl(RecorderExclusionControlMode.RECORDING)


        // The first start executes the task. A later start, after stopRecording paused it, finds
        // it still RUNNING and resumes it.
        if (presenter.getCountUpTask()?.status != AsyncTask.Status.RUNNING) {
            try {
                presenter.getCountUpTask()?.execute()
            } catch (exception: IllegalStateException) {
                exception.printStackTrace()
                // Fatal Exception: java.lang.IllegalStateException: Cannot execute task
                // 一度タスクを完了させるとCountUpTaskはcallOnClickの度に再開しなくなりエラーを投げる
                val countUp = CountUpTask(
                    binding.audioRecordingArea.currentSec,
                    binding.audioRecordingArea.recordingProgress,
                    endTime
                )
                // The replacement task is stored in the presenter, so later pause, resume and
                // cancel calls act on it rather than on the finished task.
                presenter.setCountUpTask((countUp))

                presenter.getCountUpTask()?.execute()
            }
        } else {
            presenter.getCountUpTask()?.resume()
        }
    }

    private fun stopRecording() {
        presenter.ioUtil.stopRecording(
            binding.audioRecordingArea.recordButton,
            binding.audioRecordingArea.recordingButton
        )
        presenter.getCountUpTask()?.pause()
        binding.audioRecordingArea.audioRecordingNote.setText(R.string.audio_recorder_note_resume)

        // A segment is added only when ioUtil reports a valid file size. Otherwise an error is
        // shown and done and close keep the disabled state set in startRecording.
        if (presenter.ioUtil.isValidFileSize()) {
            presenter.ioUtil.addRecordingFiles()

            binding.audioRecordingArea.doneButton.toEnable()
            binding.audioRecordingArea.closeButton.toEnable()
            // PAUSE changes no inputs. It only triggers the options menu refresh.
            recorderExclusionControl(RecorderExclusionControlMode.PAUSE)
        } else {
            showMessage(getString(R.string.error_common_message))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioRecordingStopEvent(event: AudioRecordingStopEvent) {
        // When isStop is false, this handler stops the recorder itself and keeps the last segment
        // if it is big enough; when isStop is true, only the merge step runs.
        if (!event.isStop) {
            // stop
            presenter.ioUtil.stopRecording(
                binding.audioRecordingArea.recordButton,
                binding.audioRecordingArea.recordingButton
            )
            // todo:意図的な際は終了にする
            if (presenter.ioUtil.isValidFileSize()) {
                presenter.ioUtil.addRecordingFiles()
            }
        }

        if (presenter.ioUtil.sizeOfRecordingFiles() > 0) {
            // The segments are merged into one file. Only if the merge succeeds and the merged
            // file has a valid size does it replace the stored audio; a merge that fails shows an
            // error, and a too-small result leaves the recorder open.
            if (presenter.ioUtil.margeRecordFiles()) {
                // sizeが足りているかどうか
                if (presenter.ioUtil.isValidFileSize()) {
                    // 既存の音声IDを外し、録音したファイルに差し替える
                    presenter.getAnswer()?.audio_id = null
                    // With audio_id cleared, audioPlay and deleteVoiceFile use the local merged
                    // file from then on.
                    presenter.setAudioFilePath(presenter.ioUtil.recordingFilePath)
                    hideRecorder()
                    binding.audioThumbLayout.visible()
                    binding.audioThumbPlay.visible()
                    binding.audioThumbPause.visibility = View.INVISIBLE
                }
            } else {
                showMessage(getString(R.string.error_common_message))
            }
        }
        // These two lines run on every event, whatever the merge result.
        showImeKeyboard(binding.answerEditText)
        setSendButtonEnable(true)
    }

    fun createCommonLoadingDialog() {
        if (commonLoadingDialog == null) {
            // The title comes from the edit-answer string resource. The null check keeps a single
            // dialog instance.
            commonLoadingDialog = CommonLoadingDialog.newInstance(getString(R.string.edit_answer_navigation_item_title))
        }
    }

    override fun showCommonLoadingDialog() {
        hideImeKeyboard(binding.answerEditText)
        createCommonLoadingDialog()
        commonLoadingDialog?.apply {
            // Allowing state loss keeps a late show from throwing after state is saved.
            // fragmentManager!! requires the fragment to be attached.
            showAllowingStateLoss(this@AnswerEditFragment.fragmentManager!!, "loading")
        }
    }

    override fun dismissCommonLoadingDialog() {
        // Dismisses the underlying dialog and does nothing if none was created.
        commonLoadingDialog?.dialog?.dismiss()
    }

    override fun setImageFromPicker(data: Intent?) {
        // URIs whose string contains this literal are copied to a new file first. An IOException
        // leaves the thumbnail hidden and the path unchanged.
        if (data?.data.toString().contains("mediakey")) {
            try {
                presenter.imageFilePath = IOUtil.createImageAndGetPath(data?.data)
                binding.imageThumbLayout.visible()
                Picasso.with(activity).load(File(presenter.imageFilePath))
                    .into(binding.imageThumb, null)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            val imageUri = data?.data
            // Other URIs are resolved to a file path directly. The thumbnail is then loaded from
            // that file.
            presenter.imageFilePath = IOUtil.getPath(imageUri, requireActivity())
            binding.imageThumbLayout.visible()
            Picasso.with(activity).load(File(presenter.imageFilePath))
                .into(binding.imageThumb, null)
        }
    }

    private fun setSendButtonEnable(isEnable: Boolean) = run { postButton.isEnabled = isEnable }

    fun setUpAnswerEditText() {
        // Two watchers drive the post button. The first enables it whenever the text is non-empty
        // or any attachment exists: a stored image or audio id, or a new image or audio path. For
        // example, empty text with a stored audio_id still enables posting.
        RxTextView.textChangeEvents(binding.answerEditText)
            .filter { event ->
                !(event.text().toString().isEmpty() && presenter.getAnswer()?.image_id == null && presenter.getAnswer()
                    ?.audio_id == null
                    && TextUtils.isEmpty(presenter.imageFilePath)
                    && TextUtils.isEmpty(presenter.audioFilePath))
            }
            .subscribe {
                postButton.isEnabled = true
            }

        // The second watcher disables posting only when the unshown closure's filter passes and no
        // attachment of any kind is present.
        RxTextView.textChangeEvents(binding.answerEditText)
            .filter(AnswerEditFragmentSetUpAnswerEditTextClosure3)
            .filter { event ->
                presenter.getAnswer()?.image_id == null && presenter.getAnswer()
                    ?.audio_id == null
                        && TextUtils.isEmpty(presenter.imageFilePath) && TextUtils.isEmpty(presenter.audioFilePath)
            }
            .subscribe {
                postButton.isEnabled = false
            }
    }

    override fun getAnswerEditText(): String {
        return binding.answerEditText.text.toString()
    }

    override fun showMessage(resId: Int) {
        showMessage(getString(resId))
    }

    /**
     * An empty string marks "no local file", matching the TextUtils.isEmpty checks elsewhere. Both
     * branches can run when a stored audio exists and a new recording was also set.
     */
    override fun deleteVoiceFile() {
        if (!TextUtils.isEmpty(presenter.audioFilePath)) {
            presenter.setAudioFilePath("")
            binding.audioThumbLayout.gone()
        }
        if (presenter.getAnswer()?.audio_id != null) {
            // deleteFlag is a bit set: 1 marks the stored audio for deletion and 2 the stored
            // image. The bit is or-ed in, so a repeated delete leaves the flag as it was.
            presenter.deleteFlag = presenter.deleteFlag or 1
            binding.audioThumbLayout.gone()
        }
    }

    /**
     * Mirrors deleteVoiceFile for the image. A local path is cleared to an empty string, and a
     * stored image only gets its delete bit.
     */
    override fun deleteImageFile() {
        if (!TextUtils.isEmpty(presenter.imageFilePath)) {
            presenter.imageFilePath = ""
            binding.imageThumbLayout.gone()
        }
        if (presenter.getAnswer()?.image_id != null) {
            binding.imageThumbLayout.gone()
            presenter.deleteFlag = presenter.deleteFlag or 2
        }
    }

    override fun replaceVoice() {
        // Each replace asks for its permission first. onPermissionRequestResult opens the
        // recorder, camera or album once it is granted.
        permissionHelper.checkPermissions(PermissionType.RecordAudio)
    }

    override fun replaceCamera() {
        permissionHelper.checkPermissions(PermissionType.Camera)
    }

    override fun replaceAlbum() {
        permissionHelper.checkPermissions(PermissionType.Storage)
    }

    override fun showImageThumbnail(imageUrl: String, imageFile: File?) {
        // A software layer is set before loading. A local file, when given, is preferred over the
        // URL.
        binding.imageThumb.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.imageThumbLayout.visible()
        imageFile?.let {
            Picasso.with(requireContext()).load(imageFile).into(binding.imageThumb, null)
        } ?: run {
            Picasso.with(requireContext()).load(imageUrl).into(binding.imageThumb, null)
        }
    }

    override fun dismissFragment() {
        // Resets the stored edited-answer position, then finishes the whole host activity rather
        // than only removing this fragment.
        PreferencesManager.setEditedAnswerPositionToDefault()
        activity?.finish()
    }
}
