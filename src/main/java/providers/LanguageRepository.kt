package providers

import app.api.ApiClientHolder
import app.api2.ApiDispatcherHolder
import javax.inject.Provider
import paypal.PaypalViewModel

/**
 * Makes one view model per get() over the provider it holds; [kind] selects which. Kind 16, the
 * PayPal screen's: the PayPal view model over the API client that the provider's holder carries.
 */
class LanguageRepository(private val provider: Provider<*>, private val kind: Int) : Provider<Any> {
    override fun get(): Any = PaypalViewModel(ApiDispatcherHolder((provider.get() as ApiClientHolder).apiClient))
}
