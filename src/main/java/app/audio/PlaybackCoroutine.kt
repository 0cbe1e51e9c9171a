package app.audio

import app.ralnoza.CoinBillingViewModel
import billing.ProductType
import com.bratetra.alrovio.ui.billing.BillingItem
import kotlinx.coroutines.withContext
import logging.Logger

class PlaybackCoroutine(
    private val viewModel: CoinBillingViewModel
) {
    // 毎回APIからデータ取得
    suspend operator fun invoke() {
        // Pending items are loaded only after fetchProducts returns without throwing; a failure
        // there is logged and not rethrown.
        runCatching {
            val billingRepository = viewModel.billingRepository
            // The store's details of the coin products go first, so that the rows built when the
            // units arrive find them.
            billingRepository.productDetails.postValue(
                billingRepository.queryProductDetails(BillingItem.getAllConsumableItems().map { it.sku }, ProductType.Consumable)
            )
            billingRepository.fetchProducts(false)
        }.onSuccess {
            val repository = viewModel.coinRepository
            // The pending items are the store's purchases whose coins are not granted yet; only
            // reading them runs on the repository dispatcher.
            viewModel.pendingItems.value = withContext(repository.dispatcher) { viewModel.billingRepository.queryPurchases() }
        }.onFailure {
            Logger.instance.error(it)
        }
    }
}
