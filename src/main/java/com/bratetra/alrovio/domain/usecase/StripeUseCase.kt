package com.bratetra.alrovio.domain.usecase

import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity

import rx.Subscription

interface StripeUseCase : UseCase {

    override fun getUser(): UserPrefEntity

    /**
     * The string passed to onErrorAction is the error detail; the returned Subscription is the caller's
     * handle to the running request.
     */
    fun putStripes(cardToken: String, onSuccessAction: (ProfileEntity) -> Unit, onErrorAction: (String?) -> Unit): Subscription

    suspend fun postStripes(cardToken: String, email: String, plan: String, lang: Long): ProfileEntity
}
