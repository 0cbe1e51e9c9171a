/*
 * Wraps a failed Play Billing result in an exception whose message is the response code and the
 * debug message, joined by a colon.
 */
package billing

import com.android.billingclient.api.BillingResult

/**
 * @class BillingError - Exception return billing result
 */
data class BillingException(val billingResult: BillingResult) : Exception("${billingResult.responseCode} : ${billingResult.debugMessage}") {
    override fun toString(): String = "BillingError(billingResult=$billingResult)"
}
