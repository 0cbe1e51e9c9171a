/*
 * Singleton no-argument function object; calling invoke has no effect.
 */
package com.bratetra.alrovio.domain.interactor.questionDetail

internal object QuestionDetailInteractorImplReloadAnswerClosure3 : () -> Unit {
    override fun invoke() {}
}
