/*
 * Merges the user-name and mail validation results into an insertion-ordered map under the keys
 * "name" then "mail". Each result is a message and a pass flag.
 */
package com.bratetra.alrovio.ui.signup

import rx.functions.Func2
/**
 * Async validation response combiner.
 */
internal object AccountEditDialogPresenterSetUpFacebookViewClosure5 : Func2<Pair<String, Boolean>?, Pair<String, Boolean>?, Map<String, Pair<String, Boolean>>> {

    override fun call(userNameValidationResult: Pair<String, Boolean>?, mailValidationResult: Pair<String, Boolean>?): Map<String, Pair<String, Boolean>> {
        val map = LinkedHashMap<String, Pair<String, Boolean>>()
        // A null result for either argument throws here.
        map.put("name", userNameValidationResult!!)
        map.put("mail", mailValidationResult!!)
        return map
    }
}
