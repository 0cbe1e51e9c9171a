/*
 * Turns the outcome of a Facebook login into one SignUpUser, or an error, on the given emitter. On
 * success it first tries to sign in with the Facebook access token. Any item from that sign-in
 * chain ends the flow with AlreadyHaveAnAccountException. If the sign-in fails, a Graph "me"
 * request fetches the e-mail, and a front ID built from it is saved through the use case's
 * repository. The token is then saved, and the converted result is forwarded to the emitter.
 * Cancellation and login errors go straight to the emitter.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

import android.os.Bundle
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginResult
import com.bratetra.alrovio.data.entity.param.SignUpUser
import com.bratetra.alrovio.domain.model.ProfileModel
import com.bratetra.alrovio.domain.usecase.signUpV2.SignUp3RegistrationUseCaseImpl.AlreadyHaveAnAccountException
import com.bratetra.alrovio.domain.usecase.signUpV2.SignUp3RegistrationUseCaseImpl.FacebookCancelException
import com.bratetra.alrovio.kotlin.onNext
import com.bratetra.alrovio.util.CrashLogger
import org.json.JSONException
import org.json.JSONObject
import rx.Emitter
import rx.android.schedulers.AndroidSchedulers

class SignUp3RegistrationUseCaseImplConnectWithFacebookClosure1x1(
    private val useCase: SignUp3RegistrationUseCaseImpl,
    private val emitter: Emitter<SignUpUser?>
) : FacebookCallback<LoginResult> {
    override fun onSuccess(loginResult: LoginResult?) {
        // The token is null when the login result or its access token is missing, and it is passed
        // on unchecked to both the sign-in params and saveFbToken.
        val token = loginResult?.accessToken?.token

        (ProfileModel.signInWithParams(ProfileModel.createSignInParams(token))
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(SignUp3RegistrationUseCaseImplConnectWithFacebookOnSuccessClosure1x1x1))
            .onNext { alreadyHaveAccount ->
                emitter.onError(AlreadyHaveAnAccountException("You already have an account. Start sign in."))
            }
            .onError {
            // Sign-in failed, so register a new account using the Facebook e-mail
            val request: GraphRequest = GraphRequest.newMeRequest(
                loginResult?.accessToken,
                object : GraphRequest.GraphJSONObjectCallback {
                    override fun onCompleted(`object`: JSONObject?, response: GraphResponse?) {
                        try {
                            // A missing "email" field makes getString throw JSONException, and a
                            // null Graph object makes the !! throw NullPointerException; each case
                            // has its own handler below.
                            val email: String? = `object`!!.getString("email")
                            // Stays empty when the e-mail is null or empty, so the account is
                            // saved with an empty front ID.
                            var frontId = ""
                            if (email != null && email.isNotEmpty()) {
                                // Default ID: local part of the e-mail without symbols
                                var emailList = email?.split("@")?.get(0)
                                // The pattern removes ASCII punctuation and the ≠ sign, so a local
                                // part such as john.doe+1 becomes johndoe1.
                                emailList = emailList?.replace("[!-/:-@\u2260\\[-`{-~]".toRegex(), "")
                                frontId = emailList ?: frontId
                            }

                            // Basic info must be saved before the token, because the token save is
                            // chained inside flatMap on the first result.
                            useCase.repository.saveBasicInfo(frontId, email)
                                    .flatMap { useCase.repository.saveFbToken(token) }
                                    .map { useCase.convert(it) }
                                .onNext { emitter.onNext(it) }
                                .onError { emitter.onError(it) }
                                .onCompleted { emitter.onCompleted() }
                                .subscribe()
                        } catch (e: JSONException) {
                            // The account is still registered after the crash is logged, but with
                            // an empty ID and an empty e-mail.
                            CrashLogger.getInstance().send(e)
                            useCase.repository.saveBasicInfo("", "")
                                    .flatMap { useCase.repository.saveFbToken(token) }
                                    .map { useCase.convert(it) }
                                    .onNext { emitter.onNext(it) }
                                    .onError { emitter.onError(it) }
                                    .onCompleted { emitter.onCompleted() }
                                    .subscribe()
                        } catch (e: NullPointerException) {
                            CrashLogger.getInstance().send(e)
                            // Re-reads the token from the login result so that registration goes
                            // on only while a token exists.
                            val accessToken = loginResult?.accessToken?.token

                            if (accessToken != null) {
                                // The token step goes through a separate function object that gets
                                // the access token and this callback.
                                val signUpUser = useCase.repository.saveBasicInfo("", "")
                                        .flatMap(SignUp3RegistrationUseCaseImplConnectWithFacebookOnSuccessRequestSpecialInlinedLetLambda1x1x3x1x1(accessToken, this))
                                        .map { useCase.convert(it) }

                                signUpUser.onNext { emitter.onNext(it) }
                                        .onError {
                                            emitter.onError(it)
                                        }
                                        .onCompleted {
                                            emitter.onCompleted()
                                        }.subscribe()
                            } else {
                                // Without a token the NullPointerException itself ends the flow as
                                // an error.
                                emitter.onError(e)
                            }
                        }
                    }
                }
            )
            // Only the e-mail field is requested, and executeAsync returns at once, so onCompleted
            // runs later.
            val parameters = Bundle()
            parameters.putString("fields", "email")
            request.setParameters(parameters)
            request.executeAsync()
        }.onCompleted { }.subscribe()
    }

    override fun onCancel() {
        // A dedicated exception lets subscribers tell a user cancellation apart from a failed
        // login.
        emitter.onError(FacebookCancelException())
    }

    override fun onError(exception: FacebookException?) {
        // The Facebook exception is passed on as is and may be null.
        emitter.onError(exception)
    }
}
