/*
 * Declares the Stripe repository contract, pairing a suspending post call with a put call that
 * returns an RxJava Observable.
 */
package com.bratetra.alrovio.domain.repository

import com.bratetra.alrovio.data.entity.StripesResponseEntity

import rx.Observable

interface StripeRepository {
    /**
     * Callers may omit coupon and source, and both then default to null.
     */
    suspend fun postStripes(
        cardToken: String,
        email: String, plan: String,
        lang: Long, coupon: String? = null, source: String? = null
    )

    fun putStripes(cardToken: String): Observable<StripesResponseEntity>
}
