/*
 * Combines two String and Boolean pairs into a new LinkedHashMap keyed by the enclosing closure's
 * nameKey and emailKey, so the nameKey entry iterates first.
 */
package com.bratetra.alrovio.ui.signup

import java.util.LinkedHashMap

import kotlin.Pair
import rx.functions.Func2

// Collects the user name and email check results, keyed by field name.
internal class SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure1x5(private val emitter: SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure) : Func2<Pair<String, Boolean>, Pair<String, Boolean>, MutableMap<String, Pair<String, Boolean>>> {

	override fun call(t1: Pair<String, Boolean>?, t2: Pair<String, Boolean>?): MutableMap<String, Pair<String, Boolean>> {
		val map: MutableMap<String, Pair<String, Boolean>> = LinkedHashMap()
		// A null pair throws NullPointerException here, and if nameKey equals emailKey the second
		// put replaces the first.
		map.put(emitter.nameKey, t1!!)
		map.put(emitter.emailKey, t2!!)
		return map
	}
}
