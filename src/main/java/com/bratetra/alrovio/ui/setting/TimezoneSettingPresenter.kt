/*
 * Connects a timezone settings screen to a use case that loads the list of timezones and saves the
 * chosen one. attachView must run before any other call, because it sets the lateinit view and
 * useCase. Each request shows the loading indicator, subscribes to the use case's Observable, and
 * adds the subscription to the shared container. When the screen goes away, detachView cancels
 * every pending request through that container.
 */
package com.bratetra.alrovio.ui.setting

import android.content.Intent

import rx.subscriptions.CompositeSubscription

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.data.entity.TimezonesEntity
import com.bratetra.alrovio.domain.usecase.TimezoneSettingUseCase
import com.bratetra.alrovio.domain.usecase.TimezoneSettingUseCaseImpl

import timber.log.Timber

import rx.android.schedulers.AndroidSchedulers

import rx.functions.Action0
import rx.functions.Action1
/**
 * Holds one view and one use case, and collects every request's subscription in one shared
 * container that detachView clears.
 */
class TimezoneSettingPresenter {
    val TAG = "TimezoneSettingPresenter"
    lateinit var view: TimezoneSettingView
    lateinit var useCase: TimezoneSettingUseCase
    /**
     * clear() unsubscribes every held subscription but leaves the container usable, so requests
     * made after a later attachView can still be added.
     */
    val compositeSubscription = CompositeSubscription()

    fun attachView(view: TimezoneSettingView) {
        this.view = view
        // A new use case is created on every attach. If init or a request method is called before
        // attachView, reading view or useCase throws UninitializedPropertyAccessException.
        this.useCase = TimezoneSettingUseCaseImpl()
    }

    fun detachView() {
        compositeSubscription.clear()
    }

    fun init() {
        view.init();
    }

    /**
     * The caller's onComplete and onError go to the use case, while the handlers passed to subscribe()
     * only log or report to the view.
     */
    fun updateTimezone(timezone: String, onComplete: (Profile) -> Unit, onError: (Throwable) -> Unit) {
        view.showLoading()
        val subscription = useCase.updateTimezone(timezone,
                { profileEntity ->
                    Timber.d("updateTimezone() 更新成功")
                    onComplete(profileEntity)
                },
                { throwable ->
                    Timber.d("updateTimezone() 更新失敗")
                    throwable.printStackTrace()
                    onError(throwable)
                })
                .subscribe(
                        Action1<Profile> { profileEntity ->
                            Timber.d("updateTimezone() Next")
                        },
                        Action1<Throwable> { throwable ->
                            Timber.d("updateTimezone() Error")
                            throwable.printStackTrace()
                            // In updateTimezone, only this error handler hides the loading
                            // indicator; the Next and Complete handlers only log.
                            view.hideLoading()
                            view.showMessage(R.string.error_common_message)
                        },
                        Action0 {
                            Timber.d("updateTimezone() Complete")
                        }
                )
        compositeSubscription.add(subscription)
    }

    /**
     * Only logs the request and result codes; data is not read.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("onActivityResult(requestCode=${requestCode}, resultCode=${resultCode})")
    }

    fun getTimezones(onComplete: (TimezonesEntity) -> Unit) {
        view.showLoading()
        // Results arrive on the main thread, so these handlers can touch the view. Loading is
        // hidden on error or completion but not after each emitted item.
        val subscription = useCase.getTimezones().observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Action1<TimezonesEntity> { timezonesEntity ->
                            onComplete(timezonesEntity)
                        },
                        Action1<Throwable> {
                            view.hideLoading()
                            view.showMessage(R.string.error_common_message)
                        },
                        Action0 {
                            view.hideLoading()
                        }
                )
        compositeSubscription.add(subscription)
    }
}
