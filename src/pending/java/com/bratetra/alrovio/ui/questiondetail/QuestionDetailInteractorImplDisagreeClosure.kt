/*
 * Stateless singleton whose no-argument call method has an empty body.
 */
package com.bratetra.alrovio.ui.questiondetail

import rx.b.a_2

object QuestionDetailInteractorImplDisagreeClosure : a_2 {
    override fun call() {}
}
