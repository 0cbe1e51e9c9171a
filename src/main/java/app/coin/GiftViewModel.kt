package app.coin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

class GiftViewModel(val repository: ApiClientHolder) : ViewModel(), CoroutineScope
{
    // With a SupervisorJob, one failing child does not cancel the others.
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    val mutableResults: MutableLiveData<Any> = MutableLiveData()
    val results: LiveData<Any> get() = mutableResults

    val mutableEvents: MutableLiveData<Any> = MutableLiveData()
    val events: LiveData<Any> get() = mutableEvents


    override fun onCleared()
    {
        // Cancels only the children; the job itself stays active.
        coroutineContext.cancelChildren()
    }
}
