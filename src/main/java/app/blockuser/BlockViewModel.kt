package app.blockuser

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiClientHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

class BlockViewModel(
        private val repository: ApiClientHolder
) : ViewModel(), CoroutineScope {

    /**
     * Holds the current block state. The dialog's click listener updates it after the block or
     * unblock work succeeds.
     */
    val state = MutableLiveData<NotificationSettingViewModel>()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    override fun onCleared() {
        coroutineContext.cancelChildren()
    }
}
