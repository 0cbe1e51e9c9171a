/*
 * Singleton function object that accepts a Retrofit Response and ignores it.
 */
package com.bratetra.alrovio.domain.interactor.questionDetail

import retrofit.client.Response

internal object QuestionDetailInteractorImplLikeClosure : (Response) -> Unit {
    override fun invoke(response: Response) {}
}
