/*
 * Pairs the name and e-mail results into one map keyed by the action's NAME and EMAIL.
 */
package com.bratetra.alrovio.ui.signup

import rx.b.f

class SignUpAccountEditUseCaseImplCheckFacebookSignUpParameterOnClickNextButtonClosure1x5(private val action: CheckFacebookSignUpParameterOnClickNextButtonAction) : f<Pair<String, Boolean>, Pair<String, Boolean>, Map<String, Pair<String, Boolean>>> {
    /**
     * A null argument throws NullPointerException at !!, and if NAME equals EMAIL, mapOf keeps
     * only the e-mail entry.
     */
    override fun call(nameValid: Pair<String, Boolean>?, mailValid: Pair<String, Boolean>?): Map<String, Pair<String, Boolean>> {
        return mapOf(
            action.NAME to nameValid!!,
            action.EMAIL to mailValid!!
        )
    }
}
