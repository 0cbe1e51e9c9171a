/*
 * Presenter for a trek settings screen that loads the current trek, cancels it, and changes its
 * language through the active session's API client. Each request shows a loading indicator, is
 * bound to the view's lifecycle, delivers its result on the Android main thread, and hides the
 * indicator on success or error. All subscriptions go into one CompositeSubscription, which
 * detachView unsubscribes. attachView must be called before any other method.
 */
package com.bratetra.alrovio.presentation.presenter.setting

import android.content.Intent

import com.bratetra.alrovio.OneSignalTag
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.param.DeleteStripesParams
import com.bratetra.alrovio.data.entity.param.PatchMembershipParams
import com.bratetra.alrovio.data.entity.response.CurrentTrek
import com.bratetra.alrovio.data.entity.response.StripesResponse
import com.bratetra.alrovio.data.realm.Session
import com.bratetra.alrovio.data.service.BillingStatusUpdateIntentService
import com.bratetra.alrovio.presentation.presenter.Presenter
import com.bratetra.alrovio.presentation.view.setting.TrekSettingView
import com.bratetra.alrovio.util.CrashLogger

import retrofit.RetrofitError
import retrofit.client.Response

import rx.functions.Action0
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription
import rx.android.schedulers.AndroidSchedulers

class TrekSettingPresenter : Presenter<TrekSettingView> {
    val TAG = TrekSettingPresenter::class.java.simpleName
    val compositeSubscription = CompositeSubscription()
    /**
     * Set only by attachView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var view: TrekSettingView

    override fun attachView(view: TrekSettingView) {
        this.view = view
    }

    override fun detachView() {
        // Cancels every in-flight request. After this, an RxJava 1 CompositeSubscription
        // unsubscribes anything added to it right away, so the presenter can't be reused once
        // detached.
        compositeSubscription.unsubscribe()
    }

    fun init() {
        view.init()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    fun getCurrentTrek() {
        view.showLoading()
        val apiClient = Session.getActiveSession().apiClient
        val subscription = apiClient.currentTrek
                .compose(view.bindToLifecycle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<CurrentTrek>{ currentTrek : CurrentTrek ->
                    BillingStatusUpdateIntentService.updateBillingStatus(view.getContext()!!)
                    // The push tag takes the language the server returns, so it follows the server
                    // rather than any local choice.
                    OneSignalTag.setTrekLanguageId(currentTrek.lang)
                    view.hideLoading()
                    view.setCurrentTrek(currentTrek)
                }, Action1<Throwable>{ throwable: Throwable ->
                    throwable.printStackTrace()
                    view.hideLoading()
                    // Unlike the other two requests, a failure here is only printed and shown to
                    // the user, not sent to CrashLogger.
                    view.showMessage(R.string.error_common_message)
                },Action0{})
        // Registering the subscription lets detachView cancel this request if the screen goes away
        // first.
        compositeSubscription.add(subscription)
    }

    fun cancelTrek() {
        view.showCancelLoading()
        val params = DeleteStripesParams()
        params.plan = "trek"
        val apiClient = Session.getActiveSession().apiClient
        val subscription = apiClient.deleteStripes(params)
                .compose(view.bindToLifecycle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<StripesResponse>{ stripesResponse: StripesResponse ->
                    view.hideLoading()
                    view.cancelTrek(stripesResponse)
                }, Action1<Throwable>{ error: Throwable ->

                    // HTTP 410 への対応
                    // 410が返ってきた場合はエラーではなく正常な動作とみなしてUIを制御する。
                    if (error is RetrofitError) {
                        val response: Response? = error.response
                        if (response != null && 410 == response.status) {
                            // 正常終了として扱うため status="OK" の値を入れる
                            val stripesResponse = StripesResponse().also { response: StripesResponse ->
                                response.status = "OK"
                            }
                            view.hideLoading()
                            view.cancelTrek(stripesResponse)
                            // This returns only from the error lambda, so a 410 skips the crash
                            // report and the error message below.
                            return@Action1
                        }
                    }

                    // その他のエラーの場合
                    CrashLogger.getInstance().send(error)
                    // Reached for non-Retrofit errors, for RetrofitErrors that have no HTTP
                    // response (such as network failures), and for any status other than 410.
                    error.printStackTrace()
                    view.hideLoading()
                    view.showMessage(R.string.error_common_message)

                },Action0{})
        compositeSubscription.add(subscription)
    }

    fun updateMembership(lang: Long) {
        view.showLoading()
        val params = PatchMembershipParams()
        params.lang = lang
        val apiClient = Session.getActiveSession().apiClient
        val subscription = apiClient.patchMembership(params)
                .compose(view.bindToLifecycle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<StripesResponse>{ stripesResponse : StripesResponse ->
                    OneSignalTag.setTrekLanguageId(lang)
                    view.hideLoading()
                    view.updateMembership(stripesResponse)
                },Action1<Throwable>{ error : Throwable ->
                    CrashLogger.getInstance().send(error)
                    error.printStackTrace()
                    view.hideLoading()
                    view.showMessage(R.string.error_common_message)
                },Action0{})
        // Same lifecycle handling as the other requests. Overlapping calls each add their own
        // subscription.
        compositeSubscription.add(subscription)
    }
}
