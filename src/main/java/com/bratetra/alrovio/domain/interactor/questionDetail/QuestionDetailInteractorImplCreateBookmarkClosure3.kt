/*
 * Singleton no-argument function object whose invoke does nothing at all.
 */
package com.bratetra.alrovio.domain.interactor.questionDetail

internal object QuestionDetailInteractorImplCreateBookmarkClosure3 : () -> Unit {
    override fun invoke() {}
}
