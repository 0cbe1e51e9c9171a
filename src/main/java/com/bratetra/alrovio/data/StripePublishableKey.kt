/*
 * Supplies the Stripe publishable key as a string resource ID.
 */
package com.bratetra.alrovio.data

import com.bratetra.alrovio.R

object StripePublishableKey {
    val publishableKey: Int
        get() = R.string.stripe_publishable_key

    val stripeType: String?
        get() = null
}
