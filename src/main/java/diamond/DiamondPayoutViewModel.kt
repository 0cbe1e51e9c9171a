package diamond

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.country.ApiResult
import app.payout.DiamondPayoutRepository
import app.questiondetail.VoteApiRepository
import com.bratetra.alrovio.data.entity.DiamondPayoutEntity

class DiamondPayoutViewModel(
  val repository: DiamondPayoutRepository,
  val residenceSettingsRepository: VoteApiRepository
) : ViewModel() {
  /**
   * Starts as true so observers show loading before the first fetch finishes.
   */
  val loadingState: MutableLiveData<Boolean> = MutableLiveData(true)
  /**
   * Each view property holds the same LiveData instance as its partner, so writing either one
   * notifies observers of both.
   */
  val loading: MutableLiveData<Boolean> = loadingState

  val payoutResult: MutableLiveData<DiamondPayoutEntity?> = MutableLiveData()
  val payout: MutableLiveData<DiamondPayoutEntity?> = payoutResult

  val message: MutableLiveData<String> = MutableLiveData("")
  val messageView: MutableLiveData<String> = message

  val error: MutableLiveData<ApiResult> = MutableLiveData()
  val errorView: MutableLiveData<ApiResult> = error
}
