/*
 * Runs one of three suspending jobs picked by caseIndex. Cases 0 and 1 cast target to
 * ApiClientHolder and await a single API call. The other case casts target to GiftViewModel and
 * runs case 0 again on Dispatchers.IO against the view model's repository. The cast must match the
 * case, or it throws ClassCastException.
 */
package app.coin

import com.bratetra.alrovio.data.entity.GiftResponseEntity
import com.bratetra.alrovio.data.entity.SendGiftParamEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.CallAwaiter

class GiftSendCoroutine(private val target: Any, val giftId: Long, private val count: Int, private val caseIndex: Int) {

    // 0: fetch gifts, 1: send a gift, otherwise: fetch gifts on IO while updating the footer state
    suspend fun execute(): Any? {
        return when (caseIndex) {
            0 -> CallAwaiter.await((target as ApiClientHolder).apiClient.listAnswerGifts(giftId, count))
            1 -> CallAwaiter.await((target as ApiClientHolder).apiClient.sendGift(giftId, SendGiftParamEntity(count)))
            else -> {
                val self = target as GiftViewModel
                val events = self.mutableEvents
                try {
                    events.i(FooterEvent.ADD_FOOTER)
                    var results = withContext(Dispatchers.IO) {
                        GiftSendCoroutine(self.repository, giftId, count, 0).execute() as GiftResponseEntity
                    }
                    self.mutableResults.k(AddGiftAction(results))
                    events.i(FooterEvent.REMOVE_FOOTER)
                } catch (e: Throwable) {
                    // Cancellation is rethrown so the coroutine can stop normally. Any other
                    // failure, including a failed cast of the response, only posts ON_ERROR to the
                    // events.
                    if (e is CancellationException) throw e
                    events.k(FooterEvent.ON_ERROR)
                }
                Unit
            }
        }
    }
}
