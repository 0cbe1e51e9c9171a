/*
 * Shows one problem with its answer list and a compose area for posting a text, image, sticker or
 * recorded voice answer. Data work goes to the injected ProblemDetailPresenter, which this
 * fragment serves as ProblemDetailFragmentView. It also receives clicks from the answer rows, the
 * homework view, the permission helper, the sticker grid and IOUtil. Playback runs through one
 * AudioPlayer keyed by integers: answer rows use their adapter position, the problem audio is -10
 * and the recorded draft is -20. Voice recording goes mic button, then permission, then
 * presenter.prepareVoiceRecorder, then the recorder panel, then record/pause segments in IOUtil,
 * then the merge in onAudioRecordingStopEvent. EventBus events arrive only between onResume and
 * onPause.
 */
package com.bratetra.alrovio.presentation.view.problemDetail

import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.AsyncTask
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.facebook.shimmer.ShimmerFrameLayout
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.AnsweredUser
import com.bratetra.alrovio.data.entity.response.Audio
import com.bratetra.alrovio.data.entity.response.Problem
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.databinding.FragmentProblemDetailAnsweredBinding
import com.bratetra.alrovio.di.component.DaggerProblemDetailComponent
import com.bratetra.alrovio.presentation.eventbus.DeleteProblemAnswerEvent
import com.bratetra.alrovio.presentation.eventbus.SuccessToPostAnswerEvent
import com.bratetra.alrovio.presentation.presenter.problemDetail.ProblemDetailPresenter
import com.bratetra.alrovio.ui.trekproblemdetail.ProblemAnswerOptionDialog
import com.bratetra.alrovio.presentation.view.fragment.AttachmentReplaceConfirmationDialog
import com.bratetra.alrovio.ui.Bases.BaseFragment
import com.bratetra.alrovio.presentation.viewModel.AnswerViewModel
import com.bratetra.alrovio.ui.common.dialog.DeleteHomeworkAudioConfirmDialog
import app.dialog.FirstBookmarkDialog
import com.bratetra.alrovio.ui.common.dialog.ImageShowingDialog
import com.bratetra.alrovio.ui.common.util.permission.PermissionHelper
import com.bratetra.alrovio.ui.common.util.permission.PermissionHelperFactory
import com.bratetra.alrovio.ui.common.util.permission.PermissionType
import com.bratetra.alrovio.ui.introducepremium.IntroducePremiumActivity
import com.bratetra.alrovio.ui.Dialog.InstantProfileDialog
import com.bratetra.alrovio.ui.profile.ProfileActivity
import com.bratetra.alrovio.ui.profileedit.language.ProfileEditRecyclerItemDecoration
import com.bratetra.alrovio.presentation.view.adapter.questionDetail.StickerGridRecyclerAdapter
import com.bratetra.alrovio.util.AudioPlayer
import com.bratetra.alrovio.util.CountUpTask
import com.bratetra.alrovio.util.CrashLogger
import com.bratetra.alrovio.util.HelpShiftUtil
import com.bratetra.alrovio.util.IOUtil
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.util.event.AudioRecordingStopEvent
import com.bratetra.alrovio.util.event.UpDateQuestionEvent
import com.bratetra.alrovio.util.extension.Pikkel
import com.bratetra.alrovio.util.extension.PikkelDelegate
import com.bratetra.alrovio.kotlin.contextOrNull
import com.bratetra.alrovio.kotlin.activityOrNull
import com.bratetra.alrovio.kotlin.toAdjustResize
import com.bratetra.alrovio.kotlin.toAdjustNothing
import com.bratetra.alrovio.kotlin.showAllowingStateLoss
import com.bratetra.alrovio.kotlin.showImeKeyboard
import com.bratetra.alrovio.kotlin.hideImeKeyboard
import androidx.core.view.isVisible
import com.bratetra.alrovio.util.extension.visible
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.invisible
import com.bratetra.alrovio.util.extension.toEnable
import com.bratetra.alrovio.util.extension.toDisable
import com.bratetra.alrovio.stickers.StickerManager
import com.squareup.picasso.Picasso

import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeoutException

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.parceler.Parcels

/**
 * Pikkel is delegated to PikkelDelegate, which provides the saveInstanceState and
 * restoreInstanceState calls used in onSaveInstanceState and onCreate.
 */
class ProblemDetailFragment : BaseFragment(), ProblemDetailFragmentView,
        ProblemDetailFragmentView.AnswerRecyclerViewItemClickListener,
        ProblemDetailHomeworkView.ProblemDetailHomeworkViewListener,
        PermissionHelper.Callback,
        StickerGridRecyclerAdapter.OnStickerClickListener,
        IOUtil.OnFinishAudioPlayingCallback, Pikkel by PikkelDelegate() {

    /**
     * Overrides the BaseFragment hook with an empty body; setup happens in onCreate,
     * onActivityCreated and setupView instead.
     */
    override fun init() {
    }

    companion object {
        /**
         * Request codes handed to startActivityForResult; the result goes unchanged to
         * presenter.onActivityResult, so the presenter must check the same values.
         */
        const val REQUEST_PICK_CAMERA_FILE = 1
        const val REQUEST_PICK_ALBUM_IMAGE = 2
        /**
         * Limit passed both to ioUtil.startRecording and to each CountUpTask, so the recorder and
         * the on-screen counter stop at the same point.
         */
        const val MAX_RECORDING_DURATION = 60000
        /**
         * Bundle key for the Parcels-wrapped Problem written in newInstance and read by the lazy
         * problem property.
         */
        private const val KEY_PROBLEM = "problem"
        /**
         * Sentinel for "no position": onFinishAudioPlaying ignores it, and onResume passes it to
         * reloadAnswerOnEditIfNeeded.
         */
        private const val DEFAULT_POSITION = -1

        val TAG: String = ProblemDetailFragment::class.java.simpleName
        /**
         * The fragment needs its Problem argument: the lazy problem property dereferences
         * arguments with !! and unwraps with Parcels, so an instance built any other way fails on
         * first access.
         */
        fun newInstance(problem: Problem): ProblemDetailFragment {
            val fragment = ProblemDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_PROBLEM, Parcels.wrap(problem))
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * True only while the recorder panel is hidden; the setter ignores writes, so the value always
     * follows the panel's visibility.
     */
    override var isClickEnabled: Boolean
        get() = !binding.voiceRecorderContainer!!.root.isVisible
        set(value) {}

    /**
     * Replaced by initRecorder every time the recorder is shown and null before that, so every use
     * goes through ?.
     */
    private var countUpTask: CountUpTask? = null
    /**
     * Assigned in onCreateView and replaced on each view recreation; any method reading it before
     * the first onCreateView throws.
     */
    private lateinit var binding: FragmentProblemDetailAnsweredBinding

    /**
     * Filled by the Dagger component in onCreate, before any lifecycle method that uses it.
     */
    @Inject
    lateinit var presenter: ProblemDetailPresenter
    /**
     * Unwrapped once on first access; because the instance is retained, the same Problem object
     * lasts across configuration changes.
     */
    val problem: Problem by lazy {
        Parcels.unwrap<Problem>(arguments!!.getParcelable(KEY_PROBLEM))
    }

    /**
     * The base state is saved first, then the Pikkel-managed fields are written into the same
     * bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    /**
     * Registering this fragment as the finish callback at creation is what routes IOUtil's
     * playback-end notice to onFinishAudioPlaying.
     */
    private val ioUtil: IOUtil by lazy {
        val iOUtil = IOUtil()
        iOUtil.setOnFinishAudioPlayingCallback(this)
        iOUtil
    }
    /**
     * One player for every audio source in this screen; callers tell sources apart by the integer
     * position they pass.
     */
    private val audioPlayer: AudioPlayer by lazy {
        AudioPlayer()
    }
    /**
     * Created in setUpRecyclerView; presenter callbacks that touch it need setupView to have run
     * first.
     */
    private lateinit var answerRecyclerViewAdapter: ProblemAnswerRecyclerAdapter
    private lateinit var permissionHelper: PermissionHelper

    /**
     * retainInstance keeps this object across configuration changes, so onCreate, injection and
     * restoreInstanceState run once while onCreateView/onDestroyView repeat. The permission helper
     * lives in childFragmentManager, which ties its results to this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreInstanceState(savedInstanceState)
        retainInstance = true
        DaggerProblemDetailComponent.builder()
                .applicationComponent(AppController.getInstance().applicationComponent)
                .build()
                .inject(this)
        permissionHelper = PermissionHelperFactory.create(childFragmentManager)
    }

    /**
     * Inflates without attaching (false), because the fragment manager adds the returned root
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_problem_detail_answered, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Attached for each view, as onDestroyView detaches it: the retained instance gets a new
        // view after a configuration change.
        presenter.attachView(this)
        // These two presenter calls come after attachView, so the presenter already has its view
        // when it responds.
        presenter.attachQuestionDetailViewToFragment()
        presenter.setHintText()
    }

    /**
     * Returns true whenever the recorder panel is visible, so the caller can treat the back press
     * as consumed. If recording, it clicks the recording button, which runs stopRecording.
     * Otherwise, if close is enabled, it clicks close. When neither applies, true is still
     * returned and nothing else happens.
     */
    fun backPressedForAudioUI(): Boolean {
        if (binding.voiceRecorderContainer!!.root.isVisible) {
            if (binding.voiceRecorderContainer!!.recordingButton.isVisible) {
                binding.voiceRecorderContainer!!.recordingButton.callOnClick()
            } else if (binding.voiceRecorderContainer!!.closeButton.isEnabled) {
                binding.voiceRecorderContainer!!.closeButton.callOnClick()
            }
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // EventBus rejects registering the same subscriber twice, so the check keeps repeated
        // onResume calls safe.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // A problem without an id is sent as 0; the edited-answer position comes from
        // PreferencesManager, with DEFAULT_POSITION as the comparison value.
        presenter.reloadAnswerOnEditIfNeeded(
                problem.id ?: 0, PreferencesManager.getEditedAnswerPosition(),
                DEFAULT_POSITION, true
        )
    }

    override fun onPause() {
        // Playback is stopped and any live recording paused by clicking the recording button
        // before the bus is unregistered. Non-sticky events posted while paused are missed; the
        // sticky UpDateQuestionEvent is delivered again on the next register.
        stopAllPlayingAudio()
        if (binding.voiceRecorderContainer!!.root.isVisible) {
            if (binding.voiceRecorderContainer!!.recordingButton.isVisible) {
                binding.voiceRecorderContainer!!.recordingButton.callOnClick()
            }
        }
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    /**
     * Resets every attached answer row whose play button is selected, skipping the row equal to
     * ignore. The default Int.MAX_VALUE skips no row, and -10 spares only the homework player.
     * Rows scrolled off screen return null from findViewByPosition and are left alone. Example:
     * stopAllPlayingAudio(3) stops the homework audio and every visible playing row except row 3.
     */
    private fun stopAllPlayingAudio(ignore: Int = Int.MAX_VALUE) {
        // -10 is the position of the problem audio
        if (ignore != -10) {
            // Any value other than -10, the default included, also stops the problem's own audio.
            binding.viewProblemDetailHomework.releasePlayer()
        }
        (0..(binding.answersRecyclerView.layoutManager.itemCount))
                .asSequence()
                .filter { it != ignore }
                .forEach {
                    val itemView = binding.answersRecyclerView.layoutManager.findViewByPosition(it)
                    if (itemView != null) {
                        val speakerImageView = itemView.findViewById<View>(R.id.speaker_image)
                        val audioProgressBar = itemView.findViewById<View>(R.id.audio_progress_bar) as? ProgressBar
                        val remainTimeTextView = itemView.findViewById<View>(R.id.remain_time) as? TextView
                        val audioPlayImage = itemView.findViewById<View>(R.id.btn_audio_play) as? ImageView
                        // A selected play button marks the row as playing; only those rows are
                        // released and reset to 0:00 with a determinate, empty progress bar.
                        if (audioPlayImage?.isSelected == true) {
                            Log.d(TAG, "stop playing audio")
                            audioPlayer.releasePlayer(it)
                            audioPlayImage.isSelected = false
                            speakerImageView?.visible()
                            remainTimeTextView?.apply {
                                text = "0:00"
                                visible()
                            }
                            audioProgressBar?.apply {
                                progress = 0
                                isIndeterminate = false
                            }
                        }
                    }
                }
    }

    /**
     * Because the instance is retained, this runs on every configuration change. Any unsent
     * recording segments are deleted here and the counter task is cancelled, so a rotation
     * discards a draft recording. presenter.detachView pairs with attachView in onActivityCreated.
     */
    override fun onDestroyView() {
        ioUtil.deleteRecordingFiles()
        countUpTask?.apply {
            pause()
            cancel(true)
        }
        binding.viewProblemDetailHomework.detachView()
        audioPlayer.destroy()
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Order matters: the adapter is created first because presenter callbacks write into it.
     * setUpPickerItemListener runs before setUpAttachmentButton, so the mic's empty listener is
     * replaced by the permission check. presenter.loadAnswer runs last, once every listener and
     * the homework view are in place.
     */
    override fun setupView(userId: Long) {
        setUpRecyclerView(userId)
        setUpCommentEditText()
        setUpStickerGridView()
        setUpPickerItemListener()
        setUpAttachmentButton()
        setUpContentContainer()
        setUpAudioDeleteButton()
        setUpImageDeleteButton()
        setUpAnswerSendButton()
        setUpRecordButton()
        setUpRecordedAudioPlaybackButton()
        binding.viewProblemDetailHomework.attachView(problem, this)
        presenter.loadAnswer(problem)
    }

    /**
     * The presenter gets every result, and only it checks the request code and data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun startTakePhoto(cameraIntent: Intent) {
        startActivityForResult(cameraIntent, REQUEST_PICK_CAMERA_FILE)
    }

    /**
     * Only a granted RecordAudio request does anything; a denial or any other permission type is
     * ignored here.
     */
    override fun onPermissionRequestResult(type: PermissionType, grant: Boolean) {
        if (grant && type == PermissionType.RecordAudio) {
            presenter.prepareVoiceRecorder()
        }
    }

    override fun startPickImageFromAlbum(albumIntent: Intent) {
        startActivityForResult(albumIntent, REQUEST_PICK_ALBUM_IMAGE)
    }

    /**
     * A null path does nothing. A non-null path shows the thumbnail and enables sending, since an
     * image alone is enough to send.
     */
    override fun showImageThumbnail(path: String?) {
        path?.let {

            // Software rendering for the thumbnail view only; the rest of the layout keeps its own
            // layer type.
            binding.imageThumbnail.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            binding.imageThumbnailContainer.visible()
            Picasso.with(context).load(File(path)).into(binding.imageThumbnail)
            setAnswerSendButtonEnable(true)
        }
    }

    override fun showAnswerLoadingProgress() {
        binding.progressAnswerLoading.visible()
    }

    override fun hideAnswerLoadingProgress() {
        binding.progressAnswerLoading.gone()
    }

    /**
     * Called when the problem's own audio is tapped: any live recording is paused, then every
     * answer row is stopped while the homework player (-10) is kept.
     */
    override fun onClickAudioPlayer() {
        // stop voice recording if needed
        if (binding.voiceRecorderContainer!!.root.isVisible) {
            if (binding.voiceRecorderContainer!!.recordingButton.isVisible) {
                binding.voiceRecorderContainer!!.recordingButton.callOnClick()
            }
        }
        stopAllPlayingAudio(-10)
    }

    /**
     * Plays ioUtil's merged recording in slot -20. The callbacks swap the two thumbnail views so
     * exactly one is visible; the error callback shows the message, and the rest are no-ops. When
     * the fragment has no context, nothing happens.
     */
    override fun playRecordedAudio() {
        contextOrNull()?.let { context ->
            // -20 is the position of the recorded audio
            audioPlayer.playAudio(
                    context,
                    -20,
                    ioUtil.getRecordingFilePath(),
                    { _ -> },
                    { _, _ ->
                        binding.audioThumbnailDefault.gone()
                        binding.audioThumbnailPlaying.visible()
                    },
                    { _ ->
                        binding.audioThumbnailDefault.visible()
                        binding.audioThumbnailPlaying.gone()
                    },
                    { message ->
                        showMessage(message)
                    },
                    {
                        binding.audioThumbnailDefault.gone()
                        binding.audioThumbnailPlaying.visible()
                    },
                    { _, _ -> },
                    { _, _ -> }
            )
        }
    }

    /**
     * Both callbacks restore the default thumbnail, so the thumbnails end up the same whichever
     * path stopAudio takes.
     */
    override fun stopPlayingRecordedAudio() {
        audioPlayer.stopAudio(
                -20,
                {
                    binding.audioThumbnailDefault.visible()
                    binding.audioThumbnailPlaying.gone()
                },
                {
                    binding.audioThumbnailDefault.visible()
                    binding.audioThumbnailPlaying.gone()
                }
        )
    }

    /**
     * The problem argument is not used; only the hint on the comment field is set.
     */
    override fun setQuestionToQuestionDetailView(problem: Problem) {
        binding.commentEditText.setCustomHint(R.string.common_new_comment)
    }

    override fun showMessage(id: Int) {
        Toast.makeText(context, id, Toast.LENGTH_SHORT).show()
    }

    /**
     * The adapter takes the answer id first and the bookmark id second, which is the reverse of
     * this method's parameter order.
     */
    override fun setBookmarkableIdToAnswer(id: Long?, answerId: Long?) {
        answerRecyclerViewAdapter.setBookmarkId(answerId, id)
    }

    /**
     * A null answerId matches no answer. Every answer with that id has its bookmarkId cleared, and
     * only the models change in this method.
     */
    override fun removeAnswerBookmark(answerId: Long?) {
        val needRemoveAnswer = answerRecyclerViewAdapter.answers.filter {
            answerId != null && it.answerId == answerId
        }
        needRemoveAnswer.toList().forEach {
            it.bookmarkId = null
        }
    }

    /**
     * Shown through fragmentManager, the host's manager, and not childFragmentManager.
     */
    override fun showFirstBookmarkDialog() {
        FirstBookmarkDialog.newInstance().show(fragmentManager, FirstBookmarkDialog::class.java.simpleName)
    }

    /**
     * Looks up the row's views by position, then returns with an error toast when both URLs are
     * empty. Inside the try, every other row is stopped first. If this row's bar is still
     * indeterminate (preparing), a second tap stops everything, this row included; otherwise
     * playback starts.
     */
    override fun startPlayingAnswerAudio(audio: Audio, position: Int) {
        val itemView = binding.answersRecyclerView.layoutManager.findViewByPosition(position)
        val speakerImageView = itemView.findViewById<View>(R.id.speaker_image)
        val audioProgressBar = itemView.findViewById<View>(R.id.audio_progress_bar) as ProgressBar
        val remainTimeTextView = itemView.findViewById<View>(R.id.remain_time) as TextView
        val audioPlayImage = itemView.findViewById<View>(R.id.btn_audio_play) as ImageView
        if (TextUtils.isEmpty(audio.originalUrl) && TextUtils.isEmpty(audio.url)) {
            showMessage(R.string.error_common_message)
            return
        }
        contextOrNull()?.let { context ->
            try {
                stopAllPlayingAudio(position)
                if (audioProgressBar.isIndeterminate) {
                    stopAllPlayingAudio()
                } else {
                    // The callbacks, in order of their effect on the row: mark it busy and
                    // selected; set the bar's max once the duration is known; reset on completion;
                    // ignore the message; hide the speaker; then two callbacks that push the
                    // progress and time text.
                    audioPlayer.playAudio(
                            context,
                            position,
                            audio,
                            { _ ->
                                audioProgressBar.isIndeterminate = true
                                audioPlayImage.isSelected = true
                                speakerImageView.gone()
                                remainTimeTextView.visible()
                            },
                            { _, progressMax ->
                                audioProgressBar.isIndeterminate = false
                                audioProgressBar.max = progressMax
                            },
                            { _ ->
                                audioPlayImage.isSelected = false
                                speakerImageView.visible()
                                remainTimeTextView.visible()
                                audioProgressBar.progress = 0
                            },
                            { _ -> },
                            {
                                speakerImageView.gone()
                            },
                            { progress, currentTime ->
                                audioProgressBar.progress = progress
                                remainTimeTextView.text = currentTime
                            },
                            { progress, currentTime ->
                                audioProgressBar.progress = progress
                                remainTimeTextView.text = currentTime
                            }
                    )
                }
            } catch (e: TimeoutException) {
                showMessage(R.string.error_common_message)
            } catch (e: IllegalArgumentException) {
                showMessage(R.string.error_common_message)
                CrashLogger.getInstance().send(e)
            } catch (e: NullPointerException) {
                showMessage(R.string.error_common_message)
                CrashLogger.getInstance().send(e)
            }
        }
    }

    /**
     * IOUtil reports the end of playback; DEFAULT_POSITION means no answer row, so it is not
     * passed to the presenter.
     */
    override fun onFinishAudioPlaying(position: Int) {
        if (position != DEFAULT_POSITION) {
            presenter.stopAnswerAudio(position)
        }
    }

    /**
     * When the row is off screen, the player is still stopped with empty callbacks, so audio never
     * keeps playing for a row that has no view.
     */
    override fun stopPlayingAnswerAudio(position: Int) {
        val itemView = binding.answersRecyclerView.layoutManager.findViewByPosition(position)
        if (itemView == null) {
            audioPlayer.stopAudio(position, {}, {})
            return
        }
        val speakerImageView = itemView.findViewById<View>(R.id.speaker_image)
        val audioProgressBar = itemView.findViewById<View>(R.id.audio_progress_bar) as ProgressBar
        val remainTimeTextView = itemView.findViewById<View>(R.id.remain_time) as TextView
        val audioPlayImage = itemView.findViewById<View>(R.id.btn_audio_play) as ImageView
        audioPlayer.stopAudio(
                position,
                {
                    audioPlayImage.isSelected = false
                    speakerImageView.visible()
                    remainTimeTextView.visible()
                    audioProgressBar.progress = 0
                },
                {
                    speakerImageView.gone()
                }
        )
    }

    /**
     * Guards against starting an activity after the fragment was removed, when a dialog callback
     * comes in late.
     */
    override fun showProfileFromDialog(userId: Long) {
        if (!isAdded) {
            return
        }
        startActivity(ProfileActivity.createShowProfileIntent(userId))
    }

    override fun updateAnswers(answerViewModels: MutableList<AnswerViewModel>) {
        answerRecyclerViewAdapter.updateAnswerViewModel(answerViewModels)
    }

    /**
     * Tells the adapter to undo the cylaVan selection after the presenter reports an error.
     */
    override fun onErrorWhileSelectCylaVan() {
        answerRecyclerViewAdapter.cancelCylaVan()
    }

    override fun onErrorWhileLike(answerId: Long?) {
        answerRecyclerViewAdapter.enableLikeFeatureOnError(answerId)
    }

    /**
     * Touch focus is restored only while the field is visible; the attachment and sticker buttons
     * are re-enabled either way.
     */
    override fun enableCommentEditText() {
        binding.commentEditText.isFocusable = true
        if (binding.commentEditText.isVisible) {
            binding.commentEditText.isFocusableInTouchMode = true
        }
        binding.showAttachmentButton.isEnabled = true
        binding.showStampSelectorButton.isEnabled = true
    }

    override fun disableCommentEditText() {
        binding.commentEditText.isFocusable = false
        binding.commentEditText.isFocusableInTouchMode = false
        binding.showAttachmentButton.isEnabled = false
        binding.showStampSelectorButton.isEnabled = false
    }

    /**
     * Does nothing when the fragment is detached; otherwise it opens the conversation with the tag
     * "QuestionDetail".
     */
    override fun showHelpShift(user: User) {
        activityOrNull()?.run {
            HelpShiftUtil.showConversation(activity, user, "QuestionDetail")
        }
    }

    /**
     * A missing name or id shows the unsubscribed-user message and skips the dialog. After the
     * dialog is shown, the attachment panel is hidden.
     */
    override fun showInstantProfileDialogFromAnswer(user: com.bratetra.alrovio.data.entity.response.User) {
        // This field will be null when user is not subscribed
        if (TextUtils.isEmpty(user.name) || user.id == null) {
            showMessage(R.string.common_unsubscribed_user_message)
            return
        }
        InstantProfileDialog.newInstance(user, this).showAllowingStateLoss(requireFragmentManager(), InstantProfileDialog::class.java.simpleName)
        binding.attachmentContainer.gone()
    }

    /**
     * Resets the compose area (text, image and audio thumbnails, attachment panel, toggle button)
     * before the new answer is handed to the adapter.
     */
    override fun showPostedAnswer(answerViewModel: AnswerViewModel) {
        binding.commentEditText.setText("")
        binding.imageThumbnailContainer.gone()
        binding.audioThumbnailContainer.gone()
        binding.attachmentContainer.gone()
        switchToAttachmentButton()
        answerRecyclerViewAdapter.setNewAnswer(answerViewModel) {
        }
    }

    override fun setAnswerSendButtonEnable(enable: Boolean) {
        binding.answerSendButton.isEnabled = enable
    }

    /**
     * Posted so it runs after the list lays out the latest change. It targets the row at the
     * adapter's last index; if that row is not laid out or lacks the shimmer container, the chain
     * yields null and nothing runs.
     */
    override fun stopLoadingEffectOnImage() {
        binding.answersRecyclerView.post {
            (binding.answersRecyclerView.layoutManager?.findViewByPosition(answerRecyclerViewAdapter.answers.lastIndex)
                    ?.findViewById<ShimmerFrameLayout>(R.id.shimmer_image_view_container) as? ShimmerFrameLayout)
                    ?.b()
        }
    }

    /**
     * Recording again while an audio thumbnail is attached asks for confirmation first; otherwise
     * the recorder opens at once.
     */
    override fun startRecordingVoice() {
        if (binding.audioThumbnailContainer.isVisible) {
            // 音声が添付済みの場合
            AttachmentReplaceConfirmationDialog.newInstance(this, 50)
                    .showAllowingStateLoss(requireFragmentManager(), "AttachmentReplaceConfirmationDialog")
        } else {
            showRecorder()
        }
    }

    /**
     * Stops all playback, builds a fresh counter task, drops any attached audio and puts the
     * controls in INIT mode.
     */
    override fun showRecorder() {
        stopAllPlayingAudio()
        initRecorder(60, 0)
        binding.voiceRecorderContainer!!.root.visible()
        presenter.deleteAudio()
        binding.audioThumbnailContainer.gone()
        binding.voiceRecorderContainer!!.root.visible()
        recorderExclusionControl(RecorderExclusionControlMode.INIT)
    }

    /**
     * Hides the panel, restores the controls through FINALIZE, and returns the window to resize
     * mode so the keyboard pushes the layout up again.
     */
    override fun hideRecorder() {
        binding.voiceRecorderContainer!!.root.gone()
        recorderExclusionControl(RecorderExclusionControlMode.FINALIZE)
        toAdjustResize()
    }

    /**
     * Turning focus off also hides the keyboard; turning it on does not show it.
     */
    private fun changeTextFocusable(focusable: Boolean) {
        if (!focusable) {
            disableCommentEditText()
            hideKeyboard()
        } else {
            enableCommentEditText()
        }
    }

    /**
     * Control states for the recorder: INIT when the panel opens, RECORDING while capturing, PAUSE
     * between segments, FINALIZE when the panel closes.
     */
    enum class RecorderExclusionControlMode {
        INIT, RECORDING, PAUSE, FINALIZE
    }

    /**
     * Each mode first invalidates the activity's options menu so it is rebuilt for the new state.
     * INIT locks the text but keeps the mode-switch buttons. RECORDING disables every control,
     * send included. PAUSE changes nothing else. FINALIZE re-enables editing and the mic while
     * camera and album stay disabled, as setUpAttachmentButton leaves them.
     */
    private fun recorderExclusionControl(mode: RecorderExclusionControlMode) {
        activityOrNull()?.invalidateOptionsMenu()
        when (mode) {
            RecorderExclusionControlMode.INIT -> {
                Log.d(TAG, "exclusion control mode as init")
                changeTextFocusable(false)
                binding.questionDetailContainer.toDisable()
                // 編集手段の切り替えボタン
                binding.keyboardSwitchButtonContainer.toEnable()
                binding.showKeyboardButton.toEnable()
                binding.showAttachmentButton.toEnable()
                binding.showStampSelectorButton.toEnable()
                // 音声添付
                binding.micButton.toDisable()
                // 画像添付
                binding.cameraButton.toDisable()
                binding.albumButton.toDisable()
                presenter.deleteAudio()
                binding.audioThumbnailContainer.gone()
            }
            RecorderExclusionControlMode.RECORDING -> {
                Log.d(TAG, "exclusion control mode as recording")
                changeTextFocusable(false)
                binding.commentEditText.toDisable()
                binding.questionDetailContainer.toDisable()
                // 編集手段の切り替えボタン
                binding.keyboardSwitchButtonContainer.toDisable()
                binding.showKeyboardButton.toDisable()
                binding.showAttachmentButton.toDisable()
                binding.showStampSelectorButton.toDisable()
                // 音声添付
                binding.micButton.toDisable()
                // 画像添付
                binding.cameraButton.toDisable()
                binding.albumButton.toDisable()
                binding.imageDeleteButton.toDisable()
                setAnswerSendButtonEnable(false)
            }
            RecorderExclusionControlMode.PAUSE -> {
                Log.d(TAG, "exclusion control mode as pause")
            }
            RecorderExclusionControlMode.FINALIZE -> {
                Log.d(TAG, "exclusion control mode as finalize")
                // 編集手段の切り替えボタン
                binding.keyboardSwitchButtonContainer.toEnable()
                binding.showKeyboardButton.toEnable()
                binding.showAttachmentButton.toEnable()
                binding.showStampSelectorButton.toEnable()
                // 音声添付
                binding.micButton.toEnable()
                // 画像添付
                binding.cameraButton.toDisable()
                binding.albumButton.toDisable()
                binding.imageDeleteButton.toEnable()
                binding.commentEditText.toEnable()
                changeTextFocusable(true)
                // With an audio thumbnail visible, the send button is left as it is. Trace:
                // onAudioRecordingStopEvent shows the thumbnail, calls hideRecorder, then enables
                // send itself. After a cancel with an empty comment field, send becomes disabled.
                if (!binding.audioThumbnailContainer.isVisible) {
                    setAnswerSendButtonEnable(
                            !TextUtils.isEmpty(binding.commentEditText.text)
                    )
                }
                switchToAttachmentButton()
                binding.attachmentContainer.gone()
            }
        }
    }

    override fun showAudioThumbnail() {
        binding.audioThumbnailContainer.visible()
    }

    /**
     * Disables done and close so the panel cannot be left mid-segment. The first press executes
     * the counter task; later presses find it RUNNING (a paused AsyncTask keeps that status) and
     * resume it, since an AsyncTask can only be executed once.
     */
    private fun startRecording() {
        stopAllPlayingAudio()
        ioUtil.startRecording(
                binding.voiceRecorderContainer!!.recordButton,
                binding.voiceRecorderContainer!!.recordingButton,
                PreferencesManager.recordVoiceWithDefaultSettings(),
                MAX_RECORDING_DURATION
        )
        binding.voiceRecorderContainer!!.doneButton.toDisable()
        binding.voiceRecorderContainer!!.closeButton.toDisable()
        binding.voiceRecorderContainer!!.audioRecordingNote.setText(R.string.audio_recorder_note_pause)
        recorderExclusionControl(RecorderExclusionControlMode.RECORDING)
        when (countUpTask?.status) {
            AsyncTask.Status.RUNNING -> countUpTask?.resume()
            else -> countUpTask?.execute()
        }
    }

    /**
     * The segment is kept only when ioUtil reports a valid size, and only then are done and close
     * re-enabled. On an invalid size the method returns before PAUSE, so both stay disabled and
     * the panel can only record again.
     */
    private fun stopRecording() {
        ioUtil.stopRecording(
                binding.voiceRecorderContainer!!.recordButton,
                binding.voiceRecorderContainer!!.recordingButton
        )
        countUpTask?.pause()
        binding.voiceRecorderContainer!!.audioRecordingNote.setText(R.string.audio_recorder_note_resume)
        if (ioUtil.isValidFileSize()) {
            ioUtil.addRecordingFiles()
            binding.voiceRecorderContainer!!.doneButton.toEnable()
            binding.voiceRecorderContainer!!.closeButton.toEnable()
        } else {
            showMessage(getString(R.string.error_common_message))
            return
        }
        recorderExclusionControl(RecorderExclusionControlMode.PAUSE)
    }

    /**
     * Skips the start when the fragment is not attached to an activity.
     */
    override fun showPremiumFeatureDialogAudio() {
        if (null != activity) {
            val context = requireContext()
            startActivity(IntroducePremiumActivity.createIntentFromAudio(context))
        }
    }

    override fun showHintTextToEditText() {
        binding.commentEditText.setCustomHint(R.string.common_new_comment)
    }

    /**
     * Passes the adapter's original answer for that row, not the view model, along with position
     * and optionId.
     */
    override fun showFullOptionMenu(position: Int, optionId: Int) {
        ProblemAnswerOptionDialog.newInstance(problem, answerRecyclerViewAdapter.originalAnswer(position), position, optionId).showAllowingStateLoss(requireFragmentManager(), ProblemAnswerOptionDialog::class.java.simpleName)
    }

    override fun hideComposeArea() {
        binding.commentComposeContainer.gone()
    }

    override fun onClickAnswererProfileImage(answeredUser: AnsweredUser) {
        presenter.onClickAnswerProfileImage(answeredUser)
    }

    /**
     * The button is flipped at once from the state before the click: a row that had a bookmarkId
     * is shown unselected, one without is shown selected.
     */
    override fun onClickBookmarkButton(answerId: Long, bookmarkId: Long?, bookmarkButton: ImageView) {
        presenter.bookmark("Answer", answerId, bookmarkId)
        if (bookmarkId != null) {
            bookmarkButton.isSelected = false
        } else {
            bookmarkButton.isSelected = true
        }
    }

    override fun onCLickLikeButton(questionId: Long, answerId: Long) {
        presenter.onCLickLike(questionId, answerId)
    }

    override fun onClickOptionMenuButton(answerId: Long?, stampId: Long?, answeredUserId: Long?, currentUserId: Long?, position: Int) {
        presenter.onClickAnswerOptionMenu(answerId, stampId, answeredUserId, currentUserId, problem, position)
    }

    override fun onClickAttachmentImage(url: String) {
        ImageShowingDialog.newInstance(url).show(fragmentManager, "ImageShowingDialog")
    }

    /**
     * A live recording is paused before the presenter decides whether and what to play.
     */
    override fun onClickAudioPlayButton(canPlayAudio: Boolean, audioId: Long?, dataSource: String?, position: Int) {
        // stop voice recording if needed
        if (binding.voiceRecorderContainer!!.root.isVisible) {
            if (binding.voiceRecorderContainer!!.recordingButton.isVisible) {
                binding.voiceRecorderContainer!!.recordingButton.callOnClick()
            }
        }
        presenter.playAnswerAudio(canPlayAudio, audioId, dataSource, position)
    }

    override fun onClickAudioStopButton(position: Int) {
        // stop voice recording if needed
        if (binding.voiceRecorderContainer!!.root.isVisible) {
            if (binding.voiceRecorderContainer!!.recordingButton.isVisible) {
                binding.voiceRecorderContainer!!.recordingButton.callOnClick()
            }
        }
        presenter.stopAnswerAudio(position)
    }

    /**
     * Stickers are posted only when the homework has an id; otherwise the click is ignored.
     */
    override fun onClickSticker(stickerId: Long) {
        val problem = this.problem
        problem.homework.id?.let {
            presenter.postSticker(stickerId, problem)
        }
    }

    /**
     * When isStop is false, the last segment is still open, so it is stopped and kept if valid
     * before merging. With at least one segment, the files are merged. A valid merged file is
     * saved through the presenter, shown as a thumbnail, the recorder closes and send is enabled.
     * A merged file of invalid size does nothing, so the recorder stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioRecordingStopEvent(event: AudioRecordingStopEvent) {
        if (!event.isStop) {
            ioUtil.stopRecording(
                    binding.voiceRecorderContainer!!.recordButton,
                    binding.voiceRecorderContainer!!.recordingButton
            )
            if (ioUtil.isValidFileSize()) {
                ioUtil.addRecordingFiles()
            }
        }
        if (ioUtil.sizeOfRecordingFiles() > 0) {
            if (ioUtil.margeRecordFiles()) {
                Log.d(TAG, "file: ${ioUtil.getRecordingFilePath()}")
                if (ioUtil.isValidFileSize()) {
                    presenter.saveAudio(ioUtil.getRecordingFilePath())
                    showAudioThumbnail()
                    hideRecorder()
                    setAnswerSendButtonEnable(true)
                }
            } else {
                // 成功しなかった場合の処理を考えるようにする
                showMessage(getString(R.string.error_common_message))
            }
        }
    }

    /**
     * Builds a view model from the posted answer using the problem's homework type, native
     * language id and homework owner id, then swaps it into the adapter in place of the pending
     * entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessToPostAnswer(event: SuccessToPostAnswerEvent) {
        problem.let {
            val answer = event.answer
            val answerViewModelFromAnswer = event.createAnswerViewModelFromAnswer(
                    answer,
                    it.homework.type,
                    it.student_native_language_id,
                    it.homework.user?.id
            )
            answerRecyclerViewAdapter.swapAnswerWithSuccessData(
                    answerViewModelFromAnswer
            )
        }
        stopLoadingEffectOnImage()
    }

    /**
     * The sticky event is only removed, so it is not delivered again on the next register in
     * onResume.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUpdateQuestion(event: UpDateQuestionEvent) {
        EventBus.getDefault().removeStickyEvent(UpDateQuestionEvent::class.java)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessToDeleteAnswer(event: DeleteProblemAnswerEvent) {
        presenter.updateAnswerOnDeleteAnswer(event.problem)
        showMessage(R.string.flash_messages_answers_destroy)
    }

    /**
     * The list starts empty and is filled by updateAnswers; nested scrolling is off, so the list
     * does not run its own nested scroll.
     */
    private fun setUpRecyclerView(userId: Long) {
        answerRecyclerViewAdapter = ProblemAnswerRecyclerAdapter(
                ArrayList(),
                userId,
                this
        )
        binding.answersRecyclerView.adapter = answerRecyclerViewAdapter
        binding.answersRecyclerView.isNestedScrollingEnabled = false
        binding.answersRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.answersRecyclerView.addItemDecoration(ProfileEditRecyclerItemDecoration(requireContext()))
    }

    /**
     * Returns true whenever the recorder panel is visible, so callers skip their normal action.
     * Only when nothing is recording and done is disabled (no valid segment yet) does it also
     * click close. Example: panel open, paused after a valid segment: true, nothing closes. Panel
     * open before any recording: true, and close runs cancelRecorder.
     */
    private fun cancelRecorderIfNeed() = if (binding.voiceRecorderContainer!!.root.isVisible) {
        if (binding.voiceRecorderContainer!!.recordingButton.isVisible) {
            true
        } else {
            if (binding.voiceRecorderContainer!!.doneButton.isEnabled) {
                true
            } else {
                binding.voiceRecorderContainer!!.closeButton.callOnClick()
                true
            }
        }
    } else {
        false
    }

    private fun setUpCommentEditText() {
        toAdjustResize()
        binding.showAttachmentButton.setOnClickListener {
            if (cancelRecorderIfNeed()) return@setOnClickListener
            // A closed panel opens the picker with the keyboard hidden and the window set to
            // adjust nothing, so the panel takes the keyboard's space without resizing.
            if (!isAttachmentContainerActive()) {
                // Attachment Button
                hideKeyboard()
                toAdjustNothing()
                visiblePickerContainer()
            } else {
                // Keyboard Button
                switchToPickerFromOther()
            }
        }
        binding.showStampSelectorButton.setOnClickListener {
            if (cancelRecorderIfNeed()) return@setOnClickListener
            if (!isAttachmentContainerActive()) {
                // Attachment Button
                hideKeyboard()
                toAdjustNothing()
                visibleStickerContainer()
            } else {
                // Sticker panel open, or the panel in any state other than picker: closes it and
                // brings the keyboard back. Picker open: switches to stickers.
                if (isStickerSelectorActive()) {
                    // Close StickerSelector
                    switchToAttachmentButton()
                    binding.attachmentContainer.gone()
                    toAdjustResize()
                    showImeKeyboard(binding.commentEditText)
                } else if (isPickerSelectorActive()) {
                    // Disable PickerView
                    switchToStickerSelectorFromOther()
                } else {
                    // Close StickerSelector
                    switchToAttachmentButton()
                    binding.attachmentContainer.gone()
                    toAdjustResize()
                    showImeKeyboard(binding.commentEditText)
                }
            }
        }
        binding.showKeyboardButton.setOnClickListener {
            if (cancelRecorderIfNeed()) return@setOnClickListener
            if (isAttachmentContainerActive()) {
                switchToAttachmentButton()
                binding.attachmentContainer.gone()
                toAdjustResize()
                showImeKeyboard(binding.commentEditText)
            }
        }
        // On ACTION_DOWN with the attachment panel open, the panel closes and the keyboard shows,
        // and the touch is consumed (true). Otherwise false leaves normal EditText handling in
        // place. Other actions are never consumed.
        binding.commentEditText.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                if (cancelRecorderIfNeed()) return@setOnTouchListener true
                toAdjustResize()
                if (binding.attachmentContainer.isVisible) {
                    binding.attachmentContainer.gone()
                    binding.showAttachmentButton.visible()
                    binding.showKeyboardButton.invisible()
                    showImeKeyboard(binding.commentEditText)
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
        // The same watcher instance is added to each new EditText, since the retained fragment
        // keeps its fields across view recreation.
        binding.commentEditText.addTextChangedListener(textWatcher)
    }

    /**
     * Initialised with the fragment object, so it exists before setUpCommentEditText first runs.
     * Only onTextChanged does work.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // nothing to do while text changing
        }

        // The second value is the cursor position after the change. With a typed insert at
        // start=3, count=2, it is 5; with a deletion at start=3, before=2, count=0, it is 3.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.processAnswerTextChanges(s?.toString(),
                    start + count
            )
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * Empty listeners; the mic's is replaced later in setupView by setUpAttachmentButton.
     */
    private fun setUpPickerItemListener() {
        binding.albumButton.setOnClickListener { }
        binding.cameraButton.setOnClickListener { }
        binding.micButton.setOnClickListener { }
    }

    /**
     * Three columns, fixed size, with no nested scrolling; stickers come from the manager's map in
     * its values order.
     */
    private fun setUpStickerGridView() {
        val stickerList = StickerManager.stickerTreeMap.values.toList()
        binding.stickerGridView.layoutManager = GridLayoutManager(context, 3)
        binding.stickerGridView.adapter = StickerGridRecyclerAdapter(stickerList, this)
        binding.stickerGridView.isNestedScrollingEnabled = false
        binding.stickerGridView.setHasFixedSize(true)
    }

    /**
     * The keyboard and attachment buttons share one spot: one is visible and the other invisible
     * (not gone), so the layout keeps its width.
     */
    private fun switchToKeyboardButton() {
        binding.showKeyboardButton.visible()
        binding.showAttachmentButton.invisible()
    }

    private fun switchToAttachmentButton() {
        binding.showAttachmentButton.visible()
        binding.showKeyboardButton.invisible()
    }

    /**
     * The three checks below read visibility only; the panel switch methods at the end keep them
     * consistent.
     */
    private fun isAttachmentContainerActive(): Boolean {
        return binding.attachmentContainer.isVisible
    }

    private fun isStickerSelectorActive(): Boolean {
        return binding.stickerContainer.isVisible
    }

    private fun isPickerSelectorActive(): Boolean {
        return binding.attachmentSelectContainer.isVisible
    }

    private fun hideKeyboard() {
        hideImeKeyboard(binding.commentEditText)
    }

    /**
     * Camera and album start disabled. The mic asks for RecordAudio, and a grant reaches
     * onPermissionRequestResult, then presenter.prepareVoiceRecorder.
     */
    private fun setUpAttachmentButton() {
        binding.cameraButton.toDisable()
        binding.albumButton.toDisable()
        binding.micButton.setOnClickListener {
            permissionHelper.checkPermissions(PermissionType.RecordAudio)
        }
    }

    /**
     * Record and recording alternate between starting and pausing a segment. Close asks for
     * confirmation when segments exist and otherwise cancels at once. Done only cancels the
     * counter task here; the merge and save happen in onAudioRecordingStopEvent.
     */
    private fun setUpRecordButton() {
        binding.voiceRecorderContainer!!.recordButton.setOnClickListener {
            startRecording()
        }
        binding.voiceRecorderContainer!!.recordingButton.setOnClickListener {
            stopRecording()
        }
        binding.voiceRecorderContainer!!.closeButton.setOnClickListener {
            if (ioUtil.sizeOfRecordingFiles() > 0) {
                DeleteHomeworkAudioConfirmDialog.newInstance(this@ProblemDetailFragment)
                        .showAllowingStateLoss(
                                this@ProblemDetailFragment.requireFragmentManager(),
                                "DeleteHomeworkAudioConfirmDialog"
                        )
            } else {
                cancelRecorder()
            }
        }
        binding.voiceRecorderContainer!!.doneButton.setOnClickListener {
            countUpTask?.cancel(true)
        }
    }

    /**
     * Hides the panel first, so FINALIZE runs, then deletes every segment and stops the counter.
     */
    override fun cancelRecorder() {
        hideRecorder()
        ioUtil.deleteRecordingFiles()
        countUpTask?.apply {
            pause()
            cancel(true)
        }
    }

    private fun setUpContentContainer() {
        binding.contentContainer.overScrollMode = View.OVER_SCROLL_NEVER
    }

    /**
     * Only hides the image thumbnail; no presenter call is made here.
     */
    private fun setUpImageDeleteButton() {
        binding.imageDeleteButton.setOnClickListener {
            binding.imageThumbnailContainer.gone()
        }
    }

    /**
     * Drops the presenter's saved audio as well as the thumbnail, so a later send does not include
     * it.
     */
    private fun setUpAudioDeleteButton() {
        binding.audioDeleteButton.setOnClickListener {
            presenter.deleteAudio()
            binding.audioThumbnailContainer.gone()
        }
    }

    /**
     * Only the text is read here; image and audio attachments reach the answer through the
     * presenter's own state.
     */
    private fun setUpAnswerSendButton() {
        binding.answerSendButton.setOnClickListener {
            presenter.onClickSendAnswerButton(binding.commentEditText.text.toString(), problem)
        }
    }

    /**
     * A new CountUpTask is created for each session because an AsyncTask cannot be executed twice.
     * Close starts enabled and done disabled until a valid segment exists.
     */
    private fun initRecorder(max: Int, progress: Int) {
        binding.voiceRecorderContainer!!.closeButton.toEnable()
        binding.voiceRecorderContainer!!.doneButton.toDisable()
        binding.voiceRecorderContainer!!.audioRecordingNote.setText(R.string.audio_recorder_note_record)
        binding.voiceRecorderContainer!!.currentSec.reset()
        binding.voiceRecorderContainer!!.currentSec.setMax(max)
        countUpTask = CountUpTask(
                binding.voiceRecorderContainer!!.currentSec,
                binding.voiceRecorderContainer!!.recordingProgress,
                MAX_RECORDING_DURATION
        )
    }

    /**
     * Tapping either thumbnail goes to the presenter, which then calls playRecordedAudio or
     * stopPlayingRecordedAudio.
     */
    private fun setUpRecordedAudioPlaybackButton() {
        binding.audioThumbnailDefault.setOnClickListener {
            presenter.onClickAudioThumbnailDefault()
        }
        binding.audioThumbnailPlaying.setOnClickListener {
            presenter.onClickAudioThumbnailPlaying()
        }
    }

    /**
     * Opening the attachment panel on the picker shows the select row and picker, hides the
     * stickers and recorder, and turns the toggle into the keyboard button.
     */
    private fun visiblePickerContainer() {
        switchToKeyboardButton()
        binding.attachmentContainer.visible()
        binding.attachmentSelectContainer.visible()
        binding.stickerContainer.invisible()
        binding.voiceRecorderContainer!!.root.invisible()
        binding.pickerContainer.visible()
    }

    /**
     * Opening on stickers keeps the select row visible, unlike switchToStickerSelectorFromOther.
     */
    private fun visibleStickerContainer() {
        switchToAttachmentButton()
        binding.attachmentContainer.visible()
        binding.attachmentSelectContainer.visible()
        binding.voiceRecorderContainer!!.root.invisible()
        binding.pickerContainer.invisible()
        binding.stickerContainer.visible()
    }

    /**
     * Used when switching from the picker: the select row is hidden along with the picker and
     * recorder.
     */
    private fun switchToStickerSelectorFromOther() {
        switchToAttachmentButton()
        binding.attachmentContainer.visible()
        binding.voiceRecorderContainer!!.root.invisible()
        binding.attachmentSelectContainer.invisible()
        binding.pickerContainer.invisible()
        binding.stickerContainer.visible()
    }

    /**
     * Shows the same views as visiblePickerContainer and differs only in the order visibilities
     * are set.
     */
    private fun switchToPickerFromOther() {
        switchToKeyboardButton()
        binding.attachmentContainer.visible()
        binding.voiceRecorderContainer!!.root.invisible()
        binding.stickerContainer.invisible()
        binding.attachmentSelectContainer.visible()
        binding.pickerContainer.visible()
    }
}
