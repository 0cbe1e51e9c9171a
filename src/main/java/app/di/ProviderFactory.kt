package app.di

import android.content.Context
import api.ApiService
import app.questiondetail.VoteApiRepository
import app.api.ApiClientHolder as ApiCallConfig
import di.internal.Provider
import app.auth.AuthInterceptor
import resolver.ActivityTypeResolver

/**
 * Builds one object per call based on type: 0 a VoteApiRepository, 1 an ApiCallConfig, anything
 * else an AuthInterceptor. The wrapped provider must yield ApiService for 0 and 1, Context
 * otherwise.
 */
class ProviderFactory(val provider: Provider, val type: Int) : Provider {
    /**
     * The resolver argument is ignored; this form always selects type 0.
     */
    constructor(activityTypeResolver: ActivityTypeResolver, provider: Provider) : this(provider, 0)

    override fun get(): Any = when (type) {
        0 -> {
            val apiClient = provider.get() as ApiService
            VoteApiRepository(apiClient, 4)
        }
        1 -> {
            val apiClient = provider.get() as ApiService
            val config = ApiCallConfig()
            config.apiClient = apiClient
            config
        }
        else -> {
            val context = provider.get() as Context
            AuthInterceptor(context)
        }
    }
}
