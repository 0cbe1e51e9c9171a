package sendgift

import com.bratetra.alrovio.data.entity.SendGiftParamEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

// Posts the sent gift on success, or the failure otherwise.
suspend fun sendGift(vm: SendGiftViewModel, giftId: Long, gifteeId: Int) {
  runCatching {
    // Only the request runs on IO. Any exception it throws, or one from reading gift, is posted to
    // _error.
    withContext(Dispatchers.IO) { vm.repository.apiClient.sendGift(giftId, SendGiftParamEntity(gifteeId)).await() }.gift
  }
      .onSuccess { vm._gift.postValue(it) }
      .onFailure { vm._error.postValue(it) }
}
