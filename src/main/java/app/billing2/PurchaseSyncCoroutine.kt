/*
 * Runs a purchase sync job against the owning BillingViewModel's billingRepository, chosen by the
 * integer syncKind. Kind 0 only syncs purchases. Kind 1 calls updatePurchases(true) and then
 * reloads the profile. Every other value calls updatePurchases(false) and then restores purchases.
 * Each branch catches failures from its repository calls and logs them.
 */
package app.billing2

import billing.Error
import kotlinx.coroutines.coroutineScope
import logging.Logger

// Runs one of three purchase sync jobs, selected by syncKind
class PurchaseSyncCoroutine(
    private val owner: BillingViewModel,
    private val syncKind: Int,
) {
    suspend fun run() {
        when (syncKind) {
            0 -> {
                try {
                    val repo = owner.billingRepository
                    // coroutineScope makes run() wait for any children launched in this block and
                    // rethrows their failure into the catch below.
                    coroutineScope {
                        repo.syncPurchases()
                    }
                } catch (e: Throwable) {
                    Logger.a.e(e)
                }
            }
            1 -> {
                try {
                    owner.billingRepository.updatePurchases(true)
                    owner.loadProfileAndSync()
                } catch (e: Throwable) {
                    Logger.a.e(e)
                }
            }
            else -> {
                // Any other kind restores purchases. Only this branch reports errors as
                // Error.
                val repo = owner.billingRepository
                try {
                    repo.updatePurchases(false)
                    coroutineScope {
                        repo.restorePurchases()
                    }
                } catch (e: Throwable) {
                    Logger.a.e(e)
                    // postValue can be called off the main thread, so this failure reaches
                    // productsLiveData observers from any dispatcher.
                    owner.productsLiveData.postValue(Error(e))
                }
            }
        }
    }
}
