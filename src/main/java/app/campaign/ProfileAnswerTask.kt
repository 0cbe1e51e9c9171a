/*
 * Runs profile-related coroutine work for two screens: a single suspend lambda class picks, by an
 * integer kind, whether to load a profile for the e-mail change view model or the follow view
 * model. Each loader rethrows cancellation and turns any other failure into an error state on its
 * view model. Two further suspend helpers sync the stored profile and post an answer through the
 * API.
 */
package app.campaign

import api.ApiService
import app.changepassword.ChangeMailAddressViewModel
import app.changepassword.ErrorState
import app.coroutines.PrefQueryLambda
import com.bratetra.alrovio.data.preference.UserPrefEntity
import app.factory.FollowViewModel
import app.follow.ErrorState as LoadFailedState
import com.bratetra.alrovio.data.entity.AnswerParamsEntity
import com.bratetra.alrovio.data.entity.PostAnswerResponseEntity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger3
import retrofit2.await
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The profile coroutines, chosen by [kind]: kind 1 loads the e-mail screen's profile
 * ([changeMail]), kind 3 the follow list's ([loadMore]); both take the view model as [target] and the
 * user id as [argument].
 */
class ProfileAnswerTask(private val target: Any?, private val argument: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is accepted but not kept, so this builds the same task as the
     * primary constructor.
     */
    constructor(target: Any?, argument: Any?, completion: Continuation<*>?, kind: Int) : this(target, argument, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 1 or 3 does nothing, and the scope is never used.
        when (kind) {
            1 -> changeMail(target as ChangeMailAddressViewModel, argument as Long)
            3 -> loadMore(target as FollowViewModel, argument as Long)
        }
    }

    suspend fun syncProfile(syncer: ProfileSyncer) = run {
        val repository = syncer.repository
        // Only the user preference lookup runs on the IO dispatcher
        val userId = (withContext(Dispatchers.IO, PrefQueryLambda(2)) as UserPrefEntity).id

        val profile = repository.getProfile(userId)

        // The profile is saved under the id it carries, not the preference id used to fetch it.
        repository.saveProfile(profile.user.id, profile)
    }

    suspend fun changeMail(viewModel: ChangeMailAddressViewModel, userId: Long) {
        val state = viewModel.stateLiveData
        val profile = viewModel.emailLiveData
        try {
            profile.postValue(viewModel.repository.fetchProfile(userId =  userId))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            state.postValue(ErrorState(e))
        }
    }

    suspend fun postAnswer(api: ApiService, answerParams: AnswerParamsEntity, questionId:Long): PostAnswerResponseEntity {
        // Suspends until the Retrofit call finishes; a failed request is thrown here instead of
        // returned.
        return api.postAnswer(answerParams, questionId).await()
    }

    suspend fun loadMore(viewModel: FollowViewModel, userId: Long) {
        try {
            viewModel.followers.value = viewModel.userRepository.getProfile(userId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            viewModel.followState.value = LoadFailedState
            Logger3.e(e)
        }
    }
}
