/*
 * Runs social sign-in for the logged-out start screen. A Twitter or Facebook login hands its
 * credential to a server sign-in; if that sign-in fails, the code falls back to social sign-up. A
 * separate path reads Google account emails to prefill a SignUpUser for email sign-up. Results
 * from external screens come back through onActivityResult, which routes by request code to the
 * email picker, the permission request, fbManager or twitterAuthClient. A successful sign-in saves
 * the session, posts SignUpSuccessEvent and opens HomeActivity in a cleared task. Call attachView
 * and then init before anything else, because every method reads view and both lateinit clients.
 */
package com.bratetra.alrovio.presentation.presenter.loggedOutHome

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import b.a.a_2

import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.d
import com.facebook.f
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.e as LoginManager
import com.facebook.login.f as LoginResult
import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.param.SignUpUser
import com.bratetra.alrovio.data.entity.response.SignInResponse
import com.bratetra.alrovio.domain.model.ProfileModel
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.presentation.presenter.Presenter
import com.bratetra.alrovio.presentation.presenter.StripePresenter
import com.bratetra.alrovio.presentation.view.dialog.EmailAddressSelectDialogFragment
import com.bratetra.alrovio.presentation.view.loggedOutHome.TrekStartCourseView
import com.bratetra.alrovio.ui.HomeActivity
import com.bratetra.alrovio.ui.common.dialog.CannotLoginWithLang8Dialog
import com.bratetra.alrovio.ui.tutorial.TutorialActivity
import com.bratetra.alrovio.util.CrashLogger
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.util.event.SignUpSuccessEvent
import com.bratetra.alrovio.util.extension.showNowAllowingStateLoss
import com.twitter.sdk.android.core.TwitterAuthException
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.e
import com.twitter.sdk.android.core.identity.i
import com.twitter.sdk.android.core.l
import com.twitter.sdk.android.core.p
import com.twitter.sdk.android.core.s

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

import retrofit.RetrofitError

import rx.subscriptions.CompositeSubscription

class TrekStartCoursePresenter : Presenter<TrekStartCourseView> {

    val TAG: String = StripePresenter::class.java.simpleName!!
    lateinit var view: TrekStartCourseView
    val compositeSubscription = CompositeSubscription()
    lateinit var twitterAuthClient: i
    lateinit var fbManager: d
    /**
     * Shared by requestEmail, onActivityResult and intentToSignUpActivity. It carries the chosen
     * email, if any, from the account lookup into the sign-up screen.
     */
    private val signUpUser = SignUpUser()
    /**
     * onActivityResult matches this against incoming request codes.
     */
    private val REQ_ACCOUNT_PERMISSION = 10
    private var request: a_2? = null


    override fun attachView(view: TrekStartCourseView) {
        this.view = view
    }

    override fun detachView() {
        compositeSubscription.a()
    }

    /**
     * Must follow attachView because it calls view.init(). It must also run before either social
     * sign-in method, which read the lateinit clients set here.
     */
    fun init() {
        twitterAuthClient = i()
        fbManager = d.a_2.a()
        view.init()
    }

    /**
     * Buttons stay disabled until one of the callbacks below re-enables them. On success they stay
     * disabled through the server sign-in that follows.
     */
    fun signUpOrSignInWithTwitter() {
        view.disableButtons()
        twitterAuthClient.a(view.getViewActivity() as Activity, object : e<s>() {
            override fun success(result: l<s>) {
                startSignInWithTwitter(result)
            }

            override fun failure(e: TwitterException) {
                // If the screen is no longer active, the view is left untouched.
                if (!view.isActiveView()) return
                view.enableButtons()
                // This case re-enables the buttons but shows no message. Every other Twitter error
                // shows the generic unknown-error message.
                if (e is TwitterAuthException) {
                    return
                }
                view.showMessage(R.string.signup_basic_info_error_unknown)
            }
        })
    }

    /**
     * Login is started with only the "email" permission, and the result callback is then
     * registered on fbManager. Results actually reach it through onActivityResult.
     */
    fun signUpOrSignInWithFacebook() {
        view.disableButtons()
        LoginManager.b().a(view.getViewActivity() as Activity, listOf("email"))
        val callbackLoginManager = LoginManager.b()
        callbackLoginManager.a(fbManager, object : f<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                TAG
                startSigInWithFacebook(loginResult.a())
            }

            override fun onCancel() {
                view.enableButtons()
            }

            override fun onError(error: FacebookException) {
                if (!view.isActiveView()) return
                view.enableButtons()
                view.showMessage(R.string.signup_basic_info_error_unknown)
            }
        })
    }

    /**
     * Only logs an analytics event and shows a dialog. No sign-in is attempted, and nothing
     * happens if the view has no activity.
     */
    fun signUpOrSignInWithLang8() {
        view.getViewActivity()?.let {
            FirebaseEvent.sendEvent("click_lang8_sign_up")
            val dialog = CannotLoginWithLang8Dialog.newInstance()
            dialog.showNowAllowingStateLoss(it.supportFragmentManager, "")
        }
    }

    fun setPermissionRequest(request: a_2) {
        this.request = request
    }

    /**
     * The email choice depends on the number of Google accounts. With 0, sign-up opens with
     * signUpUser unchanged. With 1, that account's name becomes the email. With 3, all three names
     * go to the selection dialog, and the choice returns through onActivityResult with
     * REQ_SET_EMAIL.
     */
    fun requestEmail() {
        val emailList = ArrayList<String>()
        val accounts = AccountManager.get(view.getViewActivity() as Context).getAccountsByType("com.google")
        if (accounts.size == 0) {
            view.intentToSignUpActivity(signUpUser)
        } else if (accounts.size == 1) {
            signUpUser.email = accounts[0].name
            view.intentToSignUpActivity(signUpUser)
        } else if (accounts.size > 1) {
            for (i in accounts.indices) {
                val account = accounts[i]
                emailList.add(account.name)
            }
            view.showEmailAddressSelectDialog(emailList)
        }
    }

    fun intentToSignUpActivity() {
        view.intentToSignUpActivity(signUpUser)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        "onActivityResult(requestCode=$requestCode, resultCode=$resultCode)"
        // Any result other than OK clears the email to "", so a previously chosen address is not
        // carried into sign-up. An OK result assumes data is present and holds an "email" extra.
        if (requestCode == EmailAddressSelectDialogFragment.REQ_SET_EMAIL) {
            if (resultCode == Activity.RESULT_OK) {
                val email = data!!.getStringExtra("email")
                signUpUser.email = email
                view.intentToSignUpActivity(signUpUser)
            } else {
                signUpUser.email = ""
                view.intentToSignUpActivity(signUpUser)
            }
        } else if (requestCode == REQ_ACCOUNT_PERMISSION) {
            // A result code of 0 (RESULT_CANCELED) proceeds to sign-up without an email lookup.
            // Any other code retries through the view's checked email request.
            if (resultCode == 0) {
                view.intentToSignUpActivity(signUpUser)
            } else {
                view.requestEmailWithCheck()
            }
        } else if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.a()) {
            try {
                // A NullPointerException raised while handing the result to fbManager is only
                // printed, so the screen stays usable.
                fbManager.a(requestCode, resultCode, data)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }

        } else if (requestCode == 140) {
            // Twitter login request code
            if (resultCode == Activity.RESULT_CANCELED) view.enableButtons()
            twitterAuthClient.a(requestCode, resultCode, data)
        }
    }

    /**
     * Sign-in uses the Twitter result as the second argument of createSignInParams; the Facebook
     * path puts its token string first instead. The request is bound to the view lifecycle. A
     * response goes on to session saving, and any error goes to the sign-up fallback.
     */
    private fun startSignInWithTwitter(result: l<s>) {
        val params = ProfileModel.createSignInParams(null, result.a, null, null)
        view.disableButtons()
        view.showLoading()
        ProfileModel.signInWithParams(params)
                .a(view.getBindToLifecycle<SignInResponse>())
                .a(rx.a.b.a_2.a())
                .a(rx.b.b_2<SignInResponse> { setSessionToRealm(it) }, rx.b.b_2<Throwable> {
                    signUpIfUserNotFinishRegistration(null, result, it, false)
                })
    }

    private fun startSigInWithFacebook(accessToken: AccessToken) {
        val params = ProfileModel.createSignInParams(accessToken.b(), null, null, null)
        view.disableButtons()
        view.showLoading()
        ProfileModel.signInWithParams(params)
                .a(view.getBindToLifecycle<SignInResponse>())
                .a(rx.a.b.a_2.a())
                .a(rx.b.b_2<SignInResponse> { setSessionToRealm(it) }, rx.b.b_2<Throwable> {
                    signUpIfUserNotFinishRegistration(accessToken, null, it, true)
                })
    }

    /**
     * Loading is hidden and buttons are re-enabled before any branch, so every path leaves the
     * screen interactive. A null error only shows the common error message. Otherwise a social
     * sign-up is attempted. If signUpWithSocialAccount returns null, the safe calls skip it and
     * nothing further happens.
     */
    private fun signUpIfUserNotFinishRegistration(token: AccessToken?, twitterResult: l<s>?, error: Throwable?, isViaFacebook: Boolean) {
        if (!view.isActiveView()) return
        view.hideLoading()
        view.enableButtons()
        if (error == null) {
            view.showMessage(R.string.error_common_message)
            return
        }
        val observable = ProfileModel.signUpWithSocialAccount(token, twitterResult?.a, shouldSignUpWithFacebook(error, isViaFacebook))
        observable?.a(view.getBindToLifecycle())
                ?.a(rx.a.b.a_2.a())
                ?.a(rx.b.b_2<SignUpUser> { view.startSignUp(signUpUser = it, isViaFacebook = isViaFacebook) }, rx.b.b_2<Throwable> {
                    view.showMessage(R.string.error_common_message)
                })
    }

    /**
     * Runs only after a successful sign-in response. Once the session is saved, the code finishes
     * the current activity so the login screen does not stay behind HomeActivity.
     */
    private fun setSessionToRealm(signInResponse: SignInResponse) {
        val token = signInResponse.token
        val profile = signInResponse.profile
        UserModel.saveCurrentUserSessionWithToken(token, profile)
                .a(view.getBindToLifecycle())
                .a(rx.a.b.a_2.a())
                .a(rx.b.b_2<Boolean> {
                    // Each SDK call has its own try, so a failure in the first does not skip the
                    // second, the success event or navigation.
                    try {
                        LoginManager.b().c()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        p.a().d()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    EventBus.getDefault().post(SignUpSuccessEvent())
                    // Both branches open HomeActivity in a fresh task. Only the branch with an
                    // empty trekCourseCode checks the user id.
                    if (TextUtils.isEmpty(signInResponse.profile.trekCourseCode)) {
                        TAG
                        val intent = Intent(view.getViewActivity() as Context, HomeActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        view.getViewActivity()?.let {
                            it.startActivity(intent)
                        }
                        val id = signInResponse.profile.user.id
                        val lastLoginUserId = PreferencesManager.getLastLoginUserId()
                        // The country dialog flag is reset when the id is missing or differs from
                        // the stored last login id. Example: with a stored id of 42, signing in as
                        // user 7 resets it, and signing in as 42 keeps it.
                        if (id == null || id.toLong() != lastLoginUserId) {
                            PreferencesManager.resetCountryDialogFlag()
                        }
                    } else {
                        TAG
                        val intent = Intent(view.getViewActivity() as Context, HomeActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        view.getViewActivity()?.let {
                            it.startActivity(intent)
                        }
                    }
                    view.getViewActivity()?.finish()
                }, rx.b.b_2<Throwable> { handleError(it) },
                TrekStartCoursePresenterSetSessionToRealmClosure3)

    }

    /**
     * Returns true only when the error is a RetrofitError with status 422 and the login came from
     * Facebook. A 422 through Twitter gives false. A non-Retrofit error, or a failure reading the
     * response, is caught and gives null.
     */
    private fun shouldSignUpWithFacebook(error: Throwable?, isViaFacebook: Boolean) = try {
        val response = (error as RetrofitError).response
        response.status == 422 && isViaFacebook
    } catch (e: Exception) {
        null
    }

    /**
     * Handles a failed session save. It shows the message, sends the error to CrashLogger, then
     * restores the screen so the user can retry.
     */
    private fun handleError(error: Throwable) {
        view.showMessage(R.string.signup_basic_info_error_unknown)
        CrashLogger.getInstance().send(error)
        error.printStackTrace()
        view.hideLoading()
        view.enableButtons()
    }

    private fun intentToQuestionFeedIfTutorialIsFinished(isTutorialFinish: Boolean) {
        view.enableButtons()
        if (isTutorialFinish) {
            val intent = Intent(view.getViewActivity() as Context, HomeActivity::class.java)
            view.getViewActivity()?.startActivity(intent)
        } else {
            PreferencesManager.setPassedTutorial(1)
            val intent = Intent(view.getViewActivity() as Context, TutorialActivity::class.java)
            view.getViewActivity()?.startActivity(intent)
        }
    }
}
