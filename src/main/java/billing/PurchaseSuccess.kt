/*
 * A purchase state that carries the purchases of a successful transaction; toString labels it
 * Success.
 */
package billing

import com.android.billingclient.api.Purchase

/**
 * @class Success - Purchase Transaction Successful
 */
data class PurchaseSuccess(
    val purchases: List<Purchase>
) : PurchaseState() {
    override fun toString(): String = "Success(purchases=$purchases)"
}
