/*
 * Runs when the user confirms image deletion. It asks the presenter to delete the image, hides the
 * thumbnail container, and then sets the send button from the comment text alone.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import android.content.DialogInterface
import android.text.TextUtils
import com.bratetra.alrovio.util.extension.gone

class ImageDeleteConfirmListener(val owner: ProblemDetailFragmentSetUpImageDeleteButtonClosure) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.fragment.presenter.deleteImage()
        val progress_frame = owner.fragment.binding.imageThumbnailContainer
        progress_frame.gone()

        val body = owner.fragment.binding.commentEditText
        // This value is true when the comment box holds text. With text the send button stays
        // enabled; with none, removing the image disables sending.
        val isEmpty = !TextUtils.isEmpty(body.text)
        owner.fragment.setAnswerSendButtonEnable(isEmpty)
    }
}
