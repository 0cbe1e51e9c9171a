/*
 * Singleton no-argument function object; invoking it has no effect.
 */
package com.bratetra.alrovio.domain.interactor.questionDetail

internal object QuestionDetailInteractorImplDeleteBookmarkClosure3 : () -> Unit {
    override fun invoke() {}
}
