/*
 * Signs a user in with a Facebook access token or a Google credential by sending a
 * SignInParamsEntity through apiClient.signIn. A successful response goes through onSignInSuccess,
 * which stores the session and updates preferences before returning a Placeholder. A 422 response
 * returns a sign-up result instead: SignUpResult for Facebook and GoogleSignUpResult for Google.
 * Any other status is logged and thrown as an HttpException. Both methods return Any, so callers
 * must check the result's type.
 */
package app.auth2

import android.content.Context
import app.audio.AppPreferences
import app.camera.BackgroundTaskLambda
import app.util.AbstractAppHelper
import app.util4.GoogleSignUpResult
import app.util4.Placeholder
import app.util4.SignUpResult
import app.signin.SessionStore
import com.bratetra.alrovio.AppController
import api.ApiService
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.bratetra.alrovio.data.entity.SignInParamsEntity
import com.bratetra.alrovio.data.entity.SignInResponseEntity
import com.bratetra.alrovio.data.entity.SignInUserEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import credential.GoogleCredential
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger3
import retrofit2.HttpException
import signup.AuthRepository

class SignInRepository(private val apiClient: ApiService) : AuthRepository {

    /**
     * The session is saved before anything else, so it stays stored even if the Facebook logout
     * below fails, because that failure is only logged.
     */
    private fun onSignInSuccess(entity: SignInResponseEntity): Placeholder {
        SessionStore.save(entity.token, entity.profile)

        try {
            LoginManager.getInstance().logOut()
        } catch (e: Exception) {
            Logger3.instance.e(e)
        }

        // The country question is reset only when a different user signs in than the last stored
        // login id.
        if (entity.profile.user.id != AppPreferences.getLastLoginUserId()) {
            AppPreferences.resetCountryQuestion()
        }

        AppPreferences.setTutorialFinished(true)
        AppPreferences.setTutorialStatus(4)
        // apply() writes asynchronously.
        AppController.instance.getSharedPreferences("PreferenceTutorial", Context.MODE_PRIVATE).edit()
            .putBoolean("explainedWhat", true).apply()

        return Placeholder()
    }

    override suspend fun signInWithFacebook(context: Context, token: AccessToken): Any {
        val entity = SignInUserEntity(context).apply {
            remember_me = "1"
            facebookToken = token.token
            device_token = AppPreferences.getGcmRegId()
        }

        val params = SignInParamsEntity(entity)
        val response = apiClient.signIn(params)
        // requireNotNull throws IllegalArgumentException when a successful response has no body.
        if (response.isSuccessful) {
            return onSignInSuccess(requireNotNull(response.body()))
        }

        // A 422 status is treated as a request for sign-up rather than as an error.
        if (response.code() == 422) {
            // The cast throws ClassCastException if the background result is not a
            // SignUpUserEntity.
            val result = withContext(Dispatchers.IO, BackgroundTaskLambda(token, 15)) as SignUpUserEntity
            return SignUpResult(result)
        }

        val exception = HttpException(response)
        Logger3.instance.e(exception)
        throw exception
    }

    override suspend fun signInWithGoogle(context: Context, account: GoogleCredential): Any {
        val entity = SignInUserEntity(context).apply {
            remember_me = "1"
            googleOauth2Token = account.idToken
            device_token = AppPreferences.getGcmRegId()
        }

        val params = SignInParamsEntity(entity)
        val response = apiClient.signIn(params)
        if (response.isSuccessful) {
            return onSignInSuccess(requireNotNull(response.body()))
        }

        if (response.code() == 422) {
            // The sign-up data takes only the account email, the provider "google_oauth2" and the
            // ID token; every other field is null.
            val result = SignUpUserEntity(
                null, account.email, null, "google_oauth2", null, null, null, null,
                account.idToken, null, null, null, null, null, null, null
            )
            return GoogleSignUpResult(result)
        } else {
            val exception = HttpException(response)
            Logger3.instance.e(exception)
            throw exception
        }
    }
}
