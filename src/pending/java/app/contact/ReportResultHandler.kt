/*
 * Runs after a contact send: case 1 handles success, and any other case index shows the common
 * error toast.
 */
package app.contact

import billing.ToastHelper
import com.bratetra.alrovio.R
import keyboard.KeyboardUtils

class ReportResultHandler(private val fragment: ContactSettingFragment, private val caseIndex: Int) :
    () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            1 -> {
                // On success it hides the keyboard and clears the attachment views before
                // confirming with a toast.
                KeyboardUtils.hideKeyboard(fragment.binding.supplementEditText)
                fragment.resetAttachmentViews()
                ToastHelper.showToast(fragment, fragment.getString(R.string.report_success_message))
            }
            else -> {
                ToastHelper.showToast(fragment, fragment.getString(R.string.error_common_message))
            }
        }
    }
}
