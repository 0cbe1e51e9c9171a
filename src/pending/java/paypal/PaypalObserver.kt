/*
 * Handles values posted for the PayPal screen, with one instance per kind chosen by type. Type 0
 * reads the value as a Boolean and shows or hides the progress container. Type 1 reads it as a
 * Throwable and shows an error text. Any other type expects a PaypalEvent and writes the account
 * email into the input field. A value of the wrong class for the type throws ClassCastException.
 */
package paypal

import alerts.showErrorText
import alerts.showMessage
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ErrorMessagesResponseEntity
import retrofit2.HttpException
import uh.k_2
import uh.l_2
import ui.hide
import ui.show

class PaypalObserver(
    private val fragment: PaypalFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (type) {
            TYPE_LOADING_DATA -> {
                val loading = result as Boolean
                if (loading) {
                    fragment.binding.progressContainer.show()
                } else {
                    fragment.binding.progressContainer.hide()
                }
            }
            TYPE_ERROR_DATA -> {
                val error = result as Throwable
                // For HTTP errors the error body text goes to k_2(l_2()).a with
                // ErrorMessagesResponseEntity and its joinMessage is shown; other errors, or a
                // null joined message, fall back to the common error string.
                var message = if (error is HttpException) {
                    (k_2(l_2()).a(ErrorMessagesResponseEntity::class.java, error.response()?.errorBody()?.string()) as ErrorMessagesResponseEntity).joinMessage()
                } else null
                if (message == null) {
                    message = fragment.getString(R.string.error_common_message)
                }
                fragment.showErrorText(message)
                ru.d_2.a.e(error)
            }
            else -> {
                val event = result as PaypalEvent
                when (event) {
                    is InitializeEvent -> {
                        fragment.binding.inputField.setText(event.paypalAccount.email)
                    }
                    is UpdatedEvent -> {
                        // Only an update adds a confirmation message.
                        fragment.binding.inputField.setText(event.paypalAccount.email)
                        fragment.showMessage(R.string.common_messsage_updated)
                    }
                }
            }
        }
    }

    companion object {
        const val TYPE_LOADING_DATA = 0
        const val TYPE_ERROR_DATA = 1
    }
}
