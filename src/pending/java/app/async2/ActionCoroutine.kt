/*
 * A single suspend dispatcher: the integer kind picks one of eleven branches, the target is cast
 * to whatever that branch needs, and the Long value serves as a delay, an id or a packed size.
 * Kinds 0 and 2 wait and then re-enable a view or fail a pending continuation. Kinds 3, 4 and 6
 * push results into view-model state holders. Kinds 5, 7, 9 and the default await an API call
 * keyed by the value. Kind 6 runs kind 5 through a fresh instance, so those two branches must
 * agree on target type and result.
 */
package app.async2

import android.view.View
import androidx.lifecycle.viewModelScope
import app.async.ValueSender
import app.engine.DetailScopeLambda
import app.follow.FollowListViewModel
import app.follow.LoadingParamInitializer
import app.callbacks.DispatchLambda
import app.gift.InitGiftAction
import app.gift.GiftViewModel
import app.gift.ListFooterEvent
import app.questiondetail.VoteApiRepository
import app.profile2.ErrorHost
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import api.ApiService
import block.BlockStates
import block.BlockViewModel
import block.ErrorState
import com.bratetra.alrovio.data.entity.BlockListEntity
import com.bratetra.alrovio.data.entity.GiftResponseEntity
import com.bratetra.alrovio.data.entity.ProfileResponseEntity
import com.bratetra.alrovio.data.preference.TranslationPref
import app.timeout.CaptureStates
import app.timeout.Scope
import app.units.PackedSize
import app.result.ActivityResult2
import app.user.UserRepository
import app.dialog.BlockDialogCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs one of several suspend actions, chosen by [kind], on [target] with [value].
 */
class ActionCoroutine(val kind: Int, val value: Long, val target: Any?) {
    /**
     * Returns whatever the chosen branch yields: the awaited entity or profile for the fetching
     * kinds, otherwise the result of its final statement. A target of the wrong type throws
     * ClassCastException.
     */
    suspend fun invokeSuspend(): Any? = when (kind) {
        0 -> {
            // Here value is milliseconds, and a non-positive value does not suspend.
            delay(value)
            (target as View).isEnabled = true
        }
        1 -> {
            target as QuestionDetailPresenter
            coroutineScope(DetailScopeLambda(target.loader, value, null))
        }
        2 -> {
            // Fails the pending continuation once the timeout has elapsed
            delay(value - 8L)
            // The total wait is value ms, but at least 8 ms: for value 5, delay(-3) returns at
            // once and only the 8 ms delay suspends.
            delay(8L)
            val awaiting = (target as Scope).continuation
            // A null continuation means nothing is waiting, so nothing is resumed. The failure
            // carries the original timeout.
            awaiting?.resumeWith(Result.failure(CaptureStates(value)))
            Unit
        }
        3 -> {
            target as FollowListViewModel
            // A null listener maps to -1 and starts no load. Ordinals 1 and 2 differ only in the
            // final argument, 0 or 1.
            when (target.listener?.ordinal ?: -1) {
                1 -> {
                    // Pre-increment, so the launched loader receives the new count: 3 becomes 4
                    // and 4 is passed.
                    val i = ++target.loadingCount
                    target.viewModelScope.launch(block = LoadingParamInitializer(target, value, i, null, 0))
                }
                2 -> {
                    val i = ++target.loadingCount
                    target.viewModelScope.launch(block = LoadingParamInitializer(target, value, i, null, 1))
                }
                else -> {}
            }
            Unit
        }
        4 -> {
            target as BlockViewModel
            val state = target.state
            try {
                // Any failure, including a failed cast of the result, lands in the catch and
                // publishes an ErrorState.
                val entity = withContext(Dispatchers.Default, DispatchLambda(target, null, 25)) as BlockListEntity
                val blockState = BlockStates.RESULT
                // Blocked is true when any listed user's id equals value.
                blockState.isBlocked = entity.users.any { it.id == value }
                state.k(blockState)
            } catch (e: Throwable) {
                state.k(ErrorState(e))
            }
        }
        5 -> {
            target as VoteApiRepository
            val call = target.apiClient.listAnswerGifts(value, null)
            val awaitCall = call
            AsyncUtils.awaitCall(awaitCall)

        }
        6 -> {
            target as GiftViewModel
            val events = target.sentGifts
            try {
                // Progress is shown before the fetch. On failure only ON_ERROR is sent and
                // REMOVE_PROGRESS is skipped.
                events.k(ListFooterEvent.ADD_PROGRESS)
                val repository = target.repository
                val entity = withContext(Dispatchers.IO) {
                    // Reuses kind 5, so repository must be a VoteApiRepository.
                    ActionCoroutine(5, value, repository).invokeSuspend()
                } as GiftResponseEntity
                target.sendGiftsResult.k(InitGiftAction(entity))
                events.k(ListFooterEvent.REMOVE_PROGRESS)
            } catch (e: Throwable) {
                events.k(ListFooterEvent.ON_ERROR)
            }
        }
        7 -> {
            val credentials2 = (target as BlockDialogCallback).apiService
            val credentials = credentials2 as ApiService
            val call = credentials.getProfileForStreamer(value, null)
            val awaitCall = call
            val awaitCall2 = AsyncUtils.awaitCall(awaitCall) as ProfileResponseEntity
            awaitCall2.getProfile()

        }
        8 -> {
            target as ValueSender
            val size = PackedSize(value)
            target.send(size, ActivityResult2.defaultValue)
        }
        9 -> {
            target as UserRepository
            val apiService = target.apiService
            val call = apiService.getProfileForStreamer(value, null)
            val awaitCall = call
            val awaitCall2 = AsyncUtils.awaitCall(awaitCall) as ProfileResponseEntity
            awaitCall2.getProfile()

        }
        else -> {
            target as ErrorHost
            val config = target.clientConfig
            val apiService2 = config.apiClient
            val call = apiService2.getProfileForStreamer(value, null)
            val awaitCall = call
            val awaitCall2 = AsyncUtils.awaitCall(awaitCall) as ProfileResponseEntity
            val profile = awaitCall2.getProfile()
            val translation = profile.translation
            // Stores the translation max count as a side effect before returning the profile.
            TranslationPref.setMaxCount(translation.maxCount)
            profile

        }
    }
}
