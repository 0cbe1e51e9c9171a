/*
 * Handles the SignUp3 screen, which connects a Twitter or Facebook account through the
 * registration use case or opens the email form, and reports each outcome to the attached view.
 * Both social-login streams are observed on the Android main thread and added to one
 * CompositeSubscription, so detaching cancels all pending work at once. When the account already
 * exists, registration is skipped and the user is sent to the feed or the tutorial. attachView
 * must run before any click handler, because both lateinit fields are set only there.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2

import android.app.Activity
import com.facebook.CallbackManager
import com.bratetra.alrovio.R
import com.bratetra.alrovio.domain.usecase.signUpV2.SignUp3RegistrationUseCase
import com.bratetra.alrovio.domain.usecase.signUpV2.SignUp3RegistrationUseCaseImpl
import com.bratetra.alrovio.kotlin.onNext
import com.bratetra.alrovio.presentation.presenter.Presenter
import com.bratetra.alrovio.presentation.view.signUpV2.SignUp3View
import com.bratetra.alrovio.util.PreferencesManager
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * SignUp3のロジックを担います.
 */
class SignUp3Presenter(val useCase: SignUp3RegistrationUseCase) : Presenter<SignUp3View> {

    /**
     * Both fields stay uninitialized until attachView, so any handler called earlier throws on
     * first access.
     */
    private lateinit var view: SignUp3View
    private lateinit var compositeSubscription: CompositeSubscription

    override fun attachView(view: SignUp3View) {
        this.view = view
        // A new composite is created on every attach because an RxJava 1 CompositeSubscription
        // that was unsubscribed on detach would unsubscribe anything added to it at once.
        compositeSubscription = CompositeSubscription()
    }

    override fun detachView() {
        compositeSubscription.unsubscribe()
    }

    fun onClickTwitterLogin(authClient: TwitterAuthClient, activity: Activity) {
        view.showLoading()

        // On success the Twitter edit dialog opens with the account name, and every outcome except
        // an existing account ends by hiding the loading indicator.
        compositeSubscription.add(useCase.connectWithTwitter(authClient, activity)
                .observeOn(AndroidSchedulers.mainThread())
                .onNext { user ->
                    view.showAccountInfoEditDialogTwitter(user.name)
                }
                .onError {
                    // An existing account goes straight to navigation, and the loading indicator
                    // is not hidden on this branch.
                    if (it is SignUp3RegistrationUseCaseImpl.AlreadyHaveAnAccountException) {
                        intentToFeedIfTutorialFinished()
                    } else if (it is TwitterException) {
                        view.hideLoading()
                    } else {
                        view.hideLoading()
                        view.showMessage(R.string.error_common_message)
                    }
                }
                .onCompleted {
                    view.hideLoading()
                }
                .subscribe())
    }

    fun onClickFacebookLogin(cm: CallbackManager) {
        // This follows the Twitter flow, except that the dialog gets both email and name and a
        // cancelled Facebook login is the silent case.
        compositeSubscription.add(useCase.connectWithFacebook(cm)
                .observeOn(AndroidSchedulers.mainThread())
                .onNext { user ->
                    view.showAccountInfoEditDialogFacebook(user.email, user.name)
                }
                .onError {
                    if (it is SignUp3RegistrationUseCaseImpl.AlreadyHaveAnAccountException) {
                        intentToFeedIfTutorialFinished()
                    } else if (it is SignUp3RegistrationUseCaseImpl.FacebookCancelException) {
                        view.hideLoading()
                    } else {
                        view.hideLoading()
                        view.showMessage(R.string.error_common_message)
                    }
                }
                .onCompleted {
                    view.hideLoading()
                }
                .subscribe())
    }

    fun onClickEmailSignUp() {
        view.showAccountInfoEditDialogEmail()
    }

    /**
     * Picks the destination from the tutorial-finished flag kept by PreferencesManager.
     */
    private fun intentToFeedIfTutorialFinished() {
        if (PreferencesManager.isTutorialFinish()) {
            view.intentToFeed()
        } else {
            view.intentToTutorial()
        }
    }

    companion object {
        private const val TAG = "SignUp3Presenter"
    }
}
