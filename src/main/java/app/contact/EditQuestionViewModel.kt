/*
 * Holds the API client used for support-issue posting and a LiveData result slot, and gives
 * coroutines a Main-dispatched scope whose children are cancelled when the ViewModel is cleared.
 */
package app.contact

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.coin.ApiClientHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext

class EditQuestionViewModel(val repository: ApiClientHolder) : ViewModel(), CoroutineScope {

    private val _resultLiveData: MutableLiveData<kotlin.Any?> = MutableLiveData()

    /**
     * Exposes the mutable instance itself, so observers can also set it.
     */
    val result: MutableLiveData<kotlin.Any?> get() = _resultLiveData

    private val coroutineJob = SupervisorJob()
    override val coroutineContext: CoroutineContext = Dispatchers.Main + coroutineJob

    override fun onCleared() {
        // Cancels only the children, so the SupervisorJob stays active.
        coroutineContext.cancelChildren()
    }
}
