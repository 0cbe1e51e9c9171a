package app.compat

import app.activitylist.ActivityListFragment
import app.di.providers.ComponentProvider
import com.bratetra.alrovio.data.api.ApiClient
import remote.ApiCallConfig

/**
 * Shared holder whose [kind] selects which of the implemented callbacks applies to [target]: as a
 * provider, kind 19 builds an ApiCallConfig; as a consumer, kind 5 reloads the activity list.
 */
class TaggedHolder(target: Any?, val kind: Int) : javax.inject.Provider<Any>, io.reactivex.rxjava3.functions.Consumer<Any> {

    var target: Any? = target

    override fun get(): Any {
        // The kind picks what to build: 19 gives an ApiCallConfig from the component provider.
        return when (kind) {
            19 -> {
                val apiClient = (target as ComponentProvider).get() as ApiClient
                ApiCallConfig().also { it.apiClient = apiClient }
            }
            // Kind 23 and the fallback, which no own file passes, stand in TaggedHolderLibraryParts.kt.
            else -> throw NotImplementedError()
        }
    }

    override fun accept(o: Any) {
            when(kind) {
                5 -> {
                    val f = target as ActivityListFragment
                          // The running scroll subscription is disposed before reload so the old
                          // one cannot fire against the reloaded list.
                          f.scrollDisposable.dispose()
                          f.presenter.reload(f.activityType)
                }
            }
        }
}
