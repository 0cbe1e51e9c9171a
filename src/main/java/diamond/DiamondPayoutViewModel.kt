package diamond

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.country.ApiResult
import app.country.ErrorResult
import app.country.FailureResult
import app.payout.DiamondPayoutRepository
import app.questiondetail.VoteApiRepository
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AddressCountry
import com.bratetra.alrovio.data.entity.AddressEntity
import com.bratetra.alrovio.data.entity.DiamondPayoutEntity
import kotlinx.coroutines.launch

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

  /**
   * The screen's first load: the state of the user's payout into [payout] (a failed request goes
   * to [error]) and the registered residence address into [message] ("" when none is registered).
   * [loading] is true until both have been read.
   */
  fun loadResidenceLabel(context: Context) {
    viewModelScope.launch {
      loadingState.value = true
      try {
        val response = repository.client.getDiamondPayouts()
        if (response.isSuccessful) {
          payoutResult.value = response.body()?.data?.diamondPayout
        } else {
          error.value = ErrorResult(response, response.code(), response.message(), response.errorBody()?.string())
        }
        val residence = residenceSettingsRepository.apiClient.getMyResidences().body()?.data?.residence
        message.value = residence?.let { formatAddress(context, it) } ?: ""
      } catch (e: Exception) {
        error.value = FailureResult(e)
      }
      loadingState.value = false
    }
  }

  /**
   * The address on one line, its filled parts in postal order; an address outside Japan starts
   * with that word instead of a postcode.
   */
  private fun formatAddress(context: Context, address: AddressEntity): String {
    val head = if (address.country == AddressCountry.OTHERS) context.getString(R.string.diamond_residence_outside_japan) else address.zipCode
    return listOf(head, address.region, address.locality, address.street, address.name)
      .filter { it.isNotEmpty() }
      .joinToString(" ")
  }
}
