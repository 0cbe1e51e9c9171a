package com.bratetra.alrovio.domain.usecase.signUpV1

import rx.functions.Func2

// Combines the name and mail check results, keyed by their field names
class SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure1x5(private val emitter: SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure):
        Func2<Pair<String, Boolean>, Pair<String, Boolean>, MutableMap<String, Pair<String, Boolean>>> {
    /**
     * Both results must be non-null; a null throws NullPointerException through the operator. With
     * the keys passed in, the map is {"name" to p1, "mail" to p2}.
     */
    override fun call(p1: Pair<String, Boolean>?, p2: Pair<String, Boolean>?): MutableMap<String, Pair<String, Boolean>>
            = mutableMapOf(emitter.nameKey to p1!!, emitter.mailKey to p2!!)
}
