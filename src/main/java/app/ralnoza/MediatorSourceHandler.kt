package app.ralnoza

import com.android.billingclient.api.Purchase
import com.bratetra.alrovio.data.entity.OneTimeProductUnit

/**
 * Hands one source's value to the mediator: source 0 is the coin units on sale, any other the
 * pending purchases.
 */
class MediatorSourceHandler(val mediator: DialogDecision, val source: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (source) {
            0 -> mediator.onBillingItems(value as List<OneTimeProductUnit>?)
            else -> mediator.onPendingItems(value as List<Purchase>?)
        }
    }
}
