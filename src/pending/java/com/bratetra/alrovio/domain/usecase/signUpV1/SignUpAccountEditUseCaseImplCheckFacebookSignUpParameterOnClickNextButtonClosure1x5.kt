/*
 * Puts the name and email results into one linked map under the action's nameKey and emailKey, in
 * that order. If the two keys are equal, only the email result is kept.
 */
package com.bratetra.alrovio.domain.usecase.signUpV1

import rx.functions.Func2

internal class SignUpAccountEditUseCaseImplCheckFacebookSignUpParameterOnClickNextButtonClosure1x5(private val outer: FacebookSignUpAction) : Func2<Pair<String, Boolean>, Pair<String, Boolean>, Map<String, Pair<String, Boolean>>> {
    override fun call(nameResult: Pair<String, Boolean>, emailResult: Pair<String, Boolean>) = linkedMapOf(outer.nameKey to nameResult, outer.emailKey to emailResult)
}
