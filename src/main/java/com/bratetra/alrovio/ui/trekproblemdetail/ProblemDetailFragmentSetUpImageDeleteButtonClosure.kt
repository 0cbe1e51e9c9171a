/*
 * Handles clicks on the image delete button by showing a confirm dialog. Yes runs
 * ImageDeleteConfirmListener, which uses this closure to reach the fragment; No only dismisses the
 * dialog.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.bratetra.alrovio.R

class ProblemDetailFragmentSetUpImageDeleteButtonClosure(val fragment: ProblemDetailFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // `view!!` throws if the click arrives without a view.
        val context = view!!.context
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.common_confirm)
        builder.setMessage(R.string.common_delete_photo)
        builder.setPositiveButton(R.string.common_yes, ImageDeleteConfirmListener(this))
        builder.setNegativeButton(R.string.common_no, ImageDeleteCancelListener)
        builder.show()
    }
}
