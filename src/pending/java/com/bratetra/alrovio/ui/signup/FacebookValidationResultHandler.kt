/*
 * Turns the merged name and mail map into the Facebook sign-up outcome. Full success emits the
 * original params; otherwise the failing field errors are shown and the emitter fails.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.SignUpParamsEntity

import km.e_2

class FacebookValidationResultHandler(private val outer: AccountEditDialogPresenterValidateNameAndEmailForFacebookOnSignUpClosure, private val emitter: e_2<SignUpParamsEntity>): (Map<String, Pair<String, Boolean>>) -> Unit {
    override fun invoke(map: Map<String, Pair<String, Boolean>>) {
        // The !! relies on both keys being present, and NameAndMailMerger always fills both.
        if (map["name"]!!.second && map["mail"]!!.second) {
            emitter.onNext(outer.param)
        } else {
            map["name"]?.let {
                if (!it.second) {
                    outer.presenter.view.setErrorToNameInputLayout(it.first)
                }
            }
            map["mail"]?.let {
                if (!it.second) {
                    outer.presenter.view.setErrorToMailInputLayout(it.first)
                }
            }
            // Example: name valid and mail invalid means only the mail layout shows text, followed
            // by an ELSE error with an empty message.
            emitter.onError(ValidationFailureException("", ValidationFailureException.ErrorType.ELSE))
        }
    }
}
