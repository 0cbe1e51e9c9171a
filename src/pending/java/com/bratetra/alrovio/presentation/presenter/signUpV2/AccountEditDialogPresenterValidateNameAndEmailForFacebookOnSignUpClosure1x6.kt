/*
 * Handles the zipped name and mail results. When both flags are true it emits the action's params.
 * Otherwise it shows each failing field's message on the view and errors the emitter.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2

import com.bratetra.alrovio.data.entity.param.SignUpParams
import com.bratetra.alrovio.exception.ValidationFailureException
import rx.Emitter

class AccountEditDialogPresenterValidateNameAndEmailForFacebookOnSignUpClosure1x6(private val action: ValidateNameAndEmailForFacebookOnSignUpAction,
                                                                                 private val emitter: Emitter<SignUpParams>) : (Map<String, Pair<String, Boolean>>) -> Unit {

    override fun invoke(map: Map<String, Pair<String, Boolean>>) {
        if (map["name"]!!.second && map["mail"]!!.second) {
            emitter.onNext(action.param)
        } else {
            map["name"]?.let {
                if (!it.second) {
                    action.presenter.view.setErrorToNameInputLayout(it.first)
                }
            }
            map["mail"]?.let {
                if (!it.second) {
                    action.presenter.view.setErrorToMailInputLayout(it.first)
                }
            }
            // One generic failure is sent; the per-field messages were already pushed to the view
            // above.
            emitter.onError(ValidationFailureException("", ValidationFailureException.ErrorType.ELSE))
        }
    }

}
