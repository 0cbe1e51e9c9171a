/*
 * Same shape as the audio confirmation but with the photo message: a plain AlertDialog shown from
 * any Context, whose only output is DeleteAnswerImageEvent on the default EventBus.
 */
package com.bratetra.alrovio.ui.common.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.bratetra.alrovio.R
import com.bratetra.alrovio.util.event.DeleteAnswerImageEvent
import org.greenrobot.eventbus.EventBus

/** Asks before the image attached to the text being composed is removed; "Yes" posts DeleteAnswerImageEvent. */
class DeleteImageConfirmDialog {
    companion object {
        @JvmStatic
        fun showDeleteImageDialog(context: Context) {
            // Nothing is posted on "No", nor when the dialog is cancelled with Back.
            AlertDialog.Builder(context, R.style.ConfirmDialogTheme)
                .setTitle(R.string.common_confirm)
                .setMessage(R.string.common_delete_photo)
                .setPositiveButton(R.string.common_yes) { _, _ -> EventBus.getDefault().post(DeleteAnswerImageEvent()) }
                .setNegativeButton(R.string.common_no, null)
                .show()
        }
    }
}
