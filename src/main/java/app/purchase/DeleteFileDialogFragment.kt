/*
 * Shows a themed confirm dialog before a file is deleted: cancel hands this fragment and code 10
 * to DismissClickListener, and destroy passes code 3 to CancelClickListener.
 */
package app.purchase

import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import app.audio.CancelClickListener
import androidx.appcompat.app.AlertDialog
import app.callbacks.DismissClickListener
import com.bratetra.alrovio.R

class DeleteFileDialogFragment() : DialogFragment()
{
    /**
     * The value argument is not kept; this only forwards to the no-argument constructor.
     */
    constructor(value: Int) : this()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity, R.style.ConfirmDialogTheme)
        builder.setMessage(getString(R.string.common_confirm_delete_file))
        builder.setNegativeButton(getString(R.string.common_cancel), DismissClickListener(this, 10))
        builder.setPositiveButton(getString(R.string.common_destroy), CancelClickListener(3))

        return builder.create()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
