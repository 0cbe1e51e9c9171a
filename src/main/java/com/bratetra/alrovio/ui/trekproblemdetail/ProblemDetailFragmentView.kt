/*
 * Declares what the problem detail screen must provide. It covers setting up the view for a user
 * and showing the selected problem, updating the answer list, and handling bookmark, like and
 * selection errors. It also covers showing or hiding dialogs, image and audio thumbnails, the
 * recorder, loading progress and the comment field. A nested listener gathers the per-answer click
 * callbacks. The delete-confirm listeners rely on this screen for `setAnswerSendButtonEnable`, and
 * the recorded audio closure relies on it for `requireContext`.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.bratetra.alrovio.data.entity.AnsweredUserEntity
import com.bratetra.alrovio.data.entity.ProblemEntity
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable

interface ProblemDetailFragmentView {
    fun setupView(userId: Long)

    fun setBookmarkableIdToAnswer(bookmarkId: Long?, answerId: Long?)
    fun removeAnswerBookmark(answerId: Long?)
    fun onErrorWhileSelectCylaVan()
    fun onErrorWhileLike(answerId: Long?)

    fun showFirstBookmarkDialog()
    fun showHelpShift(user: UserPrefEntity)
    fun showPremiumFeatureDialogAudio()
    fun showPostedAnswer(answer: AnswerViewObservable)
    fun showFullOptionMenu(position: Int, menu: Int)

    /**
     * Callbacks for clicks inside an answer row. `isClickEnabled` and `setClickEnabled` hold a
     * flag that handlers can read and change.
     */
    interface AnswerRecyclerViewItemClickListener {
        fun isClickEnabled(): Boolean
        fun onCLickLikeButton(questionId: Long, answerId: Long)
        fun setClickEnabled(request: Boolean)
        fun onClickAnswererProfileImage(answeredUser: AnsweredUserEntity)
        fun onClickAttachmentImage(attachedImageUrl: String)
        fun onClickAudioPlayButton(canPlayAudio: Boolean, audioId: Long?, dataSource: String?, position: Int)
        fun onClickAudioStopButton(position: Int)
        fun onClickBookmarkButton(answerId: Long, bookmarkId: Long?, bookmarkButton: ImageView)
        fun onClickOptionMenuButton(answerId: Long?, stampId: Long?, answeredUserId: Long?, currentUserId: Long?, position: Int)
    }

    /**
     * Supplies a Context, for example to build confirm dialogs.
     */
    fun requireContext(): Context

    fun setQuestionToQuestionDetailView(selectedQuestion: ProblemEntity)

    /**
     * The delete-confirm listeners pass true only while the comment box still has text.
     */
    fun setAnswerSendButtonEnable(shouldEnable: Boolean)
    fun showHintTextToEditText()
    fun showImageThumbnail(imagePath: String?)
    fun showAudioThumbnail()
    fun updateAnswers(answers: List<AnswerViewObservable>)

    fun startPickImageFromAlbum(intent: Intent)
    fun startTakePhoto(takePictureIntent: Intent)
    fun startRecordingVoice()

    fun stopLoadingEffectOnImage()

    fun showInstantProfileDialogFromAnswer(answererEntity: UserEntity)

    fun showProfileFromDialog(answererId: Long)

    fun disableCommentEditText()
    fun enableCommentEditText()

    fun hideAnswerLoadingProgress()
    fun showAnswerLoadingProgress()


    // show/hide
    fun showRecorder()

    fun hideRecorder()
    fun cancelRecorder()
    fun showMessage(resId: Int)
    fun hideComposeArea()
}
