/*
 * Runs the posting step by passing the wrapped closure's context, params and problem id to the
 * presenter's use case.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import kotlinx.coroutines.CoroutineScope

class ProblemDetailUnansweredPresenterImplPostProblemClosure1x1(
    private val closure: ProblemDetailUnansweredPresenterImplPostProblemClosure
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        closure.presenter.useCase.postProblem(closure.context, closure.problemParams, closure.problemId)
    }
}
