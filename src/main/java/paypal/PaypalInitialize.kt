/*
 * Holds the loaded PayPal account as the screen's initial state.
 */
package paypal

import com.bratetra.alrovio.data.entity.PaypalAccountEntity

data class Initialize(val paypalAccount: PaypalAccountEntity) : ResultKey()
