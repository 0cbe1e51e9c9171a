package gift

import kotlin.coroutines.cancellation.CancellationException

class FetchGiftLambda(private val viewModel: GiftViewModel, private val giftId: Long, private val limit: Int) {
    suspend operator fun invoke() {
        // runCatching also catches CancellationException; it is rethrown so a cancelled fetch is not
        // reported through mutableError.
        runCatching {
            val gift=viewModel.repository.gift(giftId,limit).gift
            gift
        }.onSuccess {
            viewModel.mutableGift.value=it
        }.onFailure {
            if (it is CancellationException) throw it
            // Only error is set on failure; the last gift value stays as it was.
            viewModel.mutableError.value=it
        }

    }
}
