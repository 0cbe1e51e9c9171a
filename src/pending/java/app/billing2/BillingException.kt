package app.billing2

import billing.OverrideResult

/**
 * The message is "a : c", the same format BillingManager uses for errors.
 */
data class BillingError(val billingResult: OverrideResult): Exception(
    "${billingResult.a} : ${billingResult.c}"
)
