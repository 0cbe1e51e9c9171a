package app.media

import api.ApiClient
import app.callbacks.LanguageViewModel
import app.core2.HttpClientProvider
import cp.ApiRepository
import javax.inject.Provider

/**
 * A single class backs many callback interfaces; `kind` picks which behavior applies and `target`
 * holds that behavior's object, so each method casts `target` to the type its `kind` expects.
 * The library parts that the shrinker merged into this class stand in FragmentModuleLibraryParts.kt.
 */
open class FragmentModule : Provider<Any?> {

    @JvmField
    val kind: Int
    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) { this.kind = kind; this.target = target }
    override fun get(): Any? { return when (kind) {
                // Each kind reads its provider. The default branch builds the same repository
                // as kind 17.
                11 -> { LanguageViewModel((target as Provider<*>).get() as HttpClientProvider) };
                22 -> { ((target as Provider<*>).get() as ApiClient).let { apiClient -> ApiRepository().also { it.apiClient = apiClient } } };
                17 -> { ((target as Provider<*>).get() as ApiClient).let { apiClient -> ApiRepository().also { it.apiClient = apiClient } } };
                14 -> { ((target as Provider<*>).get() as ApiClient).let { apiClient -> ApiRepository().also { it.apiClient = apiClient } } };
                21 -> { app.tormemex.AskactivityViewInteractorImpl((target as bj.a_2).c) };
                else -> { ((target as Provider<*>).get() as ApiClient).let { apiClient -> ApiRepository().also { it.apiClient = apiClient } } };
            }
    }
}
