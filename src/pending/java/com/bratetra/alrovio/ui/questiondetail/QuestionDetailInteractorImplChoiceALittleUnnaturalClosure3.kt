/*
 * Stateless singleton function object; its no-argument invoke does nothing.
 */
package com.bratetra.alrovio.ui.questiondetail

import kotlin.jvm.a.a_2

object QuestionDetailInteractorImplChoiceALittleUnnaturalClosure3 : a_2<Unit> {
    override fun invoke() {}
}
