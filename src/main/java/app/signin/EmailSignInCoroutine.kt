/*
 * Signs a user in with e-mail and password and reports progress through the view model's LiveData
 * state: Loading first, then Success, EmailNotConfirmedEvent or SignInFailure. signInWithEmail
 * builds the request and retries once after a 401 by marking the session token invalid. A non-null
 * response is handed to awaitSignIn, which saves the token and profile through RxJava and resumes
 * the coroutine. Failures are logged through ApiCaller and turned into a string resource by
 * toErrorMessageRes.
 */
package app.signin

import android.app.Application
import android.util.Base64
import app.audio.ApiCaller
import app.audio.AppPreferences
import app.result.AppRouter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import com.bratetra.alrovio.data.entity.EmailSignInParamEntity
import com.bratetra.alrovio.data.entity.EmailSignInResponseEntity
import com.bratetra.alrovio.data.entity.EmailSignInUserEntity
import java.util.TimeZone
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.HttpException

/**
 * メールアドレスとパスワードでサインインし、結果を state に反映する.
 */
suspend fun SignInViewModel.signInWithEmail(email: String, password: String) {
    val state = mutableState
    state.value = SignInEventObjects.Loading

    val timezone = TimeZone.getDefault().id!!
    val userEntity = EmailSignInUserEntity(email, password, timezone)

    val authToken = AppRouter.getUuid(getApplication<Application>())
    val repo = sessionTokenRepository
    var response: EmailSignInResponseEntity? = null

    // 401 の場合はトークンを無効化して、最大2回まで試す.
    for (i in 0 until 2) {
        // While repo.data holds the "invalid_token" marker, no credential is sent; otherwise the
        // fetched token is Base64-encoded with default flags.
        val encodedCredential = if (repo.data == "invalid_token") null else {
            repo.fetchToken(authToken)
        }?.let { Base64.encodeToString(it.toByteArray(), 0) }

        val userParam = EmailSignInParamEntity(userEntity, authToken, encodedCredential)

        try {
            response = apiClient.createEmailSession(userParam)
            val userId = response?.profile?.user?.id
            // A different user id clears the country question answer, and so does a null id when a
            // previous id is stored.
            if (userId != AppPreferences.getLastLoginUserId()) {
                AppPreferences.resetCountryQuestion()
            }
            break
        } catch (e: Exception) {
            // Cancellation is rethrown so that a cancelled caller is not reported as a failed
            // sign-in.
            if (e is CancellationException) throw e
            // A 401 marks the token invalid, so the second pass sends a null credential; any other
            // error ends the sign-in at once.
            if (e is HttpException && e.code() == 401) {
                repo.data = "invalid_token"
                repo.fetchToken(authToken)
            } else {
                ApiCaller.cancelCaller!!
                ApiCaller.logError(e)
                // A 423 means the address is not confirmed; other codes and non-HTTP errors map
                // through toErrorMessageRes.
                state.value = if ((e as? HttpException)?.code() == 423) {
                    EmailNotConfirmedEvent
                } else {
                    SignInFailure(SignInViewModel.toErrorMessageRes(e))
                }
                return
            }
        }
    }

    // The response is null here only when both passes got a 401, and that case is reported as
    // EmptyResponseException.
    val signedInResponse = response ?: run {
        ApiCaller.cancelCaller!!
        val exception: Exception = EmptyResponseException
        ApiCaller.logError(exception)
        state.value = SignInFailure(SignInViewModel.toErrorMessageRes(exception))
        return
    }

    // A cancellation while saving leaves the state at Loading.
    try {
        SignInViewModel.awaitSignIn(signedInResponse)
        state.value = SignInEventObjects.Success
    } catch (ignore: CancellationException) {
    } catch (e: Exception) {
        ApiCaller.cancelCaller!!
        ApiCaller.logError(e)
        state.value = SignInFailure(SignInViewModel.toErrorMessageRes(e))
    }
}

suspend fun SignInViewModel.Companion.awaitSignIn(response: EmailSignInResponseEntity) {
    return suspendCancellableCoroutine<Unit> { emitter ->
        try {
            // No subscribeOn is set, so the save runs on the subscribing thread, and only the
            // callbacks move to the main thread.
            val disposable = Completable.fromAction { SessionStore.save(response.token, response.profile) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ emitter.resume(Unit) }, { e -> emitter.resumeWithException(e) })
            // Cancelling the coroutine disposes the subscription, so no resume follows.
            emitter.invokeOnCancellation { disposable.dispose() }
        } catch (e: NullPointerException) {
            emitter.resumeWithException(e)
        }
    }
}
