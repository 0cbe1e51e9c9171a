/*
 * Maps a name-availability Response to a message/flag pair through the validator of the action's
 * presenter.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2

import retrofit.client.Response
import rx.functions.Func1

class AccountEditDialogPresenterValidateNameAndEmailForFacebookOnSignUpClosure1x2(private val action: ValidateNameAndEmailForFacebookOnSignUpAction)
    : Func1<Response, Pair<String, Boolean>> {

    override fun call(t: Response): Pair<String, Boolean> {
        return action.presenter.validator.handleNameResponce(t)
    }

}
