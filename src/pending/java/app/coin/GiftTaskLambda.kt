package app.coin

import android.view.View
import app.action.UserRepository
import app.api2.ApiDispatcherHolder as BackgroundThread
import app.blockuser.BlockStateError
import app.blockuser.BlockStates
import app.blockuser.BlockViewModel
import app.callbacks3.RunInScopeLambda
import app.coroutines2.SwitchingSuspendLambda
import app.factory.FollowListLoader
import app.factory.FollowJob
import app.factory.FollowViewModel
import retrofit2.await
import app.profile.ItemSource
import androidx.lifecycle.viewModelScope
import com.bratetra.alrovio.data.entity.BlockListEntity
import com.bratetra.alrovio.data.entity.GiftResponseEntity
import com.bratetra.alrovio.data.preference.TranslationPref
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs one of several coroutine bodies on [receiver], chosen by [kind].
 */
internal class GiftTaskLambda(val userId: Long, val receiver: Any, val kind: Int) {


    /**
     * Chooses a body by kind and casts receiver to the type that body expects; a receiver of
     * another type throws ClassCastException. userId also serves as the answer id or a delay in
     * milliseconds.
     */
    suspend fun run(): Any?
    {
        return when (kind)
        {
            0 -> (receiver as ApiClientHolder).apiClient.listAnswerGifts(userId, null).await()
            1 ->
            {
                val vm = receiver as GiftViewModel
                val events = vm.mutableEvents
                try
                {
                    // Progress is shown first; a failure posts ON_ERROR and never REMOVE_PROGRESS.
                    events.postValue(FooterEvent.ADD_PROGRESS)
                    val answerId = userId
                    val repository = vm.repository
                    // Reuses kind 0 on the IO dispatcher, so the request runs off the main thread.
                    val localAnswerId = withContext(Dispatchers.IO) { GiftTaskLambda(answerId, repository, 0).run() } as GiftResponseEntity
                    vm.mutableResults.postValue(InitGiftAction(localAnswerId))
                    events.postValue(FooterEvent.REMOVE_PROGRESS)
                }
                catch (ex: Throwable)
                {
                    events.postValue(FooterEvent.ON_ERROR)
                }
                return Unit
            }
            2 ->
            {
                val s = (receiver as BackgroundThread).apiClient.getProfileForStreamer(userId, null)
                return s.await().profile
            }
            3 ->
            {
                val s = (receiver as UserRepository).apiService.getProfileForStreamer(userId, null)
                s.await().profile
            }
            4 ->
            {
                val receiver = (receiver as ItemSource).factory
                val s = receiver.apiClient.getProfileForStreamer(userId, null)
                val profile = (s.await().profile)
                TranslationPref.setMaxCount(profile.translation.maxCount)
                return profile
            }
            6 ->
            {
                // Re-enables the view after userId milliseconds.
                delay(userId)
                val view = receiver as View
                view.isEnabled = true
                return Unit
            }
            7 ->
            {
                val useCase = (receiver as QuestionDetailPresenter).useCase
                return coroutineScope(RunInScopeLambda(useCase, userId, null))
            }
            8 ->
            {
                val vm = receiver as FollowViewModel
                when (vm.loader)
                {
                    FollowJob.FOLLOW ->
                    {
                        // The counter is bumped before launch, so each loader gets a newer request
                        // id. Types other than following or follower launch nothing.
                        val requestId = ++vm.pendingRequests
                        vm.viewModelScope.launch { FollowListLoader(vm, userId, requestId, 0).invoke() }
                    }
                    FollowJob.FOLLOWER ->
                    {
                        val requestId = ++vm.pendingRequests
                        vm.viewModelScope.launch { FollowListLoader(vm, userId, requestId, 1).invoke() }
                    }
                    else ->
                    {
                    }
                }
                return Unit
            }
            else ->
            {
                val vm = receiver as BlockViewModel
                val state = vm.state
                try
                {
                    // Loads the block list on the Default dispatcher; any failure becomes
                    // BlockStateError.
                    val entity = withContext(Dispatchers.Default, SwitchingSuspendLambda(vm, null, 29)) as BlockListEntity
                    val loaded = BlockStates.loaded
                    // blocked when the user appears in the block list
                    loaded.isBlocked = entity.users.filter { it.id == userId }.isNotEmpty()
                    state.postValue(loaded)
                }
                catch (e: Throwable)
                {
                    state.postValue(BlockStateError(e))
                }
                return Unit
            }

        }
    }

}
