/*
 * Holds the account returned by a save; observing it also shows a toast.
 */
package paypal

import com.bratetra.alrovio.data.entity.PaypalAccountEntity

data class Updated(val paypalAccount: PaypalAccountEntity) : ResultKey()
