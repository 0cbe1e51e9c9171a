/*
 * Event carrying a PayPal account whose email the observer writes into the input field.
 */
package paypal

import com.bratetra.alrovio.data.entity.PaypalAccountEntity

data class InitializeEvent(val paypalAccount: PaypalAccountEntity): PaypalEvent() {
    override fun toString(): String = "Initialize(paypalAccount=$paypalAccount)"
}
