/*
 * Handles the confirmation click of the dialog that removes an attached thumbnail. kind picks
 * which filter on the presenter's use case is set to null and which preview view is hidden. The
 * send button is then enabled only if the comment text is non-empty.
 */
package app.answer2

import android.content.DialogInterface
import android.text.TextUtils
import executors.ViewUtils
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment

/**
 * 添付サムネイル削除ダイアログのクリックリスナ
 */
class ThumbnailRemoveListener(
            val fragment: QuestionDetailFragment,
            val kind: Int)
    : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        // Kind 0 covers the image thumbnail, 1 the video thumbnail, and any other value the audio
        // view; the clicked button index i is not consulted.
        when (kind) {
            0 -> {
                fragment.presenter.useCase.keywordFilter = null
                ViewUtils.gone(fragment.binding.attachmentPreview.imageThumbnailContainer)
                fragment.setSendButtonEnabled(!TextUtils.isEmpty(fragment.binding.commentEditText.text))
            }
            1 -> {
                fragment.presenter.useCase.countryFilter = null
                ViewUtils.gone(fragment.binding.attachmentPreview.videoThumbnailContainer)
                fragment.setSendButtonEnabled(!TextUtils.isEmpty(fragment.binding.commentEditText.text))
            }
            else -> {
                fragment.presenter.useCase.languageFilter = null
                ViewUtils.gone(fragment.binding.attachmentPreview.audioThumbnailView)
                fragment.setSendButtonEnabled(!TextUtils.isEmpty(fragment.binding.commentEditText.text))
            }
        }
    }
}
