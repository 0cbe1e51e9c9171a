package providers

import com.bratetra.alrovio.data.preference.ProfileCachePref
import modules.RepositoryModule

/**
 * Provides the repositories of the profile editor's modules.
 */
object RepositoryProviders {
    /**
     * The profile repository the language use cases are built over: the cached profile being
     * edited, which they read their languages from.
     */
    @JvmStatic
    fun provideRepository(module: RepositoryModule): ProfileCachePref = ProfileCachePref
}
