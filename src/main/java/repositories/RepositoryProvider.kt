package repositories

import api.ApiService
import app.profile3.ProfileRepository
import javax.inject.Provider

/**
 * Makes the profile repository over the API client that [provider] gives; the module is the
 * dagger module it came from and holds nothing.
 */
class RepositoryProvider(private val module: Any?, private val provider: Provider<*>) : Provider<Any> {
    override fun get(): Any = ProfileRepository(provider.get() as ApiService)
}
