package app.compat

import app.di.providers.ComponentProvider
import api.ApiService
import app.api.ApiClientHolder

/**
 * Shared holder whose [kind] selects which of the implemented callbacks applies to [target]: as a
 * provider, kind 19 builds an ApiClientHolder (the consumer role, kind 5, which only the stays-out
 * app/activitylist/ActivityListFragment passes, stands in TaggedHolderLibraryParts.kt).
 */
class TaggedHolder(target: Any?, val kind: Int) : javax.inject.Provider<Any> {

    var target: Any? = target

    override fun get(): Any {
        // The kind picks what to build: 19 gives an ApiClientHolder from the component provider.
        return when (kind) {
            19 -> {
                val apiClient = (target as ComponentProvider).get() as ApiService
                ApiClientHolder().also { it.apiClient = apiClient }
            }
            // Kind 23 and the fallback, which no own file passes, stand in TaggedHolderLibraryParts.kt.
            else -> throw NotImplementedError()
        }
    }
}
