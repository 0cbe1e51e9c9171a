package app.audio

import app.ralnoza.CoinBillingViewModel
import kotlinx.coroutines.withContext
import logging.Logger
import retrofit2.await

class PlaybackCoroutine(
    private val viewModel: CoinBillingViewModel
) {
    // 毎回APIからデータ取得
    suspend operator fun invoke() {
        // Pending items are loaded only after fetchProducts returns without throwing; a failure
        // there is logged and not rethrown.
        runCatching {
            viewModel.billingRepository.fetchProducts(false)
        }.onSuccess {
            val repository = viewModel.coinRepository
            // Only creating the call runs on the repository dispatcher; awaiting it happens back
            // in the caller's context.
            val call = withContext(repository.dispatcher) { repository.getPendingItems() }
            val response = call.await()
            viewModel.pendingItems.value = response.data
        }.onFailure {
            Logger.instance.error(it)
        }
    }
}
