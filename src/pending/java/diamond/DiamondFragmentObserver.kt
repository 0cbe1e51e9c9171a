/*
 * Turns DiamondFragment view model updates into view changes. mode selects the handler: 0 shows or
 * hides the progress container, 1 turns an API failure into a message dialog and an error report,
 * 2 sets the submit button and the input field from the payout state, and any other mode sets the
 * residence texts. Each handler casts the incoming value to the type it expects. A mode attached
 * to the wrong stream therefore throws ClassCastException.
 */
package diamond

import android.os.Bundle
import android.view.View
import app.api.ApiResponse
import app.api.ApiFailure
import app.api.ApiThrowable
import app.dialog.DialogParams
import app.dialog.MessageDialogFragment
import com.google.gson.Gson
import com.google.gson.JsonParseException
import logging.ErrorReporter
import executors.hide
import executors.show
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.DiamondPayoutEntity
import com.bratetra.alrovio.data.entity.ErrorMessagesResponseEntity

/**
 * Applies one kind of [DiamondFragment] view model state to the screen; [mode] selects which one.
 */
class DiamondFragmentObserver(
    val fragment: DiamondFragment,
    val mode: Int
) : (Any?) -> Unit {

    /**
     * Any mode other than 0, 1 and 2 goes to observeMessage, and a null value there throws
     * NullPointerException through the !!.
     */
    override fun invoke(o: Any?) {
        when (mode) {
            0 -> (o as Boolean).observeLoading()
            1 -> (o as ApiResponse<*>?).observeError()
            2 -> (o as DiamondPayoutEntity?).observePayoutState()
            else -> (o as String?)!!.observeMessage()
        }
    }

    private fun Boolean.observeLoading() {
        if (this) {
            fragment.binding.progressContainer.show()
        } else {
            fragment.binding.progressContainer.hide()
        }
    }

    /**
     * Only ApiFailure and ApiThrowable lead to a dialog and a report; null or any other response
     * returns without touching the screen.
     */
    private fun ApiResponse<*>?.observeError() {
        val message = when (this) {
            is ApiFailure -> {
                // Invalid JSON, including JsonSyntaxException, falls back to the common message.
                // Gson returns null for an empty error string, and that null takes the same
                // fallback.
                val entity: ErrorMessagesResponseEntity? = try {
                    Gson().fromJson(error, ErrorMessagesResponseEntity::class.java)
                } catch (e: JsonParseException) {
                    null
                }
                if (entity == null) fragment.getString(R.string.error_common_message) else entity.joinMessage()
            }
            is ApiThrowable -> fragment.getString(R.string.error_common_message)
            else -> return
        } ?: return

        val params = DialogParams(
            requestCode = DiamondFragment::class.java.simpleName,
            message = message,
            positiveButtonText = fragment.getString(R.string.common_ok),
        )
        // DialogParams passes through the Bundle under the key "params" through putSerializable,
        // so it must stay Serializable.
        MessageDialogFragment().apply {
            arguments = Bundle().apply {
                putSerializable("params", params)
            }
        }.show(fragment.parentFragmentManager, MessageDialogFragment::class.java.simpleName)
        fragment.viewModel.error.ignore(null)
        ErrorReporter.shared.report(message)
    }

    private fun DiamondPayoutEntity?.observePayoutState() {
        // paidOut true and paidOut false both lock the screen and differ only in the button text.
        // The button is enabled again only when the entity is null or paidOut is null.
        when (this?.paidOut) {
            true -> {
                fragment.binding.submitButton.apply {
                    setText(R.string.diamond_withdrawals_button_disable)
                    isEnabled = false
                }
                fragment.binding.inputField.isEnabled = false
            }
            false -> {
                fragment.binding.submitButton.apply {
                    setText(R.string.diamond_exchange_withdrawal_pending_prefix)
                    isEnabled = false
                }
                fragment.binding.inputField.isEnabled = false
            }
            else -> {
                // Example: text "250" gives amount 250, which enables the button; empty or
                // non-numeric text gives 0, which disables it.
                val amount = fragment.binding.inputField.text.toString().toIntOrNull() ?: 0
                fragment.binding.submitButton.apply {
                    setText(R.string.diamond_withdrawals_info_withdraw)
                    isEnabled = amount > 0
                }
                fragment.binding.inputField.isEnabled = true
            }
        }
    }

    /**
     * An empty string hides the confirmation detail and leaves hintText as it was; a non-empty one
     * shows the detail and puts the string into hintText.
     */
    private fun String.observeMessage() {
        if (isNotEmpty()) {
            fragment.binding.subtitleText.setText(R.string.address_setting_edit_title)
            fragment.binding.residenceConfirmationDetail.visibility = View.VISIBLE
            fragment.binding.hintText.text = this
        } else {
            fragment.binding.subtitleText.setText(R.string.address_setting_register_title)
            fragment.binding.residenceConfirmationDetail.visibility = View.GONE
        }
    }
}
