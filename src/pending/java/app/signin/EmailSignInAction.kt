/*
 * Signs a user in with email and password, retrying once when the server rejects the session
 * token. run builds the user entity from the device time zone, and gets the uuid from the router.
 * Each attempt attaches the current session token Base64-encoded, unless the token is marked
 * "invalid_token". A response goes to the view model's awaitEmailSignIn, and failures are reported
 * through ApiCaller and become an error state.
 */
package app.signin

import android.util.Base64
import com.bratetra.alrovio.data.entity.EmailSignInParamEntity
import com.bratetra.alrovio.data.entity.EmailSignInResponseEntity
import com.bratetra.alrovio.data.entity.EmailSignInUserEntity
import java.util.TimeZone
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import app.audio.AppPrefs
import app.audio.ApiCaller
import app.result.AppRouter

class EmailSignInAction(
    private val viewModel: SignInViewModel,
    private val email: String,
    private val password: String,
) {
    suspend fun run() {
        val fetchState = viewModel.mutableState
        fetchState.k(FeedViewModel.Loading)
        val zoneName = TimeZone.getDefault().id
        val entity = EmailSignInUserEntity(email, password, zoneName)
        val uuid = AppRouter.getUuid(viewModel.getApplication())
        var result: EmailSignInResponseEntity? = null

        // At most two attempts run; if both end in 401, result stays null and the empty-response
        // branch below handles it.
        for (i in 0..1) {
            val token =
                if (viewModel.sessionTokenRepository.sessionToken == "invalid_token") null
                else viewModel.sessionTokenRepository.getSessionToken(uuid)
            val base64Token = token?.toByteArray()?.let {
                Base64.encodeToString(it, Base64.DEFAULT)
            }
            val param = EmailSignInParamEntity(entity, uuid, base64Token)
            try {
                result = viewModel.apiClient.emailSignIn(param)
                // A response user id that differs from the stored one, including when profile is
                // missing, clears the stored preferences before the result is used.
                val invalidUser = result?.profile?.user?.id != AppPrefs.getUserId()
                if (invalidUser) AppPrefs.clear()
                break
            }  catch (e: Exception) {
                // Rethrowing keeps coroutine cancellation from being reported and shown as a
                // sign-in error.
                if (e is CancellationException) throw e
                if (e is HttpException) {
                    if (e.code() == 401) {
                        // mark the token as invalid and fetch a new one before retrying
                        viewModel.sessionTokenRepository.sessionToken = "invalid_token"
                        viewModel.sessionTokenRepository.getSessionToken(uuid)
                        continue
                    }
                }
                ApiCaller.INSTANCE!!.report(e)
                // A 423 status maps to AccountLocked, and every other failure that is not retried
                // gets its message from errorMessage.
                fetchState.k(
                    if ((e as? HttpException)?.code() == 423) AccountLocked
                    else SignInError(
                        SignInViewModel.errorMessage(
                            viewModel,
                            e
                        )
                    )
                )
                return
            }
        }
        result ?: kotlin.run {
            ApiCaller.INSTANCE!!.report(SignInException.EmptyResponse)
            fetchState.k(
                SignInError(SignInViewModel.errorMessage(viewModel, SignInException.EmptyResponse))
            )
            return
        }
        try {
            // Success is set only after awaitEmailSignIn returns without throwing.
            viewModel.awaitEmailSignIn(result)
            fetchState.k(FeedViewModel.Success)
        } catch (e: CancellationException) {
            // cancellation leaves the state unchanged
        } catch (e: Exception) {
            ApiCaller.INSTANCE!!.report(e)
            fetchState.k(SignInError(SignInViewModel.errorMessage(viewModel, e)))
        }
    }
}
