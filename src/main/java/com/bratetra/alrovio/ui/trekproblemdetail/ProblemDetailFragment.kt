/*
 * Shows one problem, its answer list and a compose area where a reply is written as text, a
 * sticker, a photo or a voice recording. The problem comes from the fragment arguments.
 * ProblemDetailPresenter loads, posts and bookmarks answers and calls back through the
 * ProblemDetailFragmentView methods. ProblemDetailViewModel holds audio playback and the recording
 * timer, and IOUtil records audio in segments that are merged when the timer's stop event arrives.
 * recorderExclusionControl enables and disables the compose controls for each recorder phase, and
 * EventBus delivers answer events only between onResume and onPause.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import app.audio.PlayerState
import app.audio.PlayingState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.facebook.shimmer.ShimmerFrameLayout
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnsweredUserEntity
import com.bratetra.alrovio.data.entity.ProblemEntity
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.databinding.FragmentProblemDetailAnsweredBinding
import com.bratetra.alrovio.di.component.DaggerProblemDetailComponent
import com.bratetra.alrovio.di.viewmodel.ViewModelFactory
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.presentation.view.fragment.AttachmentReplaceConfirmationDialog
import com.bratetra.alrovio.ui.common.dialog.DeleteHomeworkAudioConfirmDialog
import app.dialog.FirstBookmarkDialog
import com.bratetra.alrovio.ui.common.util.permission.PermissionHelper
import com.bratetra.alrovio.ui.common.util.permission.PermissionHelperFactory
import com.bratetra.alrovio.ui.common.util.permission.PermissionType
import com.bratetra.alrovio.ui.imagedetail.ImageDetailActivity
import app.menu.InstantProfileDialog
import com.google.gson.Gson
import com.bratetra.alrovio.ui.profile.ProfileActivity
import com.bratetra.alrovio.ui.profileedit.language.ProfileEditRecyclerItemDecoration
import com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable
import com.bratetra.alrovio.presentation.view.adapter.questionDetail.StickerGridRecyclerAdapter
import com.bratetra.alrovio.util.HelpShiftUtil
import com.bratetra.alrovio.util.IOUtil
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.util.event.DeleteProblemAnswerEvent
import events.AnswerPostedEvent
import com.bratetra.alrovio.util.event.UpDateQuestionEvent
import com.bratetra.alrovio.util.extension.setKeepScreenOn
import com.bratetra.alrovio.kotlin.showAllowingStateLoss
import com.bratetra.alrovio.kotlin.activityOrNull
import com.bratetra.alrovio.kotlin.toAdjustNothing
import com.bratetra.alrovio.kotlin.toAdjustResize
import com.bratetra.alrovio.util.extension.toast
import com.bratetra.alrovio.kotlin.hideImeKeyboard
import com.bratetra.alrovio.kotlin.showImeKeyboard
import com.bratetra.alrovio.util.extension.isVisible
import com.bratetra.alrovio.util.extension.toEnable
import com.bratetra.alrovio.util.extension.toDisable
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.visible
import com.bratetra.alrovio.util.extension.invisible
import com.bratetra.alrovio.util.stickers.GsonParcels
import com.bratetra.alrovio.stickers.StickerManager
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import java.io.File

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class ProblemDetailFragment : Fragment(),
    ProblemDetailFragmentView,
    ProblemDetailFragmentView.AnswerRecyclerViewItemClickListener,
    IOUtil.OnFinishAudioPlayingCallback,
    PermissionHelper.Callback,
    StickerGridRecyclerAdapter.OnStickerClickListener {

    /**
     * Assigned in onCreateView; every method that touches a view requires a created view, so none
     * of them may run before onCreateView or after onDestroyView.
     */
    internal lateinit var binding: FragmentProblemDetailAnsweredBinding
    /**
     * Created once in onCreate on the child fragment manager; only a RecordAudio grant leads
     * anywhere, in onPermissionRequestResult.
     */
    internal lateinit var permissionHelper: PermissionHelper
    /**
     * Assigned only in setUpRecyclerView, so the like, bookmark, option-menu and answer-update
     * callbacks throw UninitializedPropertyAccessException if they arrive before setupView has
     * run.
     */
    internal lateinit var answerRecyclerViewAdapter: ProblemAnswerRecyclerAdapter

    /**
     * Filled by the Dagger component in onCreate, which must run before onViewCreated attaches
     * this view to it.
     */
    @Inject
    lateinit var presenter: ProblemDetailPresenter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ProblemDetailViewModel>
    /**
     * Created through the injected factory on first access, so it must not be read before the
     * injection in onCreate.
     */
    internal val viewModel: ProblemDetailViewModel by viewModels { viewModelFactory }

    /**
     * Read back from the JSON string that newInstance stores under KEY_PROBLEM; a missing argument
     * is unwrapped from an empty string instead of failing at requireArguments().
     */
    val problem: ProblemEntity by lazy {
        GsonParcels.unwrap(requireArguments().getString(KEY_PROBLEM) ?: "", ProblemEntity::class.java)
    }

    /**
     * Created on first use and registered with this fragment as its playback-finished callback;
     * with retainInstance it keeps its recorded segments across configuration changes.
     */
    private val ioUtil: IOUtil by lazy {
        IOUtil().apply { setOnFinishAudioPlayingCallback(this@ProblemDetailFragment) }
    }

    /**
     * Feeds every text change to the presenter together with a cursor-like offset; the other two
     * callbacks are unused.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        // Typing 3 characters at index 5 gives 5 + 3 = 8. Deleting 2 characters at index 5
        // (addCount 0) gives 5. A replacement that inserts text uses the inserted count
        // and ignores what was removed.
        override fun onTextChanged(s: CharSequence?, start: Int, beforeCount: Int, addCount: Int) {
            val additionalCount =
                if (addCount == 0) 0 else addCount
            // The string passed is null only when the framework supplies a null sequence.
            presenter.processAnswerTextChanges(s?.toString(), start + additionalCount)
        }
    }

    companion object {
        /**
         * Use this instead of the constructor: the problem is serialized with GsonParcels into the
         * arguments so it survives fragment recreation and is read lazily by the problem property.
         */
        fun newInstance(entity: ProblemEntity): ProblemDetailFragment {
            val instance = ProblemDetailFragment()
            val args = Bundle()
            args.putString(KEY_PROBLEM, GsonParcels.wrap(entity))
            instance.arguments = args
            return instance
        }

        val TAG: String = ProblemDetailFragment::class.java.simpleName

        /**
         * Passed to reloadAnswerOnEditIfNeeded in onResume alongside the stored edited position.
         */
        private const val DEFAULT_POSITION = -1

        private const val KEY_PROBLEM = "problem"
        /**
         * One minute in milliseconds, used both as the IOUtil recording limit and as the count-up
         * timer limit in initRecorder.
         */
        const val MAX_RECORDING_DURATION = 60 * 1000

        /**
         * Request codes used by startTakePhoto and startPickImageFromAlbum; both results are
         * forwarded unchanged to the presenter in onActivityResult.
         */
        const val REQUEST_PICK_CAMERA_FILE = 1
        const val REQUEST_PICK_ALBUM_IMAGE = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance, its injected presenter and the IOUtil with any recording segments are kept
        // across configuration changes.
        retainInstance = true

        DaggerProblemDetailComponent.builder()
            .applicationComponent(AppController.getInstance().applicationComponent)
            .build()
            .inject(this)

        // Attached in onViewCreated and detached in onDestroyView, so every recreated view of a
        // retained instance is attached again.
        permissionHelper = PermissionHelperFactory.create(childFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_problem_detail_answered,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached on every new view and detached in onDestroyView, matching the view lifetime of
        // a retained instance.
        presenter.attachView(this)

        // The support link opens the help screen with the stored user and a fixed screen tag.
        binding.layoutMailToSupport.inquiry.setOnClickListener {
            HelpShiftUtil.showHelpShift(activity, UserPref.user, "TrekProblemDetail")
        }

        // カウントアップ中のUI更新
        viewModel.recordingProgress.observe(
            viewLifecycleOwner,
            Observer { progress ->
                binding.voiceRecorderContainer.currentSec.progressMillis = progress.toInt()
                // Both the time label and the progress bar take the same millisecond value,
                // truncated to Int.
                binding.voiceRecorderContainer.recordingProgress.progress = progress.toInt()
            }
        )

        // Observed with viewLifecycleOwner so a recreated view of the retained instance does not
        // stack duplicate observers.
        viewModel.recordingStopEvent.observe(
            viewLifecycleOwner,
            Observer {
                // A false value means IOUtil is still recording: the observer stops it and keeps
                // the final segment only if its size is valid. A true value skips that and goes
                // straight to merging the segments already collected.
                activity?.setKeepScreenOn(false)
                if (it.not()) {
                    ioUtil.stopRecording(
                        binding.voiceRecorderContainer.recordButton,
                        binding.voiceRecorderContainer.recordingButton
                    )
                    if (ioUtil.isValidFileSize()) {
                        ioUtil.addRecordingFiles()
                    }
                }

                // With no segments nothing is saved and the recorder stays open. If merging
                // succeeds and the merged file is valid, the file goes to the presenter, the audio
                // thumbnail replaces the recorder and sending is allowed; a failed merge only
                // shows an error toast.
                if (ioUtil.sizeOfRecordingFiles() > 0) {
                    if (ioUtil.margeRecordFiles()) {
                        Timber.d("file: ${ioUtil.recordingFilePath}")
                        if (ioUtil.isValidFileSize()) {
                            presenter.saveAudio(ioUtil.recordingFilePath)
                            showAudioThumbnail()
                            hideRecorder()
                            setAnswerSendButtonEnable(true)
                        }
                    } else {
                        requireContext().toast(getString(R.string.error_common_message))
                    }
                }
            }
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated has attached the view, so the presenter can already call back
        // into this fragment.
        presenter.attachQuestionDetailViewToFragment()
        presenter.setHintText()
    }

    /**
     * 画像のPicker後データの受け渡しはActivityResultを使う
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Camera and album results, with request codes REQUEST_PICK_CAMERA_FILE or
        // REQUEST_PICK_ALBUM_IMAGE, are handled by the presenter rather than here.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCLickLikeButton(
        questionId: Long,
        answerId: Long
    ) {
        presenter.onCLickLike(questionId, answerId)
    }

    override fun onClickAnswererProfileImage(answeredUser: AnsweredUserEntity) {
        presenter.onClickAnswerProfileImage(answeredUser)
    }

    fun onClickAttachedImage(imageUrl: String) {
        startActivity(ImageDetailActivity.createIntent(requireContext(), imageUrl, false))
        activity?.overridePendingTransition(R.anim.fade_in_fast, 0)
    }

    /**
     * Opens the full-screen image view with a fast fade-in and no exit animation.
     */
    override fun onClickAttachmentImage(imageUrl: String) {
        startActivity(ImageDetailActivity.createIntent(requireContext(), imageUrl, false))
        activity?.overridePendingTransition(R.anim.fade_in_fast, 0)
    }

    /**
     * Any recording in progress is stopped first by clicking the visible recording button, which
     * runs stopRecording and finishes the timer. Playback then starts only when audio is allowed
     * and a data source exists; a null source does nothing.
     */
    override fun onClickAudioPlayButton(
        canPlayAudio: Boolean,
        @Suppress("UNUSED_PARAMETER") audioId: Long?,
        dataSource: String?,
        position: Int
    ) {
        if (binding.voiceRecorderContainer.root.isVisible()) {
            if (binding.voiceRecorderContainer.recordingButton.isVisible()) {
                binding.voiceRecorderContainer.recordingButton.callOnClick()
            }
        }

        if (canPlayAudio) {
            dataSource?.let {
                viewModel.play(position, it)
            }
        } else {
            showPremiumFeatureDialogAudio()
        }
    }

    override fun onClickAudioStopButton(
        @Suppress("UNUSED_PARAMETER") position: Int
    ) {
        if (binding.voiceRecorderContainer.root.isVisible()) {
            if (binding.voiceRecorderContainer.recordingButton.isVisible()) {
                binding.voiceRecorderContainer.recordingButton.callOnClick()
            }
        }
        // Same recorder stop as in onClickAudioPlayButton, then only the current playback is
        // paused; the position argument is not used.
        viewModel.pauseCurrent()
    }

    override fun onClickBookmarkButton(
        answerId: Long,
        bookmarkId: Long?,
        bookmarkButton: ImageView
    ) {
        // The button is flipped before the presenter's result is known: an existing bookmarkId
        // means this tap removes the bookmark, so the button is deselected; a null id means it
        // adds one, so the button is selected.
        presenter.bookmark("Answer", answerId, bookmarkId)

        if (bookmarkId != null) {
            bookmarkButton.isSelected = false
        } else {
            bookmarkButton.isSelected = true
        }
    }

    override fun onClickOptionMenuButton(
        answerId: Long?,
        stampId: Long?,
        answeredUserId: Long?,
        currentUserId: Long?,
        position: Int
    ) {
        // Adds the fragment's problem to the adapter's values so the presenter can choose which
        // menu to show.
        presenter.onClickAnswerOptionMenu(
            answerId,
            stampId,
            answeredUserId,
            currentUserId,
            problem,
            position
        )
    }

    /**
     * A sticker is posted only when the problem has a homework with a non-null id; otherwise the
     * tap is ignored.
     */
    override fun onClickSticker(stickerId: Long) {
        problem.let {
            it.homework?.let { homework ->
                if (homework.id != null) {
                    presenter.postSticker(stickerId, it)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Recording segments are deleted with each view, so an unfinished recording does not
        // outlive the screen even though the instance is retained.
        binding.audioThumbnailView.unbind()
        ioUtil.deleteRecordingFiles()
        presenter.detachView()

        // Clears the keep-screen-on flag in case the view is destroyed while recording.
        activity?.setKeepScreenOn(false)

        super.onDestroyView()
    }

    override fun onErrorWhileLike(answerId: Long?) {
        // Undoes the optimistic like state for that answer in the adapter.
        answerRecyclerViewAdapter.enableLikeFeatureOnError(answerId)
    }

    override fun onErrorWhileSelectCylaVan() {
        answerRecyclerViewAdapter.cancelCylaVan()
    }

    override fun onPause() {
        // Playback is paused and an active recording is stopped before leaving, so neither keeps
        // running in the background.
        viewModel.pauseCurrent()

        if (binding.voiceRecorderContainer.root.isVisible()) {
            if (binding.voiceRecorderContainer.recordingButton.isVisible()) {
                binding.voiceRecorderContainer.recordingButton.callOnClick()
            }
        }

        // Paired with the guarded register in onResume; answer events that arrive while paused are
        // not delivered here.
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun onFinishAudioPlaying(position: Int) {
    }

    override fun onPermissionRequestResult(type: PermissionType, grant: Boolean) {
        // Only a granted RecordAudio permission leads anywhere, to the presenter's recorder
        // preparation; denial and other types do nothing.
        if (grant) {
            when (type) {
                PermissionType.RecordAudio -> {
                    presenter.prepareVoiceRecorder()
                }
                else -> {
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The guard keeps a second register call from throwing in EventBus. Registration also
        // delivers any pending sticky UpDateQuestionEvent to onUpdateQuestion.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // A problem without an id is passed as 0L.
        presenter.reloadAnswerOnEditIfNeeded(
            problem.id ?: 0L,
            PreferencesManager.getEditedAnswerPosition(),
            DEFAULT_POSITION,
            true
        )

        // Rebinds the support-link layout so its data-bound values are refreshed on every resume.
        binding.layoutMailToSupport.invalidateAll()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessToDeleteAnswer(event: DeleteProblemAnswerEvent) {
        // Called on the main thread after an answer to this problem is deleted; the presenter
        // updates the list and the user sees a confirmation toast.
        presenter.updateAnswerOnDeleteAnswer(event.problem)
        requireContext().toast(R.string.flash_messages_answers_destroy)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessToPostAnswer(event: AnswerPostedEvent) {
        // Requires a homework with a type and a student native language id on the problem; the !!
        // operators throw NullPointerException if either is null. The posted answer then replaces
        // its entry in the adapter, and the shimmer on the last row is stopped.
        val answerViewModel = presenter.createAnswerViewModelFromAnswer(
            event.answer,
            problem.homework!!.type!!,
            problem.studentNativeLanguageId!!,
            problem.homework?.user?.id
        )
        answerRecyclerViewAdapter.swapAnswerWithSuccessData(answerViewModel)
        stopLoadingEffectOnImage()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUpdateQuestion(@Suppress("UNUSED_PARAMETER") event: UpDateQuestionEvent) {
        // Removing the sticky event means it is handled once and not delivered again on the next
        // registration in onResume.
        EventBus.getDefault().removeStickyEvent(UpDateQuestionEvent::class.java)
    }

    /**
     * Disabling also hides the keyboard, so the compose field cannot keep input focus while it is
     * locked.
     */
    private fun changeTextFocusable(enable: Boolean) {
        if (enable) {
            enableCommentEditText()
        } else {
            disableCommentEditText()
            hideKeyboard()
        }
    }

    /**
     * Shows the sticker grid inside the attachment area and hides the recorder and picker, leaving
     * the attachment button visible.
     */
    private fun visibleStickerContainer() {
        switchToAttachmentButton()
        binding.attachmentContainer.visible()
        binding.attachmentSelectContainer.visible()
        binding.voiceRecorderContainer.root.invisible()
        binding.pickerContainer.invisible()
        binding.stickerContainer.visible()
    }

    /**
     * Shows the picker inside the attachment area and swaps in the keyboard button, so the next
     * tap brings the keyboard back.
     */
    private fun visiblePickerContainer() {
        switchToKeyboardButton()
        binding.attachmentContainer.visible()
        binding.attachmentSelectContainer.visible()
        binding.stickerContainer.invisible()
        binding.voiceRecorderContainer.root.invisible()
        binding.pickerContainer.visible()
    }

    /**
     * Returns true and consumes back while the recorder is visible. A running recording is
     * stopped; otherwise close is clicked if enabled, which asks before deleting existing
     * segments. Returns false when the recorder is hidden.
     */
    fun backPressedForAudioUI(): Boolean {
        return if (binding.voiceRecorderContainer.root.isVisible()) {
            if (binding.voiceRecorderContainer.recordingButton.isVisible()) {
                binding.voiceRecorderContainer.recordingButton.callOnClick()
            } else if (binding.voiceRecorderContainer.closeButton.isEnabled) {
                binding.voiceRecorderContainer.closeButton.callOnClick()
            }
            true
        } else {
            false
        }
    }

    /**
     * Returns true whenever the recorder is visible, so the caller drops its click. The recorder
     * is closed only when it is not recording and done is disabled, that is, before any valid
     * segment exists. With a paused, valid segment the click is swallowed and the recorder stays
     * open.
     */
    private fun cancelRecorderIfNeed(): Boolean {
        return if (binding.voiceRecorderContainer.root.isVisible()) {
            if (binding.voiceRecorderContainer.recordingButton.isVisible().not()) {
                if (binding.voiceRecorderContainer.doneButton.isEnabled.not()) {
                    binding.voiceRecorderContainer.closeButton.callOnClick()
                }
            }
            true
        } else {
            false
        }
    }

    /**
     * FINALIZE re-enables the compose controls, and resize mode lets the keyboard push the layout
     * up again.
     */
    override fun hideRecorder() {
        binding.voiceRecorderContainer.root.gone()
        recorderExclusionControl(RecorderExclusionControlMode.FINALIZE)
        toAdjustResize()
    }

    /**
     * Unlike hideRecorder, also discards every recorded segment and cancels the count-up timer.
     */
    override fun cancelRecorder() {
        hideRecorder()
        ioUtil.deleteRecordingFiles()
        viewModel.recordingTimeKeeper.onRecordingCancel()
    }

    override fun disableCommentEditText() {
        binding.commentEditText.isFocusable = false
        binding.commentEditText.isFocusableInTouchMode = false

        binding.showAttachmentButton.isEnabled = false
        binding.showStampSelectorButton.isEnabled = false
    }

    override fun enableCommentEditText() {
        binding.commentEditText.isFocusable = true
        // Touch focus is restored only when the field is visible, so a hidden field cannot take
        // focus from touch.
        if (binding.commentEditText.isVisible()) {
            binding.commentEditText.isFocusableInTouchMode = true
        }

        binding.showAttachmentButton.isEnabled = true
        binding.showStampSelectorButton.isEnabled = true
    }

    override fun hideAnswerLoadingProgress() {
        binding.progressAnswerLoading.gone()
    }

    override fun hideComposeArea() {
        binding.commentComposeContainer.gone()
    }

    private fun hideKeyboard() {
        hideImeKeyboard(binding.commentEditText)
    }

    private fun isAttachmentContainerActive(): Boolean {
        return binding.attachmentContainer.isVisible()
    }

    private fun isStickerSelectorActive(): Boolean {
        return binding.stickerContainer.isVisible()
    }

    /**
     * Despite its name, it checks attachmentSelectContainer, which both visiblePickerContainer and
     * visibleStickerContainer make visible.
     */
    private fun isPickerSelectorActive(): Boolean {
        return binding.attachmentSelectContainer.isVisible()
    }

    /**
     * Resets the recorder to its start state: close allowed, done blocked until a segment is
     * recorded, counter at zero and the timer set to MAX_RECORDING_DURATION.
     */
    private fun initRecorder() {
        binding.voiceRecorderContainer.closeButton.toEnable()
        binding.voiceRecorderContainer.doneButton.toDisable()
        binding.voiceRecorderContainer.audioRecordingNote.setText(R.string.audio_recorder_note_record)
        binding.voiceRecorderContainer.currentSec.reset()
        binding.voiceRecorderContainer.setCanTakeLongRecording(true)
        viewModel.recordingTimeKeeper.initCountUpTimer(MAX_RECORDING_DURATION)
    }

    /**
     * False while the recorder is on screen, so taps elsewhere on the screen can be ignored during
     * recording.
     */
    override fun isClickEnabled(): Boolean {
        return !binding.voiceRecorderContainer.root.isVisible()
    }

    /**
     * Rebuilds the options menu on each phase change so menu items can follow the recorder state.
     */
    private fun recorderExclusionControl(mode: RecorderExclusionControlMode) {
        activityOrNull()?.let {
            it.invalidateOptionsMenu()
        }
        when (mode) {
            // The recorder has just opened: text input is locked, the question area is disabled,
            // the attachment picker buttons are blocked, and any previously saved audio is deleted
            // and its thumbnail hidden.
            RecorderExclusionControlMode.INIT -> {
                Timber.d("初期表示")
                changeTextFocusable(false)
                binding.questionDetailContainer.toDisable()
                binding.keyboardSwitchButtonContainer.toEnable()
                binding.showKeyboardButton.toEnable()
                binding.showAttachmentButton.toEnable()
                binding.showStampSelectorButton.toEnable()
                binding.micButton.toDisable()
                binding.cameraButton.toDisable()
                binding.albumButton.toDisable()
                presenter.deleteAudio()
                binding.audioThumbnailView.gone()
            }
            // Everything that could change the answer or leave the recorder is disabled, including
            // sending, until stopRecording moves to PAUSE.
            RecorderExclusionControlMode.RECORDING -> {
                Timber.d("録音中")
                changeTextFocusable(false)
                binding.commentEditText.toDisable()
                binding.questionDetailContainer.toDisable()
                binding.keyboardSwitchButtonContainer.toDisable()
                binding.showKeyboardButton.toDisable()
                binding.showAttachmentButton.toDisable()
                binding.showStampSelectorButton.toDisable()
                binding.micButton.toDisable()
                binding.cameraButton.toDisable()
                binding.albumButton.toDisable()
                binding.imageDeleteButton.toDisable()
                setAnswerSendButtonEnable(false)
            }
            // Only logged; stopRecording itself enables done and close for a valid segment.
            RecorderExclusionControlMode.PAUSE -> {
                Timber.d("ポーズ中")
            }
            // Camera and album stay disabled here, as in setUpAttachmentButton. The send button
            // follows the text only when no audio thumbnail is shown: "hi" enables it and an empty
            // field disables it. With a recording attached, the enabled state set by the stop
            // observer is kept.
            RecorderExclusionControlMode.FINALIZE -> {
                Timber.d("終了（録音UIを消す時）")
                binding.keyboardSwitchButtonContainer.toEnable()
                binding.showKeyboardButton.toEnable()
                binding.showAttachmentButton.toEnable()
                binding.showStampSelectorButton.toEnable()
                binding.micButton.toEnable()
                binding.cameraButton.toDisable()
                binding.albumButton.toDisable()
                binding.imageDeleteButton.toEnable()
                binding.commentEditText.toEnable()
                changeTextFocusable(true)
                if (binding.audioThumbnailView.isVisible().not()) {
                    setAnswerSendButtonEnable(!TextUtils.isEmpty(binding.commentEditText.text))
                }
                switchToAttachmentButton()
                binding.attachmentContainer.gone()
            }
        }
    }

    /**
     * filter copies the list but not its elements, so clearing bookmarkId changes the objects the
     * adapter holds. A null answerId matches answers whose id is also null.
     */
    override fun removeAnswerBookmark(answerId: Long?) {
        answerRecyclerViewAdapter.let {
            it.answers.filter { observable -> observable.answerId == answerId }
                .toMutableList().forEach { observable ->
                    observable.bookmarkId = null
                }
        }
    }

    override fun setAnswerSendButtonEnable(enable: Boolean) {
        binding.answerSendButton.isEnabled = enable
    }

    override fun setBookmarkableIdToAnswer(bookmarkId: Long?, answerId: Long?) {
        answerRecyclerViewAdapter.setBookmarkId(answerId, bookmarkId)
    }

    override fun setQuestionToQuestionDetailView(entity: ProblemEntity) {
        binding.commentEditText.setCustomHint(R.string.common_new_comment)
    }

    /**
     * Each view is set up before presenter.loadAnswer, so the adapter exists when answers arrive.
     * The mic listener set by setUpAttachmentButton replaces the one from setUpPickerItemListener,
     * because a view keeps only one click listener.
     */
    override fun setupView(userId: Long) {
        // setup view
        setUpRecyclerView(userId)
        setUpCommentEditText()
        setUpStickerGridView()
        setUpPickerItemListener()
        setUpAttachmentButton()
        setUpContentContainer()
        setUpImageDeleteButton()
        setUpAnswerSendButton()
        setUpRecordButton()
        setUpRecordedAudioPlaybackButton()

        binding.viewProblemDetailHomework.apply {
            attachView(
                problem,
                ProblemDetailFragmentSetupViewClosure1x1(this@ProblemDetailFragment)
            )
            // A homework audio player is set up only when audioUrl is present and not blank.
            problem.audioUrl?.takeIf { it.isNotBlank() }?.let { audioUrl ->
                setupAudioPlayer(
                    -10,
                    viewModel.audioController.status,
                    ProblemDetailFragmentSetupViewInlinedApplyLambda1(audioUrl, this@ProblemDetailFragment)
                )
            }
        }

        // load data
        presenter.loadAnswer(problem)
    }

    override fun showAnswerLoadingProgress() {
        binding.progressAnswerLoading.visible()
    }

    override fun showAudioThumbnail() {
        binding.audioThumbnailView.visible()
    }

    override fun showFirstBookmarkDialog() {
        FirstBookmarkDialog().show(requireFragmentManager(), "FirstBookmarkDialog")
    }

    override fun showFullOptionMenu(position: Int, viewId: Int) {
        val prob = problem

        // The adapter returns the answer at that list position, which the option dialog receives
        // with the problem.
        val originalAnswer = answerRecyclerViewAdapter.originalAnswer(position)

        ProblemAnswerOptionDialog.newInstance(prob, originalAnswer, position, viewId)
            .showAllowingStateLoss(requireFragmentManager(), ProblemAnswerOptionDialog::class.java.simpleName)
    }

    override fun showHelpShift(user: UserPrefEntity) {
        activityOrNull()?.let {
            HelpShiftUtil.showConversation(
                activity,
                user,
                "QuestionDetail"
            )
        }
    }

    override fun showHintTextToEditText() {
        binding.commentEditText.setCustomHint(R.string.common_new_comment)
    }

    override fun showImageThumbnail(path: String?) {
        path?.let {
            // Software rendering is set on the thumbnail before it is loaded. With memory and
            // network caches both skipped, Picasso decodes the file again each time, so a new
            // image saved under the same path is shown. A null path leaves the thumbnail and send
            // button unchanged.
            binding.imageThumbnail.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            binding.imageThumbnailContainer.visible()

            Picasso.get()
                .load(File(it))
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                .into(binding.imageThumbnail)

            setAnswerSendButtonEnable(true)
        }
    }

    override fun showInstantProfileDialogFromAnswer(user: UserEntity) {
        // Users with a null or empty name get a toast instead of the profile dialog.
        if (user.name.isNullOrEmpty().not()) {
            InstantProfileDialog()
                .apply { arguments = Bundle().apply { putString("user", Gson().toJson(user)); putString("openFrom", "TrekProblem") } }
                .also { it.setTargetFragment(this, 2140) }
                .showAllowingStateLoss(requireFragmentManager(), InstantProfileDialog::class.java.simpleName)
            binding.attachmentContainer.gone()
        } else {
            requireContext().toast(R.string.common_unsubscribed_user_message)
        }
    }

    override fun showMessage(id: Int) {
        requireContext().toast(id)
    }

    /**
     * Clears the whole compose area (text, image, audio thumbnail, attachment panel) before the
     * new answer is added to the adapter.
     */
    override fun showPostedAnswer(answerViewModel: AnswerViewObservable) {
        binding.commentEditText.setText("")
        binding.imageThumbnailContainer.gone()
        binding.audioThumbnailView.gone()
        binding.attachmentContainer.gone()
        switchToAttachmentButton()

        answerRecyclerViewAdapter.setNewAnswer(answerViewModel, ProblemDetailFragmentShowPostedAnswerClosure(this))
    }

    override fun showPremiumFeatureDialogAudio() {
    }

    override fun showProfileFromDialog(userId: Long) {
        // Skipped once the fragment is detached, because startActivity would fail without a host.
        if (isAdded) {
            startActivity(ProfileActivity.createIntent(userId))
        }
    }

    override fun showRecorder() {
        // 再生をPause
        viewModel.pauseCurrent()
        // Previously saved audio is deleted here, because a new recording replaces it.
        initRecorder()
        binding.voiceRecorderContainer.root.visible()
        presenter.deleteAudio()
        binding.audioThumbnailView.gone()
        binding.voiceRecorderContainer.root.visible()
        recorderExclusionControl(RecorderExclusionControlMode.INIT)
    }

    override fun updateAnswers(answerViewModels: List<AnswerViewObservable>) {
        answerRecyclerViewAdapter.updateAnswerViewModel(answerViewModels.toMutableList())
    }

    override fun startPickImageFromAlbum(albumIntent: Intent) {
        startActivityForResult(albumIntent, REQUEST_PICK_ALBUM_IMAGE)
    }

    /**
     * An existing recording is replaced only after confirmation; otherwise the recorder opens at
     * once.
     */
    override fun startRecordingVoice() {
        // 録音済みの音声があるときは置き換え確認ダイアログを表示する
        if (binding.audioThumbnailView.isVisible()) {
            AttachmentReplaceConfirmationDialog.newInstance(
                this,
                150
            ).showAllowingStateLoss(
                requireFragmentManager(),
                "AttachmentReplaceConfirmationDialog"
            )
        } else {
            showRecorder()
        }
    }

    override fun startTakePhoto(cameraIntent: Intent) {
        startActivityForResult(cameraIntent, REQUEST_PICK_CAMERA_FILE)
    }

    override fun setClickEnabled(enabled: Boolean) {
    }

    private fun switchToAttachmentButton() {
        binding.showAttachmentButton.visible()
        binding.showKeyboardButton.invisible()
    }

    private fun switchToKeyboardButton() {
        binding.showKeyboardButton.visible()
        binding.showAttachmentButton.invisible()
    }

    private fun switchToStickerSelectorFromOther() {
        switchToAttachmentButton()
        binding.attachmentContainer.visible()

        binding.voiceRecorderContainer.root.invisible()
        binding.attachmentSelectContainer.invisible()
        binding.pickerContainer.invisible()
        binding.stickerContainer.visible()
    }

    private fun switchToPickerFromOther() {
        switchToKeyboardButton()
        binding.attachmentContainer.visible()

        binding.voiceRecorderContainer.root.invisible()
        binding.stickerContainer.invisible()
        binding.attachmentSelectContainer.visible()
        binding.pickerContainer.visible()
    }

    override fun stopLoadingEffectOnImage() {
        // Posted so it runs after the RecyclerView has laid out the newly added answer. Nothing
        // happens if the last row is not laid out or its imageContainer is not a
        // ShimmerFrameLayout.
        binding.answersRecyclerView.post {
            (binding.answersRecyclerView.layoutManager
                ?.findViewByPosition(answerRecyclerViewAdapter.answers.lastIndex)
                ?.findViewById<View>(R.id.imageContainer) as? ShimmerFrameLayout)
                ?.stopShimmer()
        }
    }

    private fun setUpAnswerSendButton() {
        // Sends the current text with the problem; the presenter decides how any attached image or
        // audio is included.
        binding.answerSendButton.setOnClickListener {
            presenter.onClickSendAnswerButton(
                binding.commentEditText.text.toString(),
                problem
            )
        }
    }

    private fun setUpAttachmentButton() {
        binding.cameraButton.toDisable()
        binding.albumButton.toDisable()

        // Recording starts only through the permission check; a grant leads to
        // presenter.prepareVoiceRecorder in onPermissionRequestResult.
        binding.micButton.setOnClickListener { permissionHelper.checkPermissions(PermissionType.RecordAudio) }
    }

    private fun setUpCommentEditText() {
        toAdjustResize()

        // Opens the picker, hiding the keyboard first and switching to adjust-nothing so the panel
        // takes the keyboard's place. When the panel is already open, switches its content to the
        // picker.
        binding.showAttachmentButton.setOnClickListener {
            if (cancelRecorderIfNeed()) return@setOnClickListener
            if (isAttachmentContainerActive().not()) {
                hideKeyboard()
                toAdjustNothing()
                visiblePickerContainer()
            } else {
                switchToPickerFromOther()
            }
        }

        // Closed panel: open stickers. Stickers showing: close the panel and bring back the
        // keyboard. Picker showing: switch to stickers. Any other panel state: close it and show
        // the keyboard.
        binding.showStampSelectorButton.setOnClickListener {
            if (cancelRecorderIfNeed()) return@setOnClickListener
            if (isAttachmentContainerActive().not()) {
                hideKeyboard()
                toAdjustNothing()
                visibleStickerContainer()
            } else if (isStickerSelectorActive()) {
                switchToAttachmentButton()
                binding.attachmentContainer.gone()
                toAdjustResize()
                showImeKeyboard(binding.commentEditText)
            } else if (isPickerSelectorActive()) {
                switchToStickerSelectorFromOther()
            } else {
                switchToAttachmentButton()
                binding.attachmentContainer.gone()
                toAdjustResize()
                showImeKeyboard(binding.commentEditText)
            }
        }

        // Only acts while the attachment panel is open; it closes the panel and returns to
        // keyboard input.
        binding.showKeyboardButton.setOnClickListener {
            if (cancelRecorderIfNeed()) return@setOnClickListener
            if (isAttachmentContainerActive()) {
                switchToAttachmentButton()
                binding.attachmentContainer.gone()
                toAdjustResize()
                showImeKeyboard(binding.commentEditText)
            }
        }

        // Only ACTION_DOWN is handled. Returning true consumes the touch, so the field does not
        // also handle it when the recorder swallowed it or when the attachment panel was just
        // closed; otherwise the EditText handles the touch as usual.
        binding.commentEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (cancelRecorderIfNeed()) return@setOnTouchListener true
                toAdjustResize()
                if (binding.attachmentContainer.isVisible()) {
                    binding.attachmentContainer.gone()
                    binding.showAttachmentButton.visible()
                    binding.showKeyboardButton.invisible()
                    showImeKeyboard(binding.commentEditText)
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }

        binding.commentEditText.addTextChangedListener(textWatcher)
    }

    private fun setUpContentContainer() {
        // オーバースクロールエフェクトを出さない
        binding.contentContainer.overScrollMode = View.OVER_SCROLL_NEVER
    }

    private fun setUpImageDeleteButton() {
        // The listener objects are passed as they stand and this fragment keeps no further state
        // for them.
        binding.imageDeleteButton.setOnClickListener(ProblemDetailFragmentSetUpImageDeleteButtonClosure(this))
    }

    private fun setUpPickerItemListener() {
        binding.albumButton.setOnClickListener(ProblemDetailFragmentSetUpPickerItemListenerClosure)
        binding.cameraButton.setOnClickListener(ProblemDetailFragmentSetUpPickerItemListenerClosure2)
        binding.micButton.setOnClickListener(ProblemDetailFragmentSetUpPickerItemListenerClosure3)
    }

    /**
     * Record starts a segment; the recording button pauses it and tells the timer the recording
     * finished. Close asks before discarding existing segments or cancels at once when there are
     * none, and done only signals the timer.
     */
    private fun setUpRecordButton() {
        binding.voiceRecorderContainer.setCanTakeLongRecording(true)
        binding.voiceRecorderContainer.recordButton.setOnClickListener { startRecording() }
        binding.voiceRecorderContainer.recordingButton.setOnClickListener {
            stopRecording()
            viewModel.recordingTimeKeeper.onRecordingFinish()
        }

        binding.voiceRecorderContainer.closeButton.setOnClickListener {
            if (ioUtil.sizeOfRecordingFiles() > 0) {

                DeleteHomeworkAudioConfirmDialog.newInstance(this@ProblemDetailFragment).showAllowingStateLoss(
                    requireFragmentManager(), "DeleteHomeworkAudioConfirmDialog"
                )
            } else {
                cancelRecorder()
            }
        }

        binding.voiceRecorderContainer.doneButton.setOnClickListener {
            viewModel.recordingTimeKeeper.onRecordingFinish()
        }
    }

    /**
     * Setting listener for recorded audio play button.
     */
    private fun setUpRecordedAudioPlaybackButton() {
        // The thumbnail shows as playing only when the shared player status has index -20 and a
        // state of PLAY or any PlayingState.
        binding.audioThumbnailView.bind(
            viewModel.audioController.status.map { (index, state) -> index == -20 && (state == PlayerState.PLAY || state is PlayingState) },
            ProblemDetailFragmentSetUpRecordedAudioPlaybackButtonClosure(this)
        )
    }

    private fun setUpRecyclerView(userId: Long) {
        val context = context
        // Starts with an empty list; answers arrive later through updateAnswers and setNewAnswer.
        answerRecyclerViewAdapter = ProblemAnswerRecyclerAdapter(ArrayList(), userId, this)
        binding.answersRecyclerView.adapter = answerRecyclerViewAdapter

        // NestedScrollView内にRecyclerViewの設定
        binding.answersRecyclerView.isNestedScrollingEnabled = false
        binding.answersRecyclerView.layoutManager = LinearLayoutManager(context)

        binding.answersRecyclerView.addItemDecoration(
            ProfileEditRecyclerItemDecoration(requireContext())
        )
    }

    private fun setUpStickerGridView() {
        // Three-column grid over every sticker value held by StickerManager.
        val stickerList = StickerManager.stickerTreeMap.values.toMutableList()
        binding.stickerGridView.layoutManager = GridLayoutManager(context, 3)
        binding.stickerGridView.adapter = StickerGridRecyclerAdapter(stickerList, this)
        binding.stickerGridView.isNestedScrollingEnabled = false
        binding.stickerGridView.setHasFixedSize(true)
    }

    /**
     * Playback is paused first so it does not overlap the recording. Done and close are disabled
     * until stopRecording accepts a segment, then RECORDING mode locks the composer before the
     * timer starts and the screen is kept awake.
     */
    private fun startRecording() {
        //  録音開始
        // 再生をPause
        viewModel.pauseCurrent()

        ioUtil.startRecording(
            binding.voiceRecorderContainer.recordButton,
            binding.voiceRecorderContainer.recordingButton,
            PreferencesManager.recordVoiceWithDefaultSettings(),
            MAX_RECORDING_DURATION
        )

        binding.voiceRecorderContainer.doneButton.toDisable()
        binding.voiceRecorderContainer.closeButton.toDisable()
        binding.voiceRecorderContainer.audioRecordingNote.setText(R.string.audio_recorder_note_pause)

        // 録音中に使用出来ないボタンを変更
        recorderExclusionControl(RecorderExclusionControlMode.RECORDING)
        // カウントアップ開始
        viewModel.recordingTimeKeeper.onRecordingStart()
        // スリープ防止
        activity?.setKeepScreenOn(true)
    }

    /**
     * A segment is kept, and done and close re-enabled, only when its file size is valid.
     * Otherwise an error toast is shown and both stay disabled, so cancelRecorderIfNeed will close
     * the recorder on the next compose tap.
     */
    private fun stopRecording() {
        // 録音終了
        ioUtil.stopRecording(
            binding.voiceRecorderContainer.recordButton,
            binding.voiceRecorderContainer.recordingButton
        )
        // カウントアップ停止
        viewModel.recordingTimeKeeper.onRecordingPause()
        // スリープ防止解除
        activity?.setKeepScreenOn(false)
        binding.voiceRecorderContainer.audioRecordingNote.setText(R.string.audio_recorder_note_resume)

        if (ioUtil.isValidFileSize()) {
            ioUtil.addRecordingFiles()
            binding.voiceRecorderContainer.doneButton.toEnable()
            binding.voiceRecorderContainer.closeButton.toEnable()

            recorderExclusionControl(RecorderExclusionControlMode.PAUSE)
        } else {
            requireContext().toast(getString(R.string.error_common_message))
        }
    }

    /**
     * Recorder phases: INIT on opening, RECORDING while capturing, PAUSE between segments,
     * FINALIZE when the recorder is hidden.
     */
    enum class RecorderExclusionControlMode {
        INIT,
        RECORDING,
        PAUSE,
        FINALIZE
    }
}
