/*
 * A singleton callback that takes a nullable QuestionEntity and ignores it entirely.
 */
package com.bratetra.alrovio.domain.interactor.problemDetail

import com.bratetra.alrovio.data.entity.QuestionEntity

object ProblemDetailInteractorImplSelectCylaVanClosure : (QuestionEntity?) -> Unit {

    override operator fun invoke(entity: QuestionEntity?) {}
}
