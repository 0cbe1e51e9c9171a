/*
 * A singleton no-argument callback whose invocation does nothing and returns Unit.
 */
package com.bratetra.alrovio.domain.interactor.problemDetail

object ProblemDetailInteractorImplCreateBookmarkClosure3 : () -> Unit {

    override operator fun invoke() {}
}
