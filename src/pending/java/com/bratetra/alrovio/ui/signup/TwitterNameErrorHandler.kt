/*
 * Translates a failed Twitter name check for the emitter. A Retrofit error with status 409 becomes
 * a NAME validation failure carrying the localized name-taken message from the view's Context.
 */
package com.bratetra.alrovio.ui.signup

import km.e_2

import retrofit.RetrofitError

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.SignUpParamsEntity

class TwitterNameErrorHandler(private val outer: AccountEditDialogPresenterValidateNameForTwitterOnSignUpClosure, private val emitter: e_2<SignUpParamsEntity>): (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (throwable is RetrofitError) {
            val errorResponse = throwable.response
            // 409 means the name is already taken
            if (errorResponse?.status == 409) {
                emitter.onError(ValidationFailureException(outer.presenter.view.requireContext().getString(R.string.signupBasicInfo_error_name_unique), ValidationFailureException.ErrorType.NAME))
                return
            }
        }
        // Any other error passes through unchanged, for example a 500 or a Retrofit error with no
        // response.
        emitter.onError(throwable)
    }
}
