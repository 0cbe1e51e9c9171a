/*
 * A ViewModel that is its own CoroutineScope on the main dispatcher. loadBlockStatus fetches the
 * block list on IO, then writes the result to state on Main. BlockDialogClickListener also sets
 * state.
 */
package app.blockuser

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiClientHolder
import block.BlockFrom
import retrofit2.await
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlockViewModel(
        private val repository: ApiClientHolder
) : ViewModel(), CoroutineScope {

    val state = MutableLiveData<NotificationSettingViewModel>()

    /**
     * Loads the signed-in user's block list and posts [from]'s state with isBlocked set when
     * [userId] is on it; a failed load posts BlockStateError.
     */
    fun loadBlockStatus(userId: Long, from: BlockFrom) {
        launch {
            try {
                val entity = withContext(Dispatchers.IO) { repository.apiClient.getBlockedUsers().await() }
                val blockState = from.state
                // from.state is mutated in place. For example, users with ids [5, 9] and userId 9
                // give true, and an empty list gives false.
                blockState.isBlocked = entity.users.any { it.id == userId }
                state.value = blockState
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                state.value = BlockStateError(e)
            }
        }
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the others.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    override fun onCleared() {
        // Cancels loads still running, so none posts to state after the view model is cleared.
        coroutineContext.cancelChildren()
    }
}
