/*
 * Runs the trek settings screen. Each action shows a loading state on the attached view and calls
 * the API with a client built from the stored session access token. Results come back on the main
 * thread, where loading is hidden and the view gets either the response or a common error message.
 * attachView must be called before any other method, and detachView clears the shared
 * subscriptions so pending responses stop reaching the view.
 */
package com.bratetra.alrovio.ui.setting

import android.content.Intent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.api.ApiClientManager
import com.bratetra.alrovio.data.entity.StripesResponseEntity
import com.bratetra.alrovio.data.entity.param.DeleteStripesParams
import com.bratetra.alrovio.data.entity.param.PatchMembershipParams
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.util.CrashLogger
import retrofit.RetrofitError
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class TrekSettingPresenter {
    val TAG = "TrekSettingPresenter"

    /**
     * lateinit, so any method that touches the view before attachView throws
     * UninitializedPropertyAccessException; detachView does not reset it.
     */
    lateinit var view :TrekSettingView
    /**
     * Holds every in-flight API subscription; clear() unsubscribes them and keeps the container
     * usable, so the presenter can be attached and used again.
     */
    val compositeSubscription = CompositeSubscription()

    fun attachView(view: TrekSettingView) {
        this.view = view
    }

    fun detachView() {
        compositeSubscription.clear()
    }

    fun init() {
        view.init()
    }

    fun getCurrentTrek() {
        view.showLoading()

        // A new client is built on each call, so the access token is read at request time rather
        // than cached in the presenter.
        compositeSubscription.add(
                ApiClientManager.buildApiClient(
                        UserPref.user.session.accessToken).
                        currentTrek
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { trek ->
                                    view.hideLoading()
                                    // observeOn above ensures this and the error branch run on the
                                    // main thread, where view updates are allowed.
                                    view.setCurrentTrek(trek)
                                },
                                { error ->
                                    error.printStackTrace()
                                    view.hideLoading()
                                    view.showMessage(R.string.error_common_message)
                                },
                                {}
                        )
        )
    }

    fun cancelTrek() {
        // Uses a cancel-specific indicator, but every outcome below ends with the shared
        // hideLoading.
        view.showCancelLoading()

        val params = DeleteStripesParams()
        // The plan name is fixed, so this presenter only ever cancels the "trek" plan.
        params.plan = "trek"
        compositeSubscription.add(
                ApiClientManager.buildApiClient(UserPref.user.session.accessToken)

                        .deleteStripes(params)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ entity ->
                            view.hideLoading()
                            view.cancelTrek(entity)
                        },
                                { e ->
                                    if (e is RetrofitError) {
                                        val re = e
                                        // 410 means the plan is already gone, so treat it as a successful cancel
                                        if (re.response?.status == 410) {
                                            // Builds a response with status "OK" so the view
                                            // handles the 410 case exactly like a normal
                                            // successful cancel.
                                            val entity = StripesResponseEntity()
                                            entity.status = "OK"
                                            view.hideLoading()
                                            view.cancelTrek(entity)
                                            // Returns only from the error lambda, skipping crash
                                            // logging and the error message.
                                            return@subscribe
                                        }
                                    }
                                    // Every other failure reaches here, including a RetrofitError
                                    // with no response (status reads as null) or any non-410
                                    // status.
                                    CrashLogger.getInstance().send(e)
                                    e.printStackTrace()
                                    view.hideLoading()
                                    view.showMessage(R.string.error_common_message)
                                },
                                {}
                        )
        )
    }

    fun updateMembership(lang: Long) {
        view.showLoading()
        val params = PatchMembershipParams()
        // The value is passed through unchanged; no range check is done here.
        params.lang = lang
        compositeSubscription.add(
                ApiClientManager.buildApiClient(
                        UserPref.user.session.accessToken)
                        .patchMembership(params)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { entity ->
                                    view.hideLoading()
                                    view.updateMembership(entity)
                                },
                                { e ->
                                    CrashLogger.getInstance().send(e)
                                    e.printStackTrace()
                                    view.hideLoading()

                                    view.showMessage(R.string.error_common_message)
                                },
                                {}
                        )
        )
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only logs the codes; no result is acted on.
        Timber.d("onActivityResult(requestCode=$requestCode, resultCode=$resultCode)")
    }
}
