/*
 * Singleton that accepts a nullable Retrofit Response and ignores it entirely.
 */
package com.bratetra.alrovio.ui.questiondetail

import kotlin.jvm.a.b_2

import retrofit.client.Response

object QuestionDetailInteractorImplLikeClosure : b_2<Response?, Unit> {
    override fun invoke(response: Response?) {}
}
