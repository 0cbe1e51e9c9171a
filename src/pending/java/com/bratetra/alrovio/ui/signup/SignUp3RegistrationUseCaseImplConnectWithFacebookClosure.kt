/*
 * Turns a Facebook login into a sign-up result pushed through an Rx emitter. Calling it only
 * registers a callback with the shared LoginManager through the given CallbackManager. A cancel or
 * an SDK failure ends the emitter with an error. A successful login tries a sign-in with the
 * Facebook token on the IO scheduler, and any value that sign-in emits is treated as an existing
 * account.
 */
package com.bratetra.alrovio.ui.signup

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.domain.model.ProfileModel
import com.bratetra.alrovio.util.extension.onNext
import km.Emitter
import nm.Schedulers
import rx.functions.Action1
internal class SignUp3RegistrationUseCaseImplConnectWithFacebookClosure(
    val outer: SignUp3RegistrationUseCaseImpl,
    val callbackManager: CallbackManager
) : Action1<Emitter<SignUpUserEntity>> {
    override fun call(emitter: Emitter<SignUpUserEntity>) {
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                // Cancel gets its own exception type so subscribers can tell it apart from an SDK
                // failure.
                emitter.onError(SignUp3RegistrationUseCaseImpl.FacebookCancelException())
            }

            override fun onError(error: FacebookException?) {
                emitter.onError(error)
            }

            override fun onSuccess(result: LoginResult?) {
                // A null result or a missing access token leaves fbToken null. Sign-in failures go
                // to the 1x1x3 closure, which is handed this callback and the login result.
                ProfileModel.signInWithParams(ProfileModel.createSignInParams(fbToken = result?.accessToken?.token))
                    .subscribeOn(Schedulers.io())
                    .flatMap(SignUp3RegistrationUseCaseImplConnectWithFacebookOnSuccessClosure1x1x1)
                    .onNext {
                        // already have an account - error
                        emitter.onError(SignUp3RegistrationUseCaseImpl.AlreadyHaveAnAccountException("You already have an account. Start sign in."))
                    }
                    .onError(SignUp3RegistrationUseCaseImplConnectWithFacebookOnSuccessClosure1x1x3(this, result))
                    .onCompleted(SignUp3RegistrationUseCaseImplConnectWithFacebookOnSuccessClosure1x1x4)
                    .subscribe()
            }
        })
    }
}
