/*
 * Singleton no-argument function object whose invoke does nothing when called.
 */
package com.bratetra.alrovio.domain.interactor.questionDetail

internal object QuestionDetailInteractorImplPostStickerClosure3 : () -> Unit {
    override fun invoke() {}
}
