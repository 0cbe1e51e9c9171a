/*
 * Declares the calls the problem detail presenter uses to update the screen. They cover answer
 * list state, dialogs, the compose area with its image, audio and recorder controls, and audio
 * playback. The nested listener carries taps in the answer rows back the other way, so the view
 * reports input and the presenter decides the result.
 */
package com.bratetra.alrovio.presentation.view.problemDetail

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.bratetra.alrovio.data.entity.response.AnsweredUser
import com.bratetra.alrovio.data.entity.response.Audio
import com.bratetra.alrovio.data.entity.response.Problem
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.presentation.viewModel.AnswerViewModel

/**
 * The problem detail screen as its presenter drives it, in the form that works on the server's
 * response models and the Realm user (the trek problem detail screen's ProblemDetailFragmentView
 * is the same contract over the app's entities).
 */
interface ProblemDetailFragmentView {
    fun setupView(userId: Long)

    fun setBookmarkableIdToAnswer(bookmarkId: Long?, answerId: Long?)
    fun removeAnswerBookmark(answerId: Long?)
    fun onErrorWhileSelectCylaVan()
    fun onErrorWhileLike(answerId: Long?)

    fun showFirstBookmarkDialog()
    fun showHelpShift(user: User)
    fun showPremiumFeatureDialogAudio()
    fun showPostedAnswer(answerViewModel: AnswerViewModel)
    fun showFullOptionMenu(position: Int, optionId: Int)

    /**
     * Taps in the answer list, each reported with the ids of the tapped answer; the audio taps and
     * the option menu also pass the row's position.
     */
    interface AnswerRecyclerViewItemClickListener {
        fun onCLickLikeButton(questionId: Long, answerId: Long)
        fun onClickAnswererProfileImage(answeredUser: AnsweredUser)
        fun onClickAttachmentImage(url: String)
        fun onClickAudioPlayButton(canPlayAudio: Boolean, audioId: Long?, dataSource: String?, position: Int)
        fun onClickAudioStopButton(position: Int)
        fun onClickBookmarkButton(answerId: Long, bookmarkId: Long?, bookmarkButton: ImageView)
        fun onClickOptionMenuButton(answerId: Long?, stampId: Long?, answeredUserId: Long?, currentUserId: Long?, position: Int)
    }

    /**
     * Has the same signature as Fragment.requireContext, so a fragment that implements this view
     * satisfies it with its inherited method.
     */
    fun requireContext(): Context

    fun setQuestionToQuestionDetailView(problem: Problem)
    fun setAnswerSendButtonEnable(enable: Boolean)
    fun showHintTextToEditText()
    fun showImageThumbnail(path: String?)
    fun showAudioThumbnail()
    fun updateAnswers(answerViewModels: MutableList<AnswerViewModel>)

    fun startPickImageFromAlbum(albumIntent: Intent)
    fun startTakePhoto(cameraIntent: Intent)
    fun startRecordingVoice()

    fun stopLoadingEffectOnImage()
    /**
     * Takes the response model's User, not the Realm User that showHelpShift takes.
     */
    fun showInstantProfileDialogFromAnswer(user: com.bratetra.alrovio.data.entity.response.User)
    fun showProfileFromDialog(userId: Long)

    fun disableCommentEditText()
    fun enableCommentEditText()
    fun hideAnswerLoadingProgress()
    fun showAnswerLoadingProgress()

    fun showRecorder()
    fun hideRecorder()
    fun cancelRecorder()
    fun showMessage(id: Int)
    fun hideComposeArea()

    // Playback of the recorded answer audio and of the answers' audio.
    fun onClickAudioPlayer()
    fun playRecordedAudio()
    fun stopPlayingRecordedAudio()
    /**
     * Answer audio is tracked by position when it starts, finishes and stops, so each call refers
     * to one row.
     */
    fun startPlayingAnswerAudio(audio: Audio, position: Int)
    fun onFinishAudioPlaying(position: Int)
    fun stopPlayingAnswerAudio(position: Int)
}
