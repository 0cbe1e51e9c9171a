/*
 * Exposes gift and error as read-only LiveData, while the public mutable fields and repository let
 * outside code fetch a gift and post the outcome.
 */
package gift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.questiondetail.VoteApiRepository
import com.bratetra.alrovio.data.entity.GiftEntity

class GiftViewModel(val repository: VoteApiRepository):ViewModel() {
    val mutableGift= MutableLiveData<GiftEntity?>()
    val gift:LiveData<GiftEntity?> get() =mutableGift
    val mutableError= MutableLiveData<Throwable?>()
    val error:LiveData<Throwable?> get() = mutableError
}
