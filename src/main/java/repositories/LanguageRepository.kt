package repositories

import api.ApiService
import app.signin.SessionTokenRepositoryAdapter
import javax.inject.Provider

/**
 * Makes the session-token repository over the API client that [provider] gives (kind 17, the
 * sign-up view model's: SignUpActivity hands it to ServiceHolder 27), as the sign-up fragments build
 * it themselves: SessionTokenRepositoryAdapter(apiClient, 0).
 */
class LanguageRepository(private val provider: Provider<*>, private val kind: Int) : Provider<Any> {
    override fun get(): Any = SessionTokenRepositoryAdapter(provider.get() as ApiService, 0)
}
