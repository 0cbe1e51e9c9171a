package app.tormemex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as k0_2
import app.country.ApiResult
import repository.AccountRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

class QuestionEditViewModel(val repository: AccountRepository) : ViewModel(), CoroutineScope {
    /**
     * mutableResult is private; result exposes the same object under the k0_2 type.
     */
    private val mutableResult = k0_2<ApiResult>()
    val result: k0_2<ApiResult> = mutableResult
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()
    override fun onCleared() {
        // Cancels pending calls when the ViewModel is cleared while keeping the scope itself
        // active.
        coroutineContext.cancelChildren()
    }
}
