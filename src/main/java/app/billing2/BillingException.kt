package app.billing2

import com.android.billingclient.api.BillingResult as OverrideResult

/**
 * The message is "a : c", the same format BillingManager uses for errors.
 */
data class BillingError(val billingResult: OverrideResult): Exception(
    "${billingResult.responseCode} : ${billingResult.debugMessage}"
)
