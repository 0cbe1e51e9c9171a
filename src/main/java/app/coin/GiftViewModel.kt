/*
 * Holds the gift list's state in two LiveData streams: results for loaded gift responses and
 * events for footer changes. Its own coroutine scope runs on the main dispatcher. loadGifters
 * fetches a page on the IO dispatcher and posts an AddGiftAction, while GiftTaskLambda kind 1
 * posts an InitGiftAction to the same streams. Clearing the view model cancels the children of
 * that scope.
 */
package app.coin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.gift.ListFooterEvent
import retrofit2.await
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.withContext

class GiftViewModel(val repository: ApiClientHolder) : ViewModel(), CoroutineScope
{
    // SupervisorJob keeps one failed child from cancelling its siblings or the scope.
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    val mutableResults: MutableLiveData<Any> = MutableLiveData()
    val results: LiveData<Any> get() = mutableResults

    val mutableEvents: MutableLiveData<Any> = MutableLiveData()
    val events: LiveData<Any> get() = mutableEvents


    /**
     * Loads one page of an answer's gifters: the footer row shows while it loads, the page's rows
     * are added, and the footer goes after the last page. A failure posts ON_ERROR.
     */
    suspend fun loadGifters(answerId: Long, page: Int)
    {
        try
        {
            // postValue may be called from any thread. Values posted before the main thread picks
            // them up can merge, so only the last one is delivered.
            mutableEvents.postValue(ListFooterEvent.ADD_FOOTER)
            val response = withContext(Dispatchers.IO) { repository.apiClient.listAnswerGifts(answerId, page).await() }
            mutableResults.postValue(AddGiftAction(response))
            // With totalPages 3, page 3 or higher removes the footer, while page 2 keeps it so a
            // later page can load.
            if (page >= response.pagination.totalPages)
            {
                mutableEvents.postValue(ListFooterEvent.REMOVE_FOOTER)
            }
        }
        catch (ex: CancellationException)
        {
            throw ex
        }
        catch (ex: Throwable)
        {
            mutableEvents.postValue(ListFooterEvent.ON_ERROR)
        }
    }

    override fun onCleared()
    {
        // Only the children are cancelled, so the job itself stays active.
        coroutineContext.cancelChildren()
    }
}
