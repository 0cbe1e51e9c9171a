/*
 * Singleton no-argument function object; invoke returns without doing anything.
 */
package com.bratetra.alrovio.domain.interactor.questionDetail

internal object QuestionDetailInteractorImplLoadQuestionDetailClosure3 : () -> Unit {
    override fun invoke() {}
}
