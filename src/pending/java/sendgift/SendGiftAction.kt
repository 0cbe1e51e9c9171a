package sendgift

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Posts the sent gift on success, or the failure otherwise.
suspend fun sendGift(vm: SendGiftViewModel, giftId: Long, gifteeId: Int) {
  runCatching {
    // Only the request runs on IO. Any exception it throws, or one from reading gift, is posted to
    // _error.
    withContext(Dispatchers.IO) { vm.repository.sendGift(giftId, gifteeId) }.gift
  }
      .onSuccess { vm._gift.postValue(it) }
      .onFailure { vm._error.postValue(it) }
}
