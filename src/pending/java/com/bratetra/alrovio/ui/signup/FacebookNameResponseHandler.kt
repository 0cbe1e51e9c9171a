/*
 * Maps the name availability response to a message-and-flag pair by delegating to the presenter's
 * validator, so the validator's rules decide the result.
 */
package com.bratetra.alrovio.ui.signup

import rx.functions.Func1
import retrofit.client.Response

class FacebookNameResponseHandler(private val outer: AccountEditDialogPresenterValidateNameAndEmailForFacebookOnSignUpClosure): Func1<Response, Pair<String, Boolean>> {
    override fun call(response: Response): Pair<String, Boolean> {
        return outer.presenter.validator.handleNameResponce(response)
    }
}
