/*
 * Implements the third sign-up step: building sign-up params, connecting through Facebook or
 * Twitter, checking name and email availability with the guest API client, and validating names
 * and emails locally. Each connect and param method passes this instance and its arguments to a
 * dedicated closure class, which reaches repository and convert through it. The validator is built
 * lazily, only when a validation method first runs.
 */
package com.bratetra.alrovio.ui.signup

import android.app.Activity
import com.facebook.CallbackManager
import com.bratetra.alrovio.data.api.ApiClientManager
import com.bratetra.alrovio.data.entity.SignUpParamsEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.data.preference.SignUpInfoEntity
import com.bratetra.alrovio.util.ValidatorImpl
import jj.h_2
import kf.a_2
import retrofit.RetrofitError
import retrofit.client.Response
import rx.i_2

class SignUp3RegistrationUseCaseImpl(val repository: SignUp3Repository) : SignUp3RegistrationUseCase {

    /**
     * Created on first use by SignUp3RegistrationUseCaseImplValidatorClosure2, then reused for
     * every later name and email check.
     */
    private val validator: ValidatorImpl by lazy(SignUp3RegistrationUseCaseImplValidatorClosure2)

    override fun createSignUpParam(name: String, email: String?, password: String?, info: Boolean): i_2<SignUpParamsEntity> {
        return i_2.d(SignUp3RegistrationUseCaseImplCreateSignUpParamClosure(this, info, name, email, password), 4)
    }

    override fun connectWithFacebook(cm: CallbackManager): i_2<SignUpUserEntity> {
        return i_2.d(SignUp3RegistrationUseCaseImplConnectWithFacebookClosure(this, cm), 5)
    }

    /**
     * Queries the server through the guest API client; checkEmailAvailability below has the same
     * shape.
     */
    override fun checkNameAvailability(name: String): i_2<Response> =
        a_2.a(ApiClientManager.getGuestApiClient().checkNameAvailability(name), "ApiClientManager.getGues\u2026dSchedulers.mainThread())")

    override fun checkEmailAvailability(email: String): i_2<Response> =
        a_2.a(ApiClientManager.getGuestApiClient().checkEmailAvailability(email), "ApiClientManager.getGues\u2026dSchedulers.mainThread())")

    override fun back(name: String, email: String, password: String) {
        throw UnsupportedOperationException("not implemented")
    }

    override fun connectWithTwitter(authClient: h_2, activity: Activity): i_2<SignUpUserEntity> {
        return i_2.d(SignUp3RegistrationUseCaseImplConnectWithTwitterClosure(this, authClient, activity), 5)
    }

    override fun getSignUpInformation(): i_2<SignUpUserEntity> {
        throw UnsupportedOperationException("not implemented")
    }

    override fun validateUserName(name: String): i_2<Pair<String, Boolean>> = um.i_2(validator.checkName(name))

    override fun validateEmail(email: String): i_2<Pair<String, Boolean>> = um.i_2(validator.checkEmail(email))

    /**
     * Returns true only when e is a RetrofitError with an HTTP 422 response and the attempt came
     * through Facebook; a missing response raises a NullPointerException that is swallowed, giving
     * false.
     */
    private fun shouldSignUpWithFacebook(e: Throwable?, isViaFacebook: Boolean): Boolean {
        var shouldBeSignedUp = false
        try {
            val retrofitError = e as RetrofitError
            val response = retrofitError.getResponse()
            if (response.getStatus() == 422) {
                if (isViaFacebook) {
                    shouldBeSignedUp = true
                    return shouldBeSignedUp
                }
            }
        } catch (ignore: NullPointerException) {
        }
        return false
    }

    /**
     * Copies name, email and password into a new SignUpUserEntity; the Facebook closure calls it
     * after saving the token.
     */
    internal fun convert(info: SignUpInfoEntity): SignUpUserEntity {
        return SignUpUserEntity().apply {
            name = info.name
            email = info.email
            password = info.password
        }
    }

    internal fun logSignUpFrom(from: String) {
    }

    class AlreadyHaveAnAccountException(message: String) : Throwable(message)

    class FacebookCancelException : Exception()
}
