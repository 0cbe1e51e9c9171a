package app.answer2

import android.app.Activity


import app.fragment.args.FragmentArgsFactory
import billing.BillingRepository
import app.factory.FollowViewModel
import app.scoped.ScopedProvider
import launcher.CallAwaiter
import app.language.ServiceLocator
import app.di.providers.ModuleProvider
import app.profile3.ProfileRepository
import provider.InstanceProvider
import app.billing2.BillingViewModel
import scheduling.SchedulerConfig
import scheduling.SchedulerDefaults
import scheduling.SchedulerModule
import signup.SignUpPresenterImpl
import singleton.SingletonProvider
import app.sync.MultiTaskCoroutine
import billing.ToastHelper
import app.action.UserRepository
import logging.ErrorReporter
import executors.ViewUtils

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.bratetra.alrovio.R


/**
 * One holder serves many roles: kind selects the role, and first and second hold that role's two
 * values. Each method casts them to the types its own role stored, so calling it on a holder of
 * another kind throws ClassCastException.
 */
class TaggedHolder : ScopedProvider<Any?>, FacebookCallback<LoginResult> {
    val kind: Int
    var first: Any? = null
    var second: Any? = null

    constructor(firstValue: Any?, secondValue: Any?, kind: Int) {
        this.kind = kind
        first = firstValue
        second = secondValue
    }

    override fun get(): Any? {
        // Every call builds a new instance. Kind 13 gives a BillingViewModel, kind 17 a
        // SchedulerModule, and all other kinds a FollowViewModel.
        when (kind) {
            13 -> {
                val repository = (first as ScopedProvider<*>).get() as BillingRepository
                val userRepository = (second as ScopedProvider<*>).get() as UserRepository
                return BillingViewModel(repository, userRepository)
            }
            17 -> {
                val locator = ServiceLocator(10)
                val argsFactory = FragmentArgsFactory()
                val config = (first as InstanceProvider<*>).get()
                val provider = second as InstanceProvider<*>
                return SchedulerModule(locator, argsFactory, SchedulerDefaults.DEFAULT, config as SchedulerConfig, provider)
            }
        }
        val profileRepository = (first as SingletonProvider<*>).get() as ProfileRepository
        val userRepository = (second as ModuleProvider<*>).get() as UserRepository
        return FollowViewModel(profileRepository, userRepository)
    }

    override fun onCancel() {
        (first as SignUpPresenterImpl).view.enableButtons()
    }

    override fun onError(error: FacebookException) {
        with(first as SignUpPresenterImpl) {
            // This throws before anything is logged if ErrorReporter has no instance.
            ErrorReporter.instance!!
            ErrorReporter.logError(error)
            error.printStackTrace()
            view.run {
                // The buttons are enabled again so sign-up can be retried.
                enableButtons()
                ToastHelper.show(this, R.string.signupBasicInfo_error_unknown)
            }
        }
    }

    override fun onSuccess(result: LoginResult) {
        val microsignUpPresenterImpl = (first as SignUpPresenterImpl)
        val activity = second as Activity
        val token = result.accessToken
        with(microsignUpPresenterImpl.view) {
            // The buttons stay disabled while the launched job runs. The job is kept on the
            // presenter.
            disableButtons()
            with(binding) {
                ViewUtils.show(signInProgress)
            }
        }
        microsignUpPresenterImpl.job = CallAwaiter.launch(MultiTaskCoroutine(microsignUpPresenterImpl, activity, token, null, 9))
    }
}
