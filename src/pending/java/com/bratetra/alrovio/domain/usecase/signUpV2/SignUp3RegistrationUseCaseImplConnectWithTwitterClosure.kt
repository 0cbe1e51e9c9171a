/*
 * Runs a Twitter sign-up step as an RxJava Action1 that starts authClient.a with the activity and
 * a callback. On success it first tries to sign in: if that works, it saves the session and fails
 * the emitter with AlreadyHaveAnAccountException. If sign-in fails, it stores the Twitter account
 * through impl.repository and forwards the converted result.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

import android.app.Activity
import com.bratetra.alrovio.data.entity.param.SignUpUser
import com.bratetra.alrovio.domain.model.ProfileModel
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.kotlin.onNext
import com.twitter.sdk.android.core.e
import com.twitter.sdk.android.core.identity.i
import com.twitter.sdk.android.core.l
import com.twitter.sdk.android.core.s
import com.twitter.sdk.android.core.v
import rx.Emitter
import rx.functions.Action1

class SignUp3RegistrationUseCaseImplConnectWithTwitterClosure(private val impl: SignUp3RegistrationUseCaseImpl,
                                                              private val authClient: i,
                                                              private val activity: Activity) : Action1<Emitter<SignUpUser>> {
    override fun call(emitter: Emitter<SignUpUser>) {
        authClient.a(activity, object : e<v>() {
            override fun success(result: l<v>?) {
                // createSignInParams receives null as its first argument and the Twitter result,
                // which may itself be null, as its second.
                val params = ProfileModel.createSignInParams(null, result)
                ProfileModel.signInWithParams(params)
                        .a(rx.a.b.a_2.a())
                        .b { UserModel.saveCurrentUserSessionWithToken(it.token, it.profile) }
                        // Signing in worked, so this Twitter account is already registered
                        .onNext({ emitter.onError(SignUp3RegistrationUseCaseImpl.AlreadyHaveAnAccountException("You already have an account. Start sign in.")) })
                        // Signing in failed: continue the registration with the Twitter account
                        .onError({
                            // Each read here is null-safe, so a null result gives a null id,
                            // access token and secret, and these are still passed to saveBasicInfo
                            // and saveTwToken.
                            val data = result?.a
                            val id = data?.a()
                            val token = data?.b()
                            val accessToken = token?.b
                            val secret = token?.c
                            // The inner chain starts from saveBasicInfo and relays its onNext,
                            // onError and onCompleted events one-to-one to the outer emitter; this
                            // is the only branch that completes the emitter.
                            impl.repository.saveBasicInfo(id)
                                    .b { impl.repository.saveTwToken(accessToken, secret) }
                                    .c { impl.convert(it) }
                                    .onNext { emitter.onNext(it) }
                                    .onError { emitter.onError(it) }
                                    .onCompleted { emitter.onCompleted() }
                                    .subscribe()
                        })
                        .onCompleted({})
                        .subscribe()
            }

            // The exception may be null and is handed on unchanged.
            override fun failure(exception: s?) {
                emitter.onError(exception)
            }
        })
    }
}
