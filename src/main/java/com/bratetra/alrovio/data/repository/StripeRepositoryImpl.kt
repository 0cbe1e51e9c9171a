package com.bratetra.alrovio.data.repository

import com.bratetra.alrovio.data.entity.StripesParamEntity
import com.bratetra.alrovio.data.entity.StripesResponseEntity
import com.bratetra.alrovio.data.entity.param.PostStripesParams
import api.ApiService
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.domain.repository.StripeRepository

import rx.Observable

class StripeRepositoryImpl(private val apiClient: ApiService) : StripeRepository {

    override suspend fun postStripes(
        cardToken: String,
        email: String, plan: String,
        lang: Long, coupon: String?, source: String?
    ) {
        // Note the entity takes email before cardToken, the reverse of this method's parameter
        // order.
        apiClient.postStripes(StripesParamEntity(email, cardToken, plan, lang, coupon, source))
    }

    /**
     * Unlike postStripes, this goes through UserModel.getApiClient() rather than the injected
     * apiClient, so a client passed to the constructor does not affect it.
     */
    override fun putStripes(cardToken: String): Observable<StripesResponseEntity> {
        val params = PostStripesParams().apply {
            card_token = cardToken
        }
        return UserModel.getApiClient().putStripes(params)
    }
}
