package com.bratetra.alrovio.ui.common.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.bratetra.alrovio.R

/**
 * Asks before the recording in progress is thrown away. "Yes" tells the target fragment through
 * onActivityResult(REQUEST_CODE, RESULT_OK); "No" only closes the dialog.
 */
class DeleteHomeworkAudioConfirmDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme)
            .setTitle(R.string.common_confirm)
            .setMessage(R.string.common_confirm_delete_file)
            .setPositiveButton(R.string.common_yes) { _, _ ->
                @Suppress("DEPRECATION")
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent())
            }
            .setNegativeButton(R.string.common_no, null)
            .create()

    companion object {
        /** The request code under which the target is told to discard its recording. */
        const val REQUEST_CODE = 99999

        @JvmStatic
        fun newInstance(target: Fragment): DeleteHomeworkAudioConfirmDialog =
            DeleteHomeworkAudioConfirmDialog().apply {
                @Suppress("DEPRECATION")
                setTargetFragment(target, REQUEST_CODE)
            }
    }
}
