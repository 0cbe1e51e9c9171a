/*
 * Stores the token and profile from a sign-in response as the current user session. The resulting
 * Boolean is delivered on the Android main thread.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.SignInResponseEntity
import com.bratetra.alrovio.domain.model.UserModel
import nm.AndroidSchedulers
import rx.functions.Func1
import rx.Observable

/**
 * Session save function.
 */
internal object AccountEditDialogPresenterSignUpClosure3 : Func1<SignInResponseEntity, Observable<out Boolean>> {

    override fun call(signInResponseEntity: SignInResponseEntity): Observable<out Boolean> {
        // Only the observing thread is set; subscription is left to the returned observable.
        return UserModel.saveCurrentUserSessionWithTokenObservable(signInResponseEntity.token, signInResponseEntity.profile)
                .observeOn(AndroidSchedulers.mainThread())
    }
}
