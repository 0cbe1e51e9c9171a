/*
 * Sends the sign-up parameters through the guest API client. The request runs on the IO scheduler,
 * and its response is delivered on the Android main thread.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.api.ApiClientManager
import com.bratetra.alrovio.data.entity.SignInResponseEntity
import com.bratetra.alrovio.data.entity.SignUpParamsEntity
import nm.AndroidSchedulers
import rx.functions.Func1
import rx.Observable
import rx.schedulers.Schedulers

/**
 * Sign up request function.
 */
internal object AccountEditDialogPresenterSignUpClosure2 : Func1<SignUpParamsEntity, Observable<out SignInResponseEntity>> {

    override fun call(param: SignUpParamsEntity?): Observable<out SignInResponseEntity> {
        // A null parameter is passed on to signUp unchanged.
        return ApiClientManager.getGuestApiClient().signUp(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
