/*
 * Handles the result of an email sign-in request made for an EmailSignInFragment. On success it
 * resets the country dialog flag when a different user signs in and stores the response on the
 * fragment. When Google Play services are available, it then tries to save the email and password
 * through the Smart Lock credentials API before saving the user session. Otherwise it saves the
 * session directly. On failure it notifies the sign-in listener, re-enables the buttons and shows
 * an error, using a separate message for HTTP 422.
 */
package com.bratetra.alrovio.ui

import android.app.Activity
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

class EmailSignInFragmentSignInClosure(private val fragment: EmailSignInFragment, private val email: String, private val password: String) : Callback<SignInResponse> {

    override fun success(signInResponse: SignInResponse, response: Response) {
        // The network callback can arrive after the fragment has left its activity, and calls such
        // as getString would then throw.
        if (fragment.isDetached || fragment.activity == null) {
            return
        }
        val userId = signInResponse.profile.user.id
        if (userId != PreferencesManager.getLastLoginUserId()) {
            PreferencesManager.resetCountryDialogFlag()
        }
        fragment.signInResponse = signInResponse
        if (fragment.isGooglePlayServicesAvailable) {
            // smartlock
            val credential = Credential.Builder(email).setPassword(password).build()
            try {
                // credentialsApiClient is asserted non-null. An IllegalStateException thrown here
                // is logged and handled as a failed sign-in, without saving a session.
                Auth.CredentialsApi.save(fragment.credentialsApiClient!!, credential).setResultCallback(object : ResultCallback<Status> {
                    override fun onResult(status: Status) {
                        val status = status.status
                        if (status.isSuccess) {
                            fragment.saveUserSession(signInResponse)
                        } else if (status.hasResolution()) {
                            try {
                                // No session is saved in this branch. Saving it is left to
                                // whatever handles the result for REQUEST_CODE_SAVE_CREDENTIAL.
                                status.startResolutionForResult(fragment.requireActivity(), EmailSignInFragment.REQUEST_CODE_SAVE_CREDENTIAL)
                            } catch (e: IntentSender.SendIntentException) {
                                fragment.saveUserSession(signInResponse)
                                EmailSignInFragment.TAG
                            }

                        } else {
                            fragment.saveUserSession(signInResponse)
                            EmailSignInFragment.TAG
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
            fragment.saveUserSession(signInResponse)
        }
    }

    override fun failure(error: RetrofitError?) {
        if (fragment.isDetached || fragment.activity == null) {
            return
        }
        fragment.mSignInListener!!.onFail()
        fragment.setButtonsEnable(true)
        // A null error, or one without an HTTP response, gets the generic message.
        if (error != null && error.response != null) {
            try {
                if (error.response.status == 422) {
                    fragment.showMessage(fragment.getString(R.string.error_signin_invalid_message))
                } else {
                    fragment.showMessage(fragment.getString(R.string.error_common_message))
                }
            } catch (e: NullPointerException) {
                fragment.showMessage(fragment.getString(R.string.error_common_message))
            }

        } else {
            fragment.showMessage(fragment.getString(R.string.error_common_message))
        }
    }
}
