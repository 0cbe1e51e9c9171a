/*
 * Confirms blocking a user. newInstance puts the user name and id into the arguments, and
 * onCreateDialog builds an AlertDialog whose title includes the name. Cancel only dismisses; the
 * positive button calls TelmeRo.postBlockUser with the id and posts an UpdateBlockEvent for that
 * id on the default EventBus.
 */
package com.bratetra.alrovio.ui.common.dialog

import android.app.Dialog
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
         * The "userName" and "userId" keys must match those read in onCreateDialog; keeping them
         * in arguments lets them survive fragment recreation.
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
        // requireArguments throws IllegalStateException if the dialog was not created with
        // arguments, as newInstance does.
        val titleText = getString(R.string.blocked_account_blocking_user_confirmation, requireArguments().getString("userName"))
        builder.setTitle(titleText)

        val contentText = getString(R.string.blocked_account_what_body)
        builder.setMessage(contentText)

        builder.setNegativeButton(getString(R.string.common_cancel)) { _, _ -> dismiss() }
        builder.setPositiveButton(getString(R.string.blocked_account_blocking_user_icon)) { _, _ ->
            try {
                val userId = requireArguments().getLong("userId")
                TelmeRo.postBlockUser(userId)
                EventBus.getDefault().post(
                    UpdateBlockEvent(
                        isBlocked = false,
                        userId = userId
                    )
                )
            } catch (e: Throwable) {
                // Any error from the block call or the event post is printed and swallowed, so the
                // tap does not crash the app.
                e.printStackTrace()
            }
        }

        return builder.create()
    }
}
