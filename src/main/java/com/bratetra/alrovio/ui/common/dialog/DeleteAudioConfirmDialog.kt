/*
 * Confirms removal of attached audio through a plain AlertDialog rather than a DialogFragment, so
 * it is not restored after recreation; its only output is the EventBus event, never a return
 * value.
 */
package com.bratetra.alrovio.ui.common.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.bratetra.alrovio.R
import com.bratetra.alrovio.util.event.DeleteAnswerAudioEvent
import org.greenrobot.eventbus.EventBus

/** Asks before the audio attached to the text being composed is removed; "Yes" posts DeleteAnswerAudioEvent. */
class DeleteAudioConfirmDialog {
    companion object {
        @JvmStatic
        fun showDeleteAudioDialog(context: Context) {
            // Shown at once; "No" closes the dialog without posting anything.
            AlertDialog.Builder(context, R.style.ConfirmDialogTheme)
                .setTitle(R.string.common_confirm)
                .setMessage(R.string.common_confirm_delete_file)
                .setPositiveButton(R.string.common_yes) { _, _ -> EventBus.getDefault().post(DeleteAnswerAudioEvent()) }
                .setNegativeButton(R.string.common_no, null)
                .show()
        }
    }
}
