/*
 * Shows a confirmation dialog before deleting an attachment and reports the user's OK back as an
 * activity-style result. newInstance stores the caller fragment and a request code as the target.
 * onCreateDialog turns that code into an AttachmentType to pick the message. The positive button
 * sends RESULT_OK with the same code to the target fragment, or to the hosting activity if there
 * is none. Cancel only dismisses and sends no result.
 */
package com.bratetra.alrovio.presentation.view.fragment

import android.app.Activity
import android.app.Dialog
import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AlertDialog
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R

class DeleteAttachmentConfirmationDialog : DialogFragment() {
    lateinit var type: AttachmentType

    enum class AttachmentType(val code: Int) {
        IMAGE(10) {
            override fun getMessage(): String {
                return AppController.getInstance().getString(R.string.edit_question_image_delete)
            }
        },
        AUDIO(20) {
            override fun getMessage(): String {
                return AppController.getInstance().getString(R.string.common_confirm_delete_file)
            }
        };

        abstract fun getMessage(): String

        companion object {
            /**
             * Linear scan over the entries; from(20) gives AUDIO, while any code other than 10 or
             * 20 gives null.
             */
            fun from(code: Int): AttachmentType? {
                AttachmentType.values().forEach {
                    if (it.code == code) {
                        return it
                    }
                }
                return null
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity(), R.style.ConfirmDialogTheme)
        // The code given to newInstance both chooses the message here and tags the result sent
        // back.
        val type = AttachmentType.from(targetRequestCode)
        builder.run {
            // For an unknown code the type is null, so the dialog shows no message text.
            setMessage(type?.getMessage())
            setPositiveButton(R.string.common_ok, object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, i: Int) {
                    val intent: Intent = Intent()
                    if (targetFragment != null) {
                        // Calls the target's onActivityResult directly, synchronously within the
                        // click.
                        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                    } else {
                        // Without a target fragment, the result goes through a pending result that
                        // reaches the activity's onActivityResult under the same request code;
                        // FLAG_ONE_SHOT allows a single send.
                        val pending: PendingIntent = requireActivity().createPendingResult(
                                targetRequestCode, intent, PendingIntent.FLAG_ONE_SHOT)
                        try {
                            pending.send(Activity.RESULT_OK)
                        } catch (canceled: PendingIntent.CanceledException) {
                            // A cancelled pending result is ignored
                        }
                    }
                }
            })
            setNegativeButton(R.string.common_cancel, object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, i: Int) {
                    return dismiss()
                }
            })
        }
        return builder.create()

    }

    companion object {
        /**
         * These values match the enum codes, so callers can pass them as the code to newInstance.
         */
        const val IMAGE = 10
        const val AUDIO = 20

        fun newInstance(target: Fragment, code: Int): DeleteAttachmentConfirmationDialog {
            val dialog = DeleteAttachmentConfirmationDialog()
            dialog.setTargetFragment(target, code)
            return dialog
        }
    }
}
