/*
 * Singleton no-argument function object whose invoke performs no work.
 */
package com.bratetra.alrovio.domain.interactor.questionDetail

internal object QuestionDetailInteractorImplSelectCylaVanAndCloseQuestionClosure3 : () -> Unit {
    override fun invoke() {}
}
