package app.di

import android.content.Context
import api.ApiService
import app.questiondetail.VoteApiRepository
import app.api.ApiClientHolder
import di.internal.Provider
import app.auth.AuthInterceptor
import com.bratetra.alrovio.data.database.AlroVioDatabase
import question2.QuestionSearchService
import search.SearchViewModel
import resolver.ActivityTypeResolver

/**
 * Builds one object per call based on type: 0 a VoteApiRepository, 1 an ApiClientHolder, 15 the
 * search view model, anything else an AuthInterceptor. The wrapped provider must yield ApiService
 * for 0 and 1, the database for 15, Context otherwise.
 */
class ProviderFactory(val provider: javax.inject.Provider<*>, val type: Int) : Provider {
    /** Read only by type 15, whose search service it provides. */
    private var module: Any? = null

    /**
     * The resolver argument is ignored; this form always selects type 0.
     */
    constructor(activityTypeResolver: ActivityTypeResolver, provider: javax.inject.Provider<*>) : this(provider, 0)

    /**
     * The module is ignored, as in the resolver form, except by type 15, where it is the provider of
     * the search service.
     */
    constructor(module: Any?, provider: javax.inject.Provider<*>, type: Int) : this(provider, type) {
        this.module = module
    }

    override fun get(): Any = when (type) {
        0 -> {
            val apiClient = provider.get() as ApiService
            VoteApiRepository(apiClient, 4)
        }
        1 -> {
            val apiClient = provider.get() as ApiService
            val config = ApiClientHolder()
            config.apiClient = apiClient
            config
        }
        15 -> SearchViewModel(
            (module as javax.inject.Provider<*>).get() as QuestionSearchService,
            provider.get() as AlroVioDatabase
        )
        else -> {
            val context = provider.get() as Context
            AuthInterceptor(context)
        }
    }
}
