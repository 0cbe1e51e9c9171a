/*
 * Joins the name and mail validation results into one map keyed "name" and "mail".
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2

import rx.functions.Func2

object AccountEditDialogPresenterValidateNameAndEmailForFacebookOnSignUpClosure1x5 : Func2<Pair<String, Boolean>, Pair<String, Boolean>, Map<String, Pair<String, Boolean>>> {

    override fun call(nameResult: Pair<String, Boolean>?, mailResult: Pair<String, Boolean>?): Map<String, Pair<String, Boolean>> {
        // linkedMapOf keeps the name entry before the mail entry; a null result throws here.
        return linkedMapOf("name" to nameResult!!, "mail" to mailResult!!)
    }

}
