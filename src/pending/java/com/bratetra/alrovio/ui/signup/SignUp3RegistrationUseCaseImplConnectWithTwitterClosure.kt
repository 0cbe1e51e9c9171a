/*
 * Turns a Twitter authorization into a sign-up result pushed through an Rx emitter. The auth
 * client authorizes against the given activity, and a failure ends the emitter with that error. On
 * success, the session is used to sign in on the IO scheduler and to save the returned token and
 * profile as the current session; any value from that chain means the account already exists. If
 * the chain errors instead, a new account is built from the Twitter user name and token, saved
 * through the repository, converted and emitted.
 */
package com.bratetra.alrovio.ui.signup

import android.app.Activity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.domain.model.ProfileModel
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.util.extension.onNext
import ij.Callback
import ij.Result
import ij.TwitterException
import ij.TwitterSession
import jj.TwitterAuthClient
import km.Emitter
import nm.Schedulers
import rx.functions.Action1
internal class SignUp3RegistrationUseCaseImplConnectWithTwitterClosure(
    val outer: SignUp3RegistrationUseCaseImpl,
    val authClient: TwitterAuthClient,
    val activity: Activity
) : Action1<Emitter<SignUpUserEntity>> {
    override fun call(emitter: Emitter<SignUpUserEntity>) {
        authClient.authorize(activity, object : Callback<TwitterSession>() {
            override fun failure(exception: TwitterException?) {
                emitter.onError(exception)
            }

            override fun success(result: Result<TwitterSession>?) {
                ProfileModel.signInWithParams(ProfileModel.createSignInParams(twSession = result?.data))
                    .subscribeOn(Schedulers.io())
                    .flatMap { response ->
                        UserModel.saveCurrentUserSessionWithTokenObservable(response.token, response.profile)
                    }
                    .onNext {
                        // already have an account - error
                        emitter.onError(SignUp3RegistrationUseCaseImpl.AlreadyHaveAnAccountException("You already have an account. Start sign in."))
                    }
                    .onError {
                        // Any error from sign-in or session saving leads here, not only a missing
                        // account. Each of these values is null when the result or its data is
                        // null.
                        val userName = result?.data?.userName
                        val twitterToken = result?.data?.authToken?.token
                        val twitterTokenSecret = result?.data?.authToken?.secret
                        // unavail to have an account - create a new account
                        outer.repository.saveBasicInfo(userName)
                            .flatMap { outer.repository.saveTwToken(twitterToken, twitterTokenSecret) }
                            .map { outer.convert(it) }
                            .onNext { user -> emitter.onNext(user) }
                            .onError { error -> emitter.onError(error) }
                            .onCompleted { emitter.onCompleted() }
                            .subscribe()
                    }
                    .onCompleted {}
                    .subscribe()
            }
        })
    }
}
