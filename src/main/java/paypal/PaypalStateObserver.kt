/*
 * Handles all three PayPal screen streams in one class, with kind choosing the branch. Kind 0
 * shows or hides the progress container. Kind 1 turns an error into a toast and a log entry. Any
 * other kind fills the email field from a ResultKey state.
 */
package paypal

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ErrorMessagesResponseEntity
import executors.ViewUtils
import com.bratetra.alrovio.kotlin.showToast
import logging.Logger3
import retrofit2.HttpException
import com.google.gson.Gson

class PaypalStateObserver
(private val owner: PaypalFragment, private val kind: Int) : Function1<Any?, Unit> {
    // Each cast assumes the instance observes the stream matching its kind. A value of another
    // type throws ClassCastException.
    override fun invoke(value: Any?): Unit = when(kind) {
        0 -> with(owner) {
            val loading = value as Boolean

            if (loading) ViewUtils.show(binding.progressContainer) else ViewUtils.hide(binding.progressContainer)
        }
        1 -> with(owner) {
            val error = value as Throwable

            // For HTTP errors, the server's error body is parsed and its messages are joined.
            // Other errors, and an empty or non-JSON body, fall back to the common message.
            val message = (error as? HttpException)?.let {
                // If any step of reading or parsing the body fails, runCatching returns null and
                // the elvis falls back to the common message.
                runCatching { Gson().fromJson(it.response()?.errorBody()?.string(), ErrorMessagesResponseEntity::class.java).joinMessage() }.getOrNull()
            } ?:getString(R.string.error_common_message)

            showToast(message)

            // Every error is logged after the toast, HTTP ones included.
            Logger3.instance.e(error)
        }
        else-> with(owner) {
            // ResultKey subtypes other than Initialize and Updated leave the field unchanged.
            when (val state = value as ResultKey) {
                is Initialize -> binding.paypalEmail.setText(state.paypalAccount.email)
                is Updated -> {
                    binding.paypalEmail.setText(state.paypalAccount.email)
                    showToast(R.string.common_messsage_updated)
                }
            }
        }
    }
}
