/*
 * Handles a confirmed dialog click by removing one attachment from an answer being composed. It
 * clears that attachment in the presenter's attachment state, hides the matching thumbnail in the
 * fragment's binding, and then re-decides whether the send button shows.
 */
package app.questiondetail

import android.content.DialogInterface
import android.text.TextUtils
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import executors.ViewUtils

/**
 * position selects the attachment to drop: 0 image, 1 video, anything else audio.
 */
class ThumbnailRemoveListener(private val questionDetailFragment: QuestionDetailFragment, private val position: Int) :
    DialogInterface.OnClickListener {

    /**
     * The which argument is never read, so any dialog button wired to this listener removes the
     * attachment.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Position is fixed at construction, so, for example, both 2 and -1 fall into the audio
        // branch.
        when (position) {
            0 -> {
                (questionDetailFragment.getQuestionDetailPresenter() as QuestionDetailPresenter).attachmentState.imageAttachment = null
                ViewUtils.hideView(questionDetailFragment.binding.answerState.imageThumbnailContainer)
                // After removal, sending stays enabled only while the answer text is non-empty.
                questionDetailFragment.showSendButton(!TextUtils.isEmpty(questionDetailFragment.binding.answerEditor.text))
            }

            1 -> {
                (questionDetailFragment.getQuestionDetailPresenter() as QuestionDetailPresenter).attachmentState.videoAttachment = null
                ViewUtils.hideView(questionDetailFragment.binding.answerState.videoThumbnailContainer)
                // The send button depends only on the answer text, not on any attachments that
                // remain.
                questionDetailFragment.showSendButton(!TextUtils.isEmpty(questionDetailFragment.binding.answerEditor.text))
            }
            else -> {
                (questionDetailFragment.getQuestionDetailPresenter() as QuestionDetailPresenter).attachmentState.audioAttachment = null
                // Audio hides its thumbnail view itself, not a container as the image and video
                // branches do.
                ViewUtils.hideView(questionDetailFragment.binding.answerState.audioThumbnailView)
                questionDetailFragment.showSendButton(!TextUtils.isEmpty(questionDetailFragment.binding.answerEditor.text))
            }
        }
    }

}
