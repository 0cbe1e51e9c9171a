/*
 * Keeps gift state in two untyped LiveData holders and runs coroutines on the main thread. Each
 * holder is also published under a view name that points at the same object.
 */
package app.gift

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.questiondetail.VoteApiRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

class GiftViewModel(
    val repository: VoteApiRepository
) : ViewModel(), CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    override fun onCleared()
    {
        // Cancels running children when cleared, while the SupervisorJob itself stays active.
        coroutineContext.cancelChildren()
    }

    val sentGifts: MutableLiveData<Any> = MutableLiveData()

    val sendGiftsResult: MutableLiveData<Any> = MutableLiveData()


    val sendGiftsView: MutableLiveData<Any> = sendGiftsResult

    val sentGiftsView: MutableLiveData<Any> = sentGifts
}
