package app.factory

import api.ApiService
import app.api.ApiClientHolder
import app.blockuser.BlockViewModel
import app.changepassword.BlockUsersPresenter
import app.core.DataProviderFactory
import app.fragment.args.FragmentArgsFactory
import javax.inject.Provider

// Multi-purpose implementation; the behaviour in use depends on [kind] and the type of [target].
// The library parts that the shrinker merged into this class stand in FollowHelperLibraryParts.kt.
class FollowHelper(var target: Any?, val kind: Int) : Provider<Any> {

    constructor(apiServiceFactory: FragmentArgsFactory, apiEndpointFactory: DataProviderFactory) : this(apiEndpointFactory, 11)
    /**
     * Kind 8 builds a BlockViewModel; every other kind builds a BlockUsersPresenter.
     */
    override fun get(): Any {
        return when (kind) {
            8 -> {
                val factory = target as Provider<*>
                val factoryt = factory.get() as ApiClientHolder
                BlockViewModel(factoryt)
            }
            else -> {
                val factory = target as DataProviderFactory
                val factoryt = factory.get() as ApiService
                return BlockUsersPresenter(factoryt)
            }
        }
    }
}
