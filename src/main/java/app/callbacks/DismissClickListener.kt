package app.callbacks

import android.app.Activity
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

/**
 * A dialog button that only closes: a DialogFragment target is dismissed, an Activity target (the
 * "close" choice of an editor's leave-without-saving alert) is finished. kind tells the call
 * sites apart and does not change what happens.
 */
class DismissClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (target) {
            is DialogFragment -> target.dismiss()
            is Activity -> target.finish()
            else -> dialog.dismiss()
        }
    }
}
