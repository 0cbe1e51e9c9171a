package com.bratetra.alrovio.domain.usecase

import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity

import rx.Subscription as k_2

interface StripeUseCase : UseCase {

    override fun getUser(): UserPrefEntity

    /**
     * The string passed to onErrorAction is the error detail; the returned k_2 is the caller's
     * handle to the running request.
     */
    fun putStripes(cardToken: String, onSuccessAction: (ProfileEntity) -> Unit, onErrorAction: (String?) -> Unit): k_2

    suspend fun postStripes(cardToken: String, email: String, plan: String, lang: Long): ProfileEntity
}
