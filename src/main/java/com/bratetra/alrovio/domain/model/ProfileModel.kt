package com.bratetra.alrovio.domain.model

import app.audio.AppPreferences
import app.camera.BackgroundTaskLambda
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.api.ApiClientManager
import com.bratetra.alrovio.data.entity.param.ProfileParams
import com.bratetra.alrovio.data.entity.param.SignInParams
import com.bratetra.alrovio.data.entity.param.SignInUser
import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.data.entity.response.SignInResponse
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.di.component.newApiClient
import com.facebook.AccessToken
import com.twitter.sdk.android.core.TwitterSession
import injection.ComponentHolder
import kotlinx.coroutines.runBlocking
import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response
import rx.Observable
import rx.schedulers.Schedulers

/**
 * Profile changes of the signed-in user as the older screens make them, through the session's
 * client.
 */
object ProfileModel {
    /**
     * Sends the fields the params carry as an update of the user's profile; emits the profile the
     * server returns.
     */
    fun updateProfileWithParams(params: ProfileParams, userId: Long): Observable<Profile> =
        UserModel.getApiClient().updateProfile(userId, params).map { it.profile }

    /**
     * The profile of the user as the server has it now (the app's API client); runs on
     * subscription, on the subscriber's thread.
     */
    fun getProfileByUserId(userId: Long): Observable<ProfileEntity> =
        Observable.fromCallable { ComponentHolder.applicationComponent().newApiClient.getProfile(userId).blockingGet().profile }

    /**
     * Sign-in of a guest by one of its accounts: a Facebook token, a Twitter session, or login and
     * password; the device is remembered and takes the push token.
     */
    fun createSignInParams(fbToken: String? = null, twitterSession: TwitterSession? = null, login: String? = null, password: String? = null): SignInParams {
        val user = SignInUser(AppController.instance)
        user.facebookToken = fbToken
        user.twitterToken = twitterSession?.authToken?.token
        user.twitterTokenSecret = twitterSession?.authToken?.secret
        user.login = login
        user.password = password
        user.remember_me = "1"
        user.device_token = AppPreferences.getGcmRegId()
        return SignInParams().also { it.user = user }
    }

    /**
     * Signs in through the guest client; emits the token and profile, or fails with the
     * RetrofitError (422: the account has no user yet).
     */
    fun signInWithParams(params: SignInParams): Observable<SignInResponse> =
        Observable.create { subscriber ->
            ApiClientManager.getGuestApiClient().signIn(params, object : Callback<SignInResponse> {
                override fun success(signInResponse: SignInResponse, response: Response) {
                    subscriber.onNext(signInResponse)
                    subscriber.onCompleted()
                }

                override fun failure(error: RetrofitError) {
                    subscriber.onError(error)
                }
            })
        }

    /**
     * The sign-up user of a social account that has no user yet: by Facebook (its email read from
     * the Graph API, off the main thread) when shouldSignUpWithFacebook is true, by Twitter (the
     * session's name and token) when false; null when neither applies.
     */
    fun signUpWithSocialAccountOld(accessToken: AccessToken?, twitterSession: TwitterSession?, shouldSignUpWithFacebook: Boolean?): Observable<SignUpUserEntity>? =
        when (shouldSignUpWithFacebook) {
            null -> null
            true -> accessToken?.let { token ->
                Observable.fromCallable { runBlocking { BackgroundTaskLambda(token, 15).invokeSuspend() as SignUpUserEntity } }
                    .subscribeOn(Schedulers.io())
            }
            false -> twitterSession?.let { session ->
                Observable.just(SignUpUserEntity(name = session.userName, oauthFrom = "twitter", twitterToken = session.authToken.token, twitterTokenSecret = session.authToken.secret))
            }
        }
}
