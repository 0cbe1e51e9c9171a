/*
 * Shows a themed confirm dialog before an image is deleted: cancel hands this fragment and code 11
 * to DismissClickListener, and destroy passes code 4 to CancelClickListener.
 */
package app.purchase

import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import app.audio.CancelClickListener
import androidx.appcompat.app.AlertDialog
import app.callbacks.DismissClickListener
import com.bratetra.alrovio.R

class DeleteImageDialogFragment() : DialogFragment()
{
    /**
     * The value argument is not kept; this only forwards to the no-argument constructor.
     */
    constructor(value: Int) : this()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity, R.style.ConfirmDialogTheme)
        builder.setMessage(getString(R.string.editQuestion_image_delete))
        builder.setNegativeButton(getString(R.string.common_cancel), DismissClickListener(this, 11))
        builder.setPositiveButton(getString(R.string.common_destroy), CancelClickListener(4))

        return builder.create()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
