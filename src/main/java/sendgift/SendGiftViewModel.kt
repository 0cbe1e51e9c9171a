package sendgift

import androidx.lifecycle.MutableLiveData as j0_2
import androidx.lifecycle.ViewModel as j1_2
import app.coin.ApiClientHolder
import com.bratetra.alrovio.data.entity.GiftEntity

class SendGiftViewModel(
  val repository: ApiClientHolder
) : j1_2() {

  /**
   * The public names refer to the same holders; sendGift writes through the underscored ones.
   */
  val _gift = j0_2<GiftEntity>()
  val gift: j0_2<GiftEntity> = _gift

  val _error = j0_2<Throwable>()
  val error: j0_2<Throwable> = _error
}
