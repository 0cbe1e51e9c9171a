/*
 * Handles the Retrofit result of a Facebook-backed sign-in request made by SocialSignInFragment.
 * On success it resets the country-dialog flag when the returned user differs from the last stored
 * one, then saves the session through UserModel. Only once that save emits does it re-enable the
 * buttons, notify the listener, route by tutorial state, post SignUpSuccessEvent and finish the
 * activity. On a 422 failure it asks the Facebook Graph for the email with the captured access
 * token and hands a prefilled SignUpUser to the fragment's sign-up flow.
 */
package com.bratetra.alrovio.ui

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.login.e
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.param.SignUpUser
import com.bratetra.alrovio.data.entity.response.SignInResponse
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.util.CrashLogger
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.util.enums.SignUpType
import com.bratetra.alrovio.util.event.SignUpSuccessEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response
import rx.a.b.a_2

/**
 * Facebook sign in callback
 *
 * facebookSignIn用コールバック
 */
class SocialSignInFragmentStartSigInWithFacebookClosure(private val fragment: SocialSignInFragment, private val accessToken: AccessToken) : Callback<SignInResponse> {

    override fun success(signInResponse: SignInResponse, response: Response) {
        // Each later step touches the fragment's views, resources or activity, so nothing runs
        // once the fragment has lost its activity.
        if (fragment.isDetached || fragment.activity == null) return

        // 最後にログインしたユーザーのIDが違う場合は国選択ダイアログを一度だけ表示させるフラグをリセット
        val userId = signInResponse.profile.user.id
        val lastLoginUserId = PreferencesManager.getLastLoginUserId()
        // A null id also triggers the reset. For example, a last id of 7 and a new id of 9 resets
        // the flag, while 7 and 7 leaves it as it is.
        if (userId == null || userId != lastLoginUserId) {
            PreferencesManager.resetCountryDialogFlag()
        }

        // The block below runs only when the save stream emits; an error from the save goes to
        // handleError instead.
        UserModel.saveCurrentUserSessionWithToken(signInResponse.token, signInResponse.profile)
            .a(fragment.bindToLifecycle())
            .a(a_2.a())
            .a({
                fragment.signInButtonsEnable(true)

                fragment.onSocialSignInListener?.onSocialSignInSuccess()

                fragment.intentToQuestionFeedIfTutorialIsFinished(PreferencesManager.isTutorialFinish())
                e.b().c()
                EventBus.getDefault().post(SignUpSuccessEvent())
                fragment.activity?.finish()
            }) { throwable -> fragment.handleError(throwable) }
    }

    override fun failure(error: RetrofitError?) {
        if (fragment.isDetached || fragment.activity == null) return

        // A null error or a failure with no HTTP response cannot be classified by status, so only
        // the common message is shown.
        if (error?.response == null) {
            fragment.showMessage(fragment.getString(R.string.error_common_message))
            return
        }

        val response = error.response
        // Only status 422 leads to sign-up; every other status falls through to the common
        // message.
        if (response.status == 422) {
            // 未サインアップの場合は、FacebookのemailをサインアップページにおくってSignUpする。
            val graphRequest = GraphRequest.a(accessToken) { jsonObject, _ ->
                try {
                    val user = SignUpUser()
                    // getString throws JSONException when the Graph response has no email field.
                    user.email = jsonObject.getString("email")
                    user.oauthFrom = "facebook"
                    user.facebookToken = accessToken.b()
                    fragment.startSignUp(user, SignUpType.FACEBOOK)
                } catch (exception: JSONException) {
                } catch (exception: NullPointerException) {
                    if (exception !is JSONException) {
                        CrashLogger.getInstance().send(exception)
                        fragment.showMessage(fragment.getString(R.string.error_common_message))
                    }
                }
            }
            val parameters = Bundle()
            // Only the email field is requested, because it is the one value read from the
            // response.
            parameters.putString("fields", "email")
            graphRequest.a(parameters)
            graphRequest.b()
        } else {
            fragment.showMessage(fragment.getString(R.string.error_common_message))
        }
    }
}
