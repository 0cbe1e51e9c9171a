/*
 * A singleton no-argument callback that performs no action when it is invoked.
 */
package com.bratetra.alrovio.domain.interactor.problemDetail

object ProblemDetailInteractorImplPostStickerClosure3 : () -> Unit {

    override operator fun invoke() {}
}
