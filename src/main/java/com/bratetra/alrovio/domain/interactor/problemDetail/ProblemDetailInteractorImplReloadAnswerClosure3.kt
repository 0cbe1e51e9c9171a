/*
 * A singleton no-argument callback whose invocation does nothing and returns Unit.
 */
package com.bratetra.alrovio.domain.interactor.problemDetail

object ProblemDetailInteractorImplReloadAnswerClosure3 : () -> Unit {

    override operator fun invoke() {}
}
