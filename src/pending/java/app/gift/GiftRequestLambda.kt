/*
 * Binds repository, id, amount and kind at construction, so invoking the object later runs one
 * awaited API request.
 */
package app.gift

import app.async2.awaitCall
import app.questiondetail.VoteApiRepository
import com.bratetra.alrovio.data.entity.SendGiftParamEntity

class GiftRequestLambda(
    private val repository: VoteApiRepository,
    private val giftId: Long,
    private val amount: Int,
    private val kind: Int
) {

    // kind 0 loads the gift list, any other kind sends a gift
    suspend operator fun invoke() = when(kind) {
        0 -> {
            // Here amount is passed straight through as the second argument of the list call.
            awaitCall(repository.apiClient.listAnswerGifts(giftId, amount))
        }
        else -> {
            // Here amount goes into the request body through SendGiftParamEntity.
            awaitCall(repository.apiClient.sendGift(giftId, SendGiftParamEntity(amount)))
        }
    }
}
