/*
 * Handles the Retrofit result of a Twitter-backed sign-in request made by SocialSignInFragment. On
 * success it resets the country-dialog flag for a different or null user id and saves the session
 * through UserModel. Once that save emits, it re-enables the buttons, posts SignUpSuccessEvent,
 * notifies the listener, routes by tutorial state and finishes the activity. On a 422 failure it
 * builds a SignUpUser from the session and token captured at construction, with no extra network
 * call. Other HTTP statuses are reported to CrashLogger before the common message is shown.
 */
package com.bratetra.alrovio.ui

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.param.SignUpUser
import com.bratetra.alrovio.data.entity.response.SignInResponse
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.util.CrashLogger
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.util.enums.SignUpType
import com.bratetra.alrovio.util.event.SignUpSuccessEvent
import com.twitter.sdk.android.core.TwitterAuthToken
import com.twitter.sdk.android.core.p
import com.twitter.sdk.android.core.s
import org.greenrobot.eventbus.EventBus
import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response
import rx.a.b.a_2

/**
 * Twitter sign in callback
 *
 * twitterSignIn用コールバック
 */
class SocialSignInFragmentStartSignInWithTwitterClosure(private val fragment: SocialSignInFragment, private val session: s, private val twitterAuthToken: TwitterAuthToken) : Callback<SignInResponse> {

    override fun success(signInResponse: SignInResponse, response: Response) {
        if (fragment.isDetached || fragment.activity == null) return

        // 最後にログインしたユーザーのIDが違う場合は国選択ダイアログを一度だけ表示させるフラグをリセット
        val userId = signInResponse.profile.user.id
        val lastLoginUserId = PreferencesManager.getLastLoginUserId()
        // A null id also resets the flag. For example, last id 7 and new id 9 resets it, while 7
        // and 7 keeps it.
        if (userId == null || userId != lastLoginUserId) {
            PreferencesManager.resetCountryDialogFlag()
        }

        UserModel.saveCurrentUserSessionWithToken(signInResponse.token, signInResponse.profile)
            .a(fragment.bindToLifecycle())
            .a(a_2.a())
            .a({
                // Runs only after the session save emits; errors from the save are passed to
                // handleError.
                fragment.signInButtonsEnable(true)

                p.a().e()?.b()

                // Here SignUpSuccessEvent is posted before the listener is notified, the reverse
                // of the Facebook callback's order.
                EventBus.getDefault().post(SignUpSuccessEvent())
                fragment.onSocialSignInListener?.onSocialSignInSuccess()
                fragment.intentToQuestionFeedIfTutorialIsFinished(PreferencesManager.isTutorialFinish())
                fragment.activity?.finish()
            }) { throwable -> fragment.handleError(throwable) }
    }

    override fun failure(error: RetrofitError?) {
        // The whole failure path is wrapped so that an IllegalStateException is logged to
        // CrashLogger rather than thrown. For example, getString throws one when the fragment is
        // no longer attached to a context.
        try {
            if (fragment.isDetached || fragment.activity == null) return

            if (error?.response == null) {
                fragment.showMessage(fragment.getString(R.string.error_common_message))
                return
            }

            val response = error.response
            // A 422 starts the Twitter sign-up directly, filling the name and token fields from
            // the objects passed to the constructor.
            if (response.status == 422) {
                val user = SignUpUser()
                user.name = session.a()
                user.oauthFrom = "twitter"
                user.twitterToken = twitterAuthToken.b
                user.twitterTokenSecret = twitterAuthToken.c_3
                fragment.startSignUp(user, SignUpType.TWITTER)
            } else {
                // Only responses with an HTTP status other than 422 are reported; a missing
                // response just shows the message.
                CrashLogger.getInstance().send(error)
                fragment.showMessage(fragment.getString(R.string.error_common_message))
            }
        } catch (exception: IllegalStateException) {
            CrashLogger.getInstance().send(exception)
        }
    }
}
