/*
 * Signs a user in through the API with a Facebook or Google token and turns the outcome into an
 * event object. A successful response goes through handleSignInResponse, which stores the token
 * and profile, logs out of the Facebook SDK, clears old data on an account switch and marks the
 * user logged in. A 422 reply leads to sign-up instead. The Facebook path builds the sign-up user
 * in a background task, and the Google path builds it from the credential's token and email.
 */
package app.signin2

import android.content.Context
import api.ApiService
import app.callbacks.AsyncActionTask
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.entity.SignInParamsEntity
import com.bratetra.alrovio.data.entity.SignInResponseEntity
import com.bratetra.alrovio.data.entity.SignInUserEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import credential.GoogleCredential
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.loggedout.SignInDataSource
import logging.ErrorReporter
import app.audio.AppPrefs
import retrofit2.HttpException
import session.DataConverter
import signup.SignInSuccess
import signup.event.SignUpUserCreated
import signup.event.SignUpUserUpdated

class SignInRepository(private val apiClient: ApiService) : SignInDataSource {
    suspend fun signInWithFacebook(context: Context, accessToken: AccessToken): Any {
        val user = SignInUserEntity(context).apply {
            remember_me = "1"
            facebookToken = accessToken.token
            device_token = AppPrefs.getGcmRegId()
        }
        val request = SignInParamsEntity(user)
        val resource = apiClient.signIn(request)

        if (resource.isSuccessful) {
            // A successful response without a body fails here with IllegalArgumentException.
            val response = requireNotNull(resource.body())
            return handleSignInResponse(response)
        } else if (resource.code() != 422) {
            // Only 422 continues with sign-up; any other failure is reported and rethrown
            val e = HttpException(resource)
            ErrorReporter.inst.e(e)
            throw e
        }

        val facebookSignInTask = AsyncActionTask(accessToken, null, 6)
        // Runs the task with the access token on the IO dispatcher and suspends until it yields
        // the sign-up user.
        val facebookSignInUser: SignUpUserEntity = withContext(Dispatchers.IO, facebookSignInTask)
        return SignUpUserCreated(facebookSignInUser)
    }


    suspend fun signInWithGoogle(context: Context, params: GoogleCredential): Any {
        val user = SignInUserEntity(context).apply {
            remember_me = "1"
            googleOauth2Token = params.idToken
            device_token = AppPrefs.getGcmRegId()
        }
        val request = SignInParamsEntity(user)
        val resource = apiClient.signIn(request)

        if (resource.isSuccessful) {
            val response = requireNotNull(resource.body())
            return handleSignInResponse(response)
        } else if (resource.code() != 422) {
            val e = HttpException(resource)
            ErrorReporter.inst.e(e)
            throw e
        }

        val idToken = params.idToken
        val email = params.email
        val signUpUser = SignUpUserEntity(
            email = email,
            provider = "google_oauth2",
            googleOauth2Token = idToken
        )
        // No further request is made here. The event carries the Google token and email.
        return SignUpUserUpdated(signUpUser)
    }

    fun handleSignInResponse(response: SignInResponseEntity): SignInSuccess {
        DataConverter.saveSignIn(response.token, response.profile)
        try {
            // A failed Facebook logout is only reported, so sign-in still completes.
            LoginManager.getInstance().logOut()
        } catch (e: Exception) {
            ErrorReporter.inst.e(e)
        }
        // A different account than the stored one: drop the previous user's data
        if (response.profile.user.id != AppPrefs.getUserId()) {
            AppPrefs.clearUserData()
        }
        AppPrefs.setLoggedIn(true)
        AppPrefs.setUserState(4)
        // Marks the tutorial explanation as seen in the PreferenceTutorial preferences. apply
        // writes asynchronously.
        AppController.instance
            .getSharedPreferences("PreferenceTutorial", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("explainedWhat", true)
            .apply()
        return SignInSuccess()
    }
}
