/*
 * A singleton no-argument callback that does nothing when it is invoked.
 */
package com.bratetra.alrovio.domain.interactor.problemDetail

object ProblemDetailInteractorImplDeleteBookmarkClosure3 : () -> Unit {

    override operator fun invoke() {}
}
