/*
 * Singleton no-argument function object; invoke returns immediately without effect.
 */
package com.bratetra.alrovio.domain.interactor.questionDetail

internal object QuestionDetailInteractorImplSelectCylaVanClosure3 : () -> Unit {
    override fun invoke() {}
}
