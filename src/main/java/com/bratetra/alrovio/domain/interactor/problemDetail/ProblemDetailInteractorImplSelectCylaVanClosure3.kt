/*
 * A singleton no-argument callback whose invoke has an empty body.
 */
package com.bratetra.alrovio.domain.interactor.problemDetail

object ProblemDetailInteractorImplSelectCylaVanClosure3 : () -> Unit {

    override operator fun invoke() {}
}
