/*
 * A singleton callback that accepts a nullable Response and ignores it.
 */
package com.bratetra.alrovio.domain.interactor.problemDetail

import retrofit.client.Response

object ProblemDetailInteractorImplLikeClosure : (Response?) -> Unit {

    override operator fun invoke(response: Response?) {}
}
