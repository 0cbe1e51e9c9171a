package modules

import api.ApiService
import app.action.UserRepository
import app.billing.ReceiptRepository
import app.coroutines.AppCoroutineDispatchers
import app.di.ApplicationModule
import billing.BillingManager
import javax.inject.Provider

/**
 * Kind 0 takes the billing client and the API client and gives the billing repository; any other
 * kind takes the dispatchers and the API client and gives the user repository.
 */
class RepositoryFactory(
    val module: ApplicationModule,
    val firstProvider: Provider<*>,
    val secondProvider: Provider<*>,
    val kind: Int,
) : Provider<Any> {
    override fun get(): Any = when (kind) {
        0 -> ReceiptRepository(firstProvider.get() as BillingManager, secondProvider.get() as ApiService)
        else -> UserRepository(firstProvider.get() as AppCoroutineDispatchers, secondProvider.get() as ApiService)
    }
}
