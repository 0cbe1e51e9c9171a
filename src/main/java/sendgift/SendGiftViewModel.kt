/*
 * Holds the sent gift and the last send error as LiveData. sendGift posts into the underscored
 * fields, and the public fields point to the same objects.
 */
package sendgift

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.coin.ApiClientHolder
import com.bratetra.alrovio.data.entity.GiftEntity

class SendGiftViewModel(
  val repository: ApiClientHolder
) : ViewModel() {

  val _gift = MutableLiveData<GiftEntity>()
  val gift: MutableLiveData<GiftEntity> = _gift

  val _error = MutableLiveData<Throwable>()
  val error: MutableLiveData<Throwable> = _error
}
