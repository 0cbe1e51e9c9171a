/*
 * Event carrying an updated PayPal account; the observer shows its email and a message.
 */
package paypal

import com.bratetra.alrovio.data.entity.PaypalAccountEntity

data class UpdatedEvent(val paypalAccount: PaypalAccountEntity): PaypalEvent() {
    override fun toString(): String = "Updated(paypalAccount=$paypalAccount)"
}
