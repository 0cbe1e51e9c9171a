/*
 * Builds a new repository on each get call, choosing the type by the id fixed at construction and
 * passing in the values pulled from its two providers.
 */
package app.di2

import api.ApiService
import app.billing.ReceiptRepository
import billing.BillingManager
import app.coroutines.AppCoroutineDispatchers
import di.internal.Provider
import app.action.UserRepository

class UseCaseProvider(val module: AppModule, val firstProvider: Provider, val secondProvider: Provider, val id: Int) : Provider {
    override fun get(): Any? {
        // Every id other than 0 falls through to the UserRepository branch.
        when (id) {
            0 -> {
                val result = ReceiptRepository((firstProvider.get() as BillingManager), secondProvider.get() as ApiService)
                return result
            }
            else -> {
                val result1 = UserRepository(firstProvider.get() as AppCoroutineDispatchers, secondProvider.get() as ApiService)
                return result1
            }
        }
    }
}
