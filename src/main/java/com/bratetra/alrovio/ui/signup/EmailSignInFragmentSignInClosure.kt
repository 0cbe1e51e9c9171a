/*
 * Handles the Retrofit result of an email sign-in for an EmailSignInFragment. On success it stores
 * the response on the fragment and resets the country dialog flag when the user differs from the
 * last login. If Google Play services are available, it saves the email and password as a
 * credential before saving the session; otherwise it saves the session at once. On failure it
 * notifies the sign-in listener, re-enables the buttons and maps the HTTP status to a message.
 * Both paths do nothing once the fragment is detached or has no activity.
 */
package com.bratetra.alrovio.ui.signup

import android.content.IntentSender
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.SignInResponse
import com.bratetra.alrovio.util.CrashLogger
import com.bratetra.alrovio.util.PreferencesManager
import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response

class EmailSignInFragmentSignInClosure(
    private val fragment: EmailSignInFragment,
    private val email: String,
    private val password: String
) : Callback<SignInResponse> {


    override fun success(signInResponse: SignInResponse, response: Response) {
        // The response can arrive after the fragment has left its activity. Without this guard,
        // the later getString and view calls would run against a detached fragment.
        if (fragment.isDetached || fragment.activity == null) return
        val id = signInResponse.profile.user.id
        val lastLoginUserId = PreferencesManager.getLastLoginUserId()
        // A null id, or a user other than the last login, resets the flag. For example, a last
        // login of 5 and an id of 7 resets it, while 5 and 5 keeps it.
        if (id == null || id != lastLoginUserId) {
            PreferencesManager.resetCountryDialogFlag()
        }

        // 認証成功
        fragment.signInResponse = signInResponse
        if (fragment.isGooglePlayServicesAvailable) {

            val credential = Credential.Builder(email)
                .setPassword(password)
                .build()

            try {
                // credentialsApiClient must be non-null here. An IllegalStateException from this
                // call skips the session save and is handled below as a failed sign-in.
                Auth.CredentialsApi.save(fragment.credentialsApiClient!!, credential).setResultCallback(
                    object : ResultCallback<Status> {
                        override fun onResult(status: Status) {
                            val status1 = status.status
                            if (status1.isSuccess) {
                                fragment.saveUserSession(signInResponse)
                            } else {
                                val activity = fragment.activity
                                // Every outcome except a started resolution saves the session
                                // right here. When the resolution starts, this callback does not
                                // save the session; the result comes back under
                                // REQUEST_CODE_SAVE_CREDENTIAL.
                                if (status1.hasResolution() && activity != null) {
                                    try {
                                        status1.startResolutionForResult(activity, EmailSignInFragment.REQUEST_CODE_SAVE_CREDENTIAL)
                                    } catch (e: IntentSender.SendIntentException) {
                                        fragment.saveUserSession(signInResponse)
                                    }
                                } else {
                                    fragment.saveUserSession(signInResponse)
                                }
                            }
                        }
                    })
            } catch (e: IllegalStateException) {
                CrashLogger.getInstance().send(e)
                fragment.showMessage(fragment.getString(R.string.error_common_message))
                fragment.mSignInListener!!.onFail()
                fragment.setButtonsEnable(true)
            }

        } else {
            // Google Playサービスが無い場合
            fragment.saveUserSession(signInResponse)
        }
    }

    override fun failure(error: RetrofitError?) {
        if (fragment.isDetached || fragment.activity == null) return
        // 認証失敗
        fragment.mSignInListener!!.onFail()
        fragment.setButtonsEnable(true)
        // Without an HTTP response there is no status to map, so the generic message is shown.
        if (error == null || error.response == null) {
            fragment.showMessage(fragment.getString(R.string.error_common_message))
            return
        }
        try {
            // A 422 status shows the invalid sign-in message, 423 the locked-account message and
            // 406 the spammer message. Any other status shows the generic one.
            when ((error.response?.status)) {
                422 -> fragment.showMessage(fragment.getString(R.string.error_signin_invalid_message))
                423 -> fragment.showMessage(fragment.getString(R.string.error_signin_access_locked))
                406 -> fragment.showMessage(fragment.getString(R.string.error_signin_spammer))
                else -> fragment.showMessage(fragment.getString(R.string.error_common_message))
            }
        } catch (e: NullPointerException) {
            fragment.showMessage(fragment.getString(R.string.error_common_message))
        }

    }
}
