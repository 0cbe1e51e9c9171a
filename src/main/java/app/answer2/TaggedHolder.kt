/*
 * Holds two untyped slots whose meaning depends on the role. As a ScopedProvider, kind selects
 * which view model get builds from two Providers. As a Facebook login callback, first is a
 * SignUpPresenterImpl and, on success, second is an Activity. A cast fails with ClassCastException
 * if a slot holds another type.
 */
package app.answer2

import android.app.Activity


import billing.BillingRepository
import app.factory.FollowViewModel
import app.scoped.ScopedProvider
import javax.inject.Provider
import app.async2.AsyncUtils
import kotlinx.coroutines.CoroutineScope
import app.questiondetail.VoteApiRepository
import app.billing2.BillingViewModel
import signup.SignUpPresenterImpl
import app.sync.MultiTaskCoroutine
import billing.ToastHelper
import app.action.UserRepository
import logging.ErrorReporter
import executors.ViewUtils

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.bratetra.alrovio.R


class TaggedHolder : ScopedProvider, FacebookCallback<LoginResult> {
    /**
     * Read only by get; the login callback methods ignore it.
     */
    val kind: Int
    var first: Any? = null
    var second: Any? = null

    constructor(firstValue: Any?, secondValue: Any?, kind: Int) {
        this.kind = kind
        first = firstValue
        second = secondValue
    }

    override fun get(): Any? {
        // Every call builds a new instance. Kind 13 gives a BillingViewModel and all other kinds a
        // FollowViewModel (kind 17, a SchedulerModule, which no own file passes, stands in
        // TaggedHolderLibraryParts.kt).
        when (kind) {
            13 -> {
                val repository = (first as Provider<*>).get() as BillingRepository
                val userRepository = (second as Provider<*>).get() as UserRepository
                return BillingViewModel(repository, userRepository)
            }
        }
        // Reached for every kind except 13.
        val repository = (first as Provider<*>).get() as VoteApiRepository
        val userRepository = (second as Provider<*>).get() as UserRepository
        return FollowViewModel(repository, userRepository)
    }

    /**
     * Re-enables the sign-up buttons so the user can start the login again after it was cancelled.
     */
    override fun onCancel() {
        (first as SignUpPresenterImpl).view.enableButtons()
    }

    /**
     * Reports and prints the error, then re-enables the buttons and shows a generic error toast on
     * the presenter's view.
     */
    override fun onError(error: FacebookException) {
        with(first as SignUpPresenterImpl) {
            ErrorReporter.instance.report(error)
            error.printStackTrace()
            view.run {
                enableButtons()
                ToastHelper.showToast(this, R.string.signupBasicInfo_error_unknown)
            }
        }
    }

    override fun onSuccess(result: LoginResult) {
        val microsignUpPresenterImpl = (first as SignUpPresenterImpl)
        val activity = second as Activity
        val token = result.accessToken
        // The buttons are disabled and the progress shown before the launch, so the UI reads as
        // busy before the sign-in work starts.
        with(microsignUpPresenterImpl.view) {
            disableButtons()
            with(binding) {
                ViewUtils.show(signInProgress)
            }
        }
        // The launched Job is stored on the presenter, replacing any earlier reference, and the
        // access token is passed to MultiTaskCoroutine along with 9.
        microsignUpPresenterImpl.job = AsyncUtils.launchGlobal { MultiTaskCoroutine(microsignUpPresenterImpl, activity, token, 9)(this) }
    }
}
