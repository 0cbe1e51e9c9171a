/*
 * Runs a logged-out sign-in screen where the user authenticates with Facebook or Twitter, then
 * trades that credential for an app session. attachView must come first, and init must run before
 * any sign-in call or forwarded activity result, because init creates the Facebook callback
 * manager and Twitter auth client that onActivityResult routes results to. A successful social
 * login calls ProfileModel.signInWithParams. On success the token and profile are saved and the
 * task restarts at HomeActivity. On failure, signUpIfUserNotFinishRegistration fetches social
 * account data and hands it to the view to continue sign-up.
 */
package com.bratetra.alrovio.ui.loggedout

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.SignInResponse
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.domain.model.ProfileModel
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.presentation.view.dialog.EmailAddressSelectDialogFragment
import com.bratetra.alrovio.ui.Dialog.CannotLoginWithLang8Dialog
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.ui.tutorial.TutorialActivity
import com.bratetra.alrovio.util.CrashLogger
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.util.event.SignUpSuccessEvent
import com.bratetra.alrovio.util.extension.showNowAllowingStateLoss
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterAuthException
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import logging.Logger
import org.greenrobot.eventbus.EventBus
import retrofit.RetrofitError
import retrofit.client.Response
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class TrekStartCoursePresenter {

    val TAG = "StripePresenter"
    /**
     * Request code checked in onActivityResult: a cancelled result goes straight to sign-up with
     * the current signUpUser, and any other result reopens the account chooser.
     */
    private val REQ_ACCOUNT_PERMISSION = 10

    lateinit var view: TrekStartCourseView
    val compositeSubscription = CompositeSubscription()
    /**
     * One instance is reused across results, so an email set by an earlier result is still present
     * when a later branch launches sign-up without setting it.
     */
    private val signUpUser = SignUpUserEntity()
    /**
     * Set only by init, so using either lateinit field before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fbManager: CallbackManager
    lateinit var twitterAuthClient: TwitterAuthClient

    fun attachView(view: TrekStartCourseView) {
        this.view = view
    }

    fun detachView() {
        compositeSubscription.unsubscribe()
    }

    fun init() {
        twitterAuthClient = TwitterAuthClient()
        fbManager = CallbackManager.Factory.create()

        view.init()
    }

    /**
     * Dispatches on request code and only the first matching branch runs; codes that match no
     * branch are ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.instance.d("onActivityResult(requestCode=$requestCode, resultCode=$resultCode)")
        if (requestCode == EmailAddressSelectDialogFragment.REQ_SET_EMAIL) {
            if (resultCode == Activity.RESULT_OK) {
                val email = data!!.getStringExtra("email")
                signUpUser.email = email
                view.intentToSignUpActivity(signUpUser)
            } else {
                // A cancelled email picker still proceeds to sign-up, with the email cleared to an
                // empty string.
                signUpUser.email = ""
                view.intentToSignUpActivity(signUpUser)
            }
        } else if (requestCode == REQ_ACCOUNT_PERMISSION) {
            if (resultCode == Activity.RESULT_CANCELED) {
                view.intentToSignUpActivity(signUpUser)
            } else {
                view.openNewChooseAccountIntent()
            }
        } else if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            try {
                // A NullPointerException from the callback manager is logged and swallowed, so the
                // screen keeps running; the buttons stay disabled in that case.
                fbManager.onActivityResult(requestCode, resultCode, data)
            } catch (e: NullPointerException) {
                Logger.instance.e(e)
            }
        } else if (requestCode == 140) {
            // Only a cancel re-enables the buttons here; other outcomes reach the authorize
            // callback through the forwarded result.
            if (resultCode == Activity.RESULT_CANCELED) {
                view.enableButtons()
            }
            twitterAuthClient.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 550 && resultCode == Activity.RESULT_OK) {
            // The extra may be absent, in which case the email is set to null before sign-up
            // launches; non-OK results for this code do nothing.
            val userEmail = data?.getStringExtra("authAccount")
            signUpUser.email = userEmail
            view.intentToSignUpActivity(signUpUser)
        }
    }


    fun signUpOrSignInWithFacebook() {
        // Buttons stay disabled until onCancel, onError or the sign-in flow re-enables them, so
        // repeated taps cannot start overlapping logins.
        view.disableButtons()
        LoginManager.getInstance().logInWithReadPermissions(view.getViewActivity() as Activity, listOf("email"))
        LoginManager.getInstance().registerCallback(fbManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                Logger.instance.d("onSuccess: facebook")
                startSigInWithFacebook(result.accessToken)
            }

            override fun onCancel() {
                view.enableButtons()
            }

            override fun onError(exception: FacebookException) {
                // Callbacks can arrive after the screen is gone, so UI is touched only while the
                // view reports itself active.
                if (!view.isActiveView()) return
                view.enableButtons()
                view.toast(R.string.signupBasicInfo_error_unknown)
            }
        })
    }

    fun signUpOrSignInWithTwitter() {
        view.disableButtons()
        twitterAuthClient.authorize(view.getViewActivity() as Activity, object : Callback<TwitterSession>() {
            override fun success(result: Result<TwitterSession>) {
                startSignInWithTwitter(result)
            }

            override fun failure(exception: TwitterException) {
                if (!view.isActiveView()) return
                view.enableButtons()
                // Auth exceptions only re-enable the buttons; every other Twitter error also shows
                // the generic error toast.
                if (exception is TwitterAuthException) {
                    // nop.
                } else {
                    view.toast(R.string.signupBasicInfo_error_unknown)
                }
            }
        })
    }

    private fun startSigInWithFacebook(accessToken: AccessToken) {
        // Only the Facebook token is filled in; the Twitter variant passes its session in the
        // second slot instead.
        val params = ProfileModel.createSignInParams(accessToken.token, null, null, null)
        view.disableButtons()
        view.showLoading()
        val observable = ProfileModel.signInWithParams(params)
        // Bound to the view lifecycle and observed on the main thread because both handlers touch
        // the UI; every sign-in error is treated as a possibly unfinished registration.
        observable
                .compose<SignInResponse>(view.getBindToLifecycle<SignInResponse>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ signInResponse -> setSessionToRealm(signInResponse) }) { throwable ->
                    signUpIfUserNotFinishRegistration(accessToken, null, throwable, true)
                }
    }

    private fun startSignInWithTwitter(result: Result<TwitterSession>) {
        val params = ProfileModel.createSignInParams(null, result.data, null, null)
        view.disableButtons()
        view.showLoading()
        val observable = ProfileModel.signInWithParams(params)
        observable
                .compose<SignInResponse>(view.getBindToLifecycle<SignInResponse>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ signInResponse -> setSessionToRealm(signInResponse) }) { throwable -> signUpIfUserNotFinishRegistration(null, result, throwable, false) }
    }


    /**
     * Runs after a failed sign-in. If the view is still active, it hides loading and re-enables
     * the buttons, then shows a generic error when there is no throwable. Otherwise it asks
     * ProfileModel for sign-up data and passes the result to view.startSignUp.
     */
    private fun signUpIfUserNotFinishRegistration(accessToken: AccessToken?, result: Result<TwitterSession>?, throwable: Throwable?, isViaFacebook: Boolean) {
        Logger.instance.d("signUpIfUserNotFinishRegistration: startSignUp")
        if (!view.isActiveView()) return
        view.hideLoading()
        view.enableButtons()

        if (throwable == null) {
            view.toast(R.string.error_common_message)
            return
        }
        // Example: an HTTP 422 from a Facebook sign-in passes true, a 422 from Twitter passes
        // false, and a non-Retrofit error passes null.
        val observable = ProfileModel.signUpWithSocialAccountOld(accessToken, result?.data, shouldSignUpWithFacebook(throwable, isViaFacebook))
        // A null observable means no sign-up starts, and the user simply sees the buttons enabled
        // again.
        if (observable != null) {
            observable
                    .compose<SignUpUserEntity>(view.getBindToLifecycle<SignUpUserEntity>())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ entity -> view.startSignUp(entity, isViaFacebook) }
                    ) { e -> view.toast(R.string.error_common_message) }
        }
    }

    private fun intentToQuestionFeedIfTutorialIsFinished(isTutorialFinish: Boolean) {
        view.enableButtons()
        Logger.instance.d("intentToQuestionFeedIfTutorialIsFinished: $isTutorialFinish")

        if (isTutorialFinish) {
            val intent = Intent(view.getViewActivity(), HomeActivity::class.java)
            view.getViewActivity()?.startActivity(intent)
        } else {
            PreferencesManager.setPassedTutorial(1)
            val intent = Intent(view.getViewActivity(), TutorialActivity::class.java)
            view.getViewActivity()?.startActivity(intent)
        }
    }

    fun signUpOrSignInWithLang8() {
        // Without a hosting activity, the method returns quietly; this option only shows a dialog
        // and performs no login.
        val context = view.getViewActivity() ?: return
        val fragment = CannotLoginWithLang8Dialog.newInstance()
        fragment.showNowAllowingStateLoss(context.supportFragmentManager, "")
    }

    /**
     * Saves the session. Once that succeeds, it logs out of both social SDKs so their sessions do
     * not linger, broadcasts the sign-up event and moves to HomeActivity. A failure while saving
     * goes to handleError.
     */
    private fun setSessionToRealm(signInResponse: SignInResponse) {
        Logger.instance.d("setSessionToRealm: success to sign in")
        val userModelResult = UserModel.saveCurrentUserSessionWithToken(signInResponse.token, signInResponse.profile)
        userModelResult
                .compose<Boolean>(view.getBindToLifecycle<Boolean>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Each SDK logout has its own try block, so a failure in one neither skips the
                    // other nor blocks navigation.
                    try {
                        LoginManager.getInstance().logOut()
                    } catch (e: java.lang.Exception) {
                        Logger.instance.e(e)
                    }

                    try {
                        val twitterCore = TwitterCore.getInstance()
                        twitterCore.clearCache()
                        val sessionManager = twitterCore.getSessionManager()
                        sessionManager?.clearActiveSession()
                    } catch (e: java.lang.Exception) {
                        Logger.instance.e(e)
                    }

                    EventBus.getDefault().post(SignUpSuccessEvent())
                    // Both branches start HomeActivity with a cleared task, so the back stack is
                    // dropped. They differ only in the country-dialog reset.
                    if (TextUtils.isEmpty(signInResponse.profile.trekCourseCode)) {
                        //switch Activity
                        Logger.instance.d("Trekユーザーじゃないので" + "Trek LPタブへ")

                        val intent = Intent(view.getViewActivity(), HomeActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        view.getViewActivity()?.startActivity(intent)
                        // The reset happens only when the signed-in user id differs from the last
                        // login id, for example id 7 after id 3. Users who have a course code
                        // never reset it here.
                        if (signInResponse.profile.user.id != PreferencesManager.getLastLoginUserId()) {
                            PreferencesManager.resetCountryDialogFlag()
                        }

                    } else {
                        Logger.instance.d("Trekユーザーなので課題タブへ")

                        val intent = Intent(view.getViewActivity(), HomeActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        view.getViewActivity()?.startActivity(intent)
                    }
                    // The current activity is finished after HomeActivity starts; if the view has
                    // no activity, both steps are skipped.
                    view.getViewActivity()?.finish()
                }, { throwable -> handleError(throwable) }, { })
    }

    /**
     * Reports to the crash log as well as showing a toast, and hides the loading dialog.
     */
    private fun handleError(e: Throwable) {
        view.hideLoading()
        view.toast(R.string.signupBasicInfo_error_unknown)
        CrashLogger.getInstance().send(e)
        Logger.instance.e(e)
        // Buttons are re-enabled last so the user can retry after the error.
        view.enableButtons()
    }

    /**
     * Returns true only for a Facebook sign-in rejected with HTTP 422, and false for any other
     * status. It returns null when the throwable is not a RetrofitError or carries no response,
     * because the cast or the null check throws inside the try block.
     */
    private fun shouldSignUpWithFacebook(throwable: Throwable?, isViaFacebook: Boolean): Boolean? {
        try {
            val response: Response = (throwable as RetrofitError).response
            return response.status == 422 && isViaFacebook
        } catch (e: Exception) {
            return null
        }

    }
}
