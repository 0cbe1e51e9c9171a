// Library parts of the R8-merged app.coin.GiftTaskLambda, moved here as they stood in its run (this
// file stays out of the build): kind 5 (a coroutine timeout that fails a pending continuation) and
// kind 9 (a Compose internal). No own file passes those kinds (own callers pass 0, 1 and 8). The app's
// kinds 2-4, 6, 7 and the default (block list), which no built file passes, are moved here as well;
// the follow list's FollowViewModel passes 8, the gifters sheet 1 (which runs 0); 0 and 1 stand in
// GiftTaskLambda.
// The class is named GiftTaskLambdaLibraryParts here so that it does not clash with the class it came from.
package app.coin

import android.view.View
import app.action.UserRepository
import app.api2.ApiDispatcherHolder
import app.blockuser.BlockStateError
import app.blockuser.BlockStates
import app.blockuser.BlockViewModel
import app.callbacks3.RunInScopeLambda
import app.coroutines2.SwitchingSuspendLambda
import retrofit2.await
import app.profile.ItemSource
import com.bratetra.alrovio.data.entity.BlockListEntity
import com.bratetra.alrovio.data.entity.GiftResponseEntity
import com.bratetra.alrovio.data.preference.TranslationPref
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import l2.k0_2
import l2.q_2

internal class GiftTaskLambdaLibraryParts(val userId: Long, val receiver: Any, val kind: Int) {
    suspend fun run(): Any?
    {
        return when (kind)
        {
            5 ->
            {
                // wait out the timeout in two steps, then fail the pending continuation
                delay(userId - 8)
                delay(8)
                val continuation = (receiver as k0_2).p
                // A null continuation means nothing is waiting, so nothing is failed.
                if (continuation != null)
                {
                    val exResult = Result.failure(q_2(userId))
                    continuation.resumeWith(exResult)
                }
                return Unit
            }
            9 ->
            {
                z.c_2.b(receiver as z.c_2, x1.b_2(userId), w0.l0_2.d)
                return Unit
            }
            2 ->
            {
                val s = (receiver as ApiDispatcherHolder).apiClient.getProfileForStreamer(userId, null)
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
                catch (e: CancellationException)
                {
                    throw e
                }
                catch (e: Throwable)
                {
                    state.postValue(BlockStateError(e))
                }
                return Unit
            }

            else -> Unit
        }
    }
}
