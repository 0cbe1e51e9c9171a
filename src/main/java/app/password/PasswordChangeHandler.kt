package app.password

import ui.text.TextChangeEvent

import com.bratetra.alrovio.R

import billing.ToastHelper
import android.view.View

import executors.enable
import executors.hide
import executors.show

/**
 * kind 0 handles confirmation text changes and kind 1 handles a failed request. Any other value
 * handles password text changes.
 */
class PasswordChangeHandler(
    private val fragment: PasswordChangeFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                // password confirm watcher
                val event = data as TextChangeEvent
                fragment.isConfirmationMatching = true
            }
            1 -> {
                // error handler
                val error = data as Throwable
                // After the error message, the submit button is shown and enabled again and the
                // progress bar hidden so the user can try again.
                ToastHelper.showMessage(fragment, fragment.getString(R.string.error_mailSetting_failToPatch_message))
                (fragment.submitButton.value as View).show()
                (fragment.submitButton.value as View).enable()
                fragment.binding.progressBar.hide()
            }
            else -> {
                // password watcher
                val event = data as TextChangeEvent
                fragment.isLengthValid = true
            }
        }
    }
}
