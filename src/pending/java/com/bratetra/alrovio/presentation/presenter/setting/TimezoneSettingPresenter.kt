/*
 * Presenter for a timezone settings screen that loads the timezone list and submits a chosen
 * timezone, showing a loading indicator around each request. Every request's subscription goes
 * into one composite, so detaching the view cancels any that are still running.
 */
package com.bratetra.alrovio.presentation.presenter.setting

import android.content.Intent

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.data.entity.response.Timezones
import com.bratetra.alrovio.domain.usecase.TimezoneSettingUseCase
import com.bratetra.alrovio.domain.usecase.TimezoneSettingUseCaseImpl
import com.bratetra.alrovio.presentation.presenter.Presenter
import com.bratetra.alrovio.presentation.view.setting.TimezoneSettingView

import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class TimezoneSettingPresenter : Presenter<TimezoneSettingView> {
    val TAG: String = TimezoneSettingPresenter::class.java.simpleName
    lateinit var useCase: TimezoneSettingUseCase
    lateinit var view: TimezoneSettingView
    val compositeSubscription = CompositeSubscription()

    override fun attachView(view: TimezoneSettingView) {
        this.view = view
        // Both lateinit fields are set only here, so attachView must run before any other method,
        // or accessing them throws.
        this.useCase = TimezoneSettingUseCaseImpl()
    }

    override fun detachView() {
        // clear() rather than unsubscribe() leaves the composite usable, so a view attached again
        // can still add new requests.
        compositeSubscription.clear()
    }

    fun init() {
        view.init()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    fun getTimezones(onComplete: (Timezones) -> Unit ) {
        view.showLoading()
        compositeSubscription.add(useCase.getTimezones()
                .compose(view.getBindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ timezones ->
                    onComplete(timezones)
                }, { t ->
                    view.hideLoading()
                    view.showMessage(R.string.error_common_message)
                }, {
                    view.hideLoading()
                }))
    }

    fun updateTimezone(timezone: String, onComplete: (Profile) -> Unit, onError: (Throwable) -> Unit) {
        view.showLoading()
        compositeSubscription.add(useCase.updateTimezone(timezone, {
            onComplete(it)
        }, {
            it.printStackTrace()
            onError(it)
        })
                .compose(view.getBindToLifecycle())
                .subscribe({ profile ->
                }, { t ->
                    t.printStackTrace()
                    view.hideLoading()
                    view.showMessage(R.string.error_common_message)
                }, {
                }))
    }
}
