package com.bratetra.alrovio.ui.setting

import android.content.Intent

import bn.CompositeSubscription

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.TimezonesEntity
import com.bratetra.alrovio.domain.usecase.TimezoneSettingUseCase
import com.bratetra.alrovio.domain.usecase.TimezoneSettingUseCaseImpl

import cn.Log

import nm.Schedulers

import rx.functions.Action0
import rx.functions.Action1
/**
 * Holds one view and one use case, and collects every request's subscription in one shared
 * container that detachView hands to b().
 */
class TimezoneSettingPresenter {
    val TAG = "TimezoneSettingPresenter"
    lateinit var view: TimezoneSettingView
    lateinit var useCase: TimezoneSettingUseCase
    val compositeSubscription = CompositeSubscription()

    fun attachView(view: TimezoneSettingView) {
        this.view = view
        // A new use case is built on every attach, so attachView must run before updateTimezone or
        // getTimezones; otherwise the lateinit properties throw.
        this.useCase = TimezoneSettingUseCaseImpl()
    }

    fun detachView() {
        compositeSubscription.b()
    }

    fun init() {
        view.init();
    }

    /**
     * The caller's onComplete and onError go to the use case, while the handlers passed to q()
     * only log or report to the view.
     */
    fun updateTimezone(timezone: String, onComplete: (ProfileEntity) -> Unit, onError: (Throwable) -> Unit) {
        view.showLoading()
        val subscription = useCase.updateTimezone(timezone,
                { profileEntity ->
                    Log.c.d("updateTimezone() 更新成功", *arrayOf())
                    onComplete(profileEntity)
                },
                { throwable ->
                    Log.c.d("updateTimezone() 更新失敗", *arrayOf())
                    throwable.printStackTrace()
                    onError(throwable)
                })
                .q(
                        Action1<ProfileEntity> { profileEntity ->
                            Log.c.d("updateTimezone() Next", *arrayOf())
                        },
                        Action1<Throwable> { throwable ->
                            Log.c.d("updateTimezone() Error", *arrayOf())
                            throwable.printStackTrace()
                            // Loading is hidden here only on failure; on success this method
                            // leaves hiding it to onComplete.
                            view.hideLoading()
                            view.showMessage(R.string.error_common_message)
                        },
                        Action0 {
                            Log.c.d("updateTimezone() Complete", *arrayOf())
                        }
                )
        // Each call adds its own subscription, so repeated calls all stay in the container.
        compositeSubscription.a(subscription)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.c.d("onActivityResult(requestCode=${requestCode}, resultCode=${resultCode})", *arrayOf())
    }

    fun getTimezones(onComplete: (TimezonesEntity) -> Unit) {
        view.showLoading()
        val subscription = useCase.getTimezones().j(Schedulers.a())
                .q(
                        Action1<TimezonesEntity> { timezonesEntity ->
                            onComplete(timezonesEntity)
                        },
                        Action1<Throwable> {
                            view.hideLoading()
                            view.showMessage(R.string.error_common_message)
                        },
                        Action0 {
                            // Loading is hidden on both error and completion, but not after each
                            // emitted result.
                            view.hideLoading()
                        }
                )
        compositeSubscription.a(subscription)
    }
}
