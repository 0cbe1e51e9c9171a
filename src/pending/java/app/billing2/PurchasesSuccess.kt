/*
 * A PurchaseResult variant holding a list of purchases. Data class equality compares that list.
 */
package app.billing2

import billing.Purchase

data class Success(
    val purchases: List<Purchase>,
) : PurchaseResult()
