package app.dialog

import com.bratetra.alrovio.R

/**
 * The request codes that a TargetCodeDialogFragment is shown with, each with the confirmation it
 * asks. 20 is the "delete the attachment?" confirmation of the answer and question editors.
 */
enum class TargetCode(val code: Int) {
    DELETE_ATTACHMENT(20);

    fun messageRes(): Int = when (this) {
        DELETE_ATTACHMENT -> R.string.common_confirm_delete_file
    }
}
