/*
 * Asks for confirmation before blocking a user whose name and id are kept in the fragment
 * arguments. The title shows the name. Cancel only dismisses, while the positive button sends the
 * block request through TelmeRo and posts an UpdateBlockEvent on the default EventBus so
 * subscribers can refresh.
 */
package com.bratetra.alrovio.ui.common.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.worker.block.TelmeRo
import com.bratetra.alrovio.util.event.UpdateBlockEvent

import org.greenrobot.eventbus.EventBus

class BlockConfirmDialog : DialogFragment() {
    companion object {
        /**
         * Both values are stored in the arguments so they are kept when the fragment is recreated;
         * they are read back when the dialog is built and when the button is pressed.
         */
        fun newInstance(userName: String, userId: Long): BlockConfirmDialog {
            val dialog = BlockConfirmDialog()
            val args = Bundle()
            args.putString("userName", userName)
            args.putLong("userId", userId)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme)
        val username = requireArguments().getString("userName")
        builder.setTitle(getString(R.string.blocked_account_blocking_user_confirmation, username))
        builder.setMessage(getString(R.string.blocked_account_what_body))
        builder.setNegativeButton(
            getString(R.string.common_cancel),
            DialogInterface.OnClickListener { _, _ -> dismiss() }
        )
        builder.setPositiveButton(
            getString(R.string.blocked_account_blocking_user_icon),
            DialogInterface.OnClickListener { _, _ ->
                try {
                    // The id is read when the button is clicked, not when the dialog is built; any
                    // Throwable from reading it, posting the block or sending the event is only
                    // printed.
                    val userId = requireArguments().getLong("userId")
                    TelmeRo.postBlockUser(userId)
                    EventBus.getDefault().post(UpdateBlockEvent(false, userId))
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        )
        return builder.create()
    }
}
