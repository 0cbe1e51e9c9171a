/*
 * Runs when the user confirms deletion of the recorded audio. It first sets the send button from
 * the comment text, then has the presenter delete the audio, then hides the audio thumbnail view.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import android.content.DialogInterface
import android.text.TextUtils
import com.bratetra.alrovio.util.extension.gone

class RecordedAudioDeleteConfirmListener(val owner: ProblemDetailFragmentSetUpRecordedAudioPlaybackButtonClosure) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val body = owner.fragment.binding.commentEditText
        // This value is true when the comment has text; for example, empty text disables sending
        // once the audio is gone.
        val isEmpty = !TextUtils.isEmpty(body.text)
        owner.fragment.setAnswerSendButtonEnable(isEmpty)

        owner.fragment.presenter.deleteAudio()

        val audio_thumbnail_view = owner.fragment.binding.audioThumbnailView
        audio_thumbnail_view.gone()
    }
}
