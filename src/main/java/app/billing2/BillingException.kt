/*
 * Wraps a BillingResult as an exception whose message is "responseCode : debugMessage".
 */
package app.billing2

import com.android.billingclient.api.BillingResult

data class BillingError(val billingResult: BillingResult): Exception(
    "${billingResult.responseCode} : ${billingResult.debugMessage}"
)
