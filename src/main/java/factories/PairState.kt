package factories

import api.ApiService
import app.auth2.SignInRepository
import javax.inject.Provider

/**
 * Makes one object per get() over the provider it holds; [kind] selects which. Kind 9, the
 * logged-out sign-up screen's: the sign-in repository over the API client.
 */
class PairState(private val provider: Provider<*>, private val kind: Int) : Provider<Any> {
    override fun get(): Any = SignInRepository(provider.get() as ApiService)
}
