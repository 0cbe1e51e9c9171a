/*
 * Turns subscription status strings into a fixed set of states and answers simple checks on them.
 */
package com.bratetra.alrovio.data.entity

import java.util.Locale

enum class SubscriptionState {
    None,
    Active,
    Cancelled,
    InGracePeriod,
    OnHold, // payment issue
    Paused,
    Expired,
    Invalid;

    /**
     * Only the grace period and on hold states count as payment issues; Active and all the others
     * return false.
     */
    fun hasPaymentIssue(): Boolean =
        when (this) {
            InGracePeriod, OnHold -> true
            else -> false
        }



    fun isActive(): Boolean {
        return this == Active
    }

    fun isExpired(): Boolean {
        return this == Expired
    }

    companion object {
        fun of(statusString: String): SubscriptionState {
            // Case is ignored using the English locale, so "ON_HOLD" becomes OnHold; any string
            // not listed gives None.
            return when (statusString.lowercase(Locale.ENGLISH)) {
                "active" -> Active
                "on_hold" -> OnHold
                "expired" -> Expired
                "paused" -> Paused
                "in_grace_period" -> InGracePeriod
                "cancelled" -> Cancelled
                "invalid" -> Invalid
                else -> None
            }
        }
    }
}
