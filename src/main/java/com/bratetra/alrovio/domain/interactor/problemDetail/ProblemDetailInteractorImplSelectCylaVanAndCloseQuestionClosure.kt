/*
 * A singleton callback that accepts a nullable QuestionEntity and discards it without taking any
 * action.
 */
package com.bratetra.alrovio.domain.interactor.problemDetail

import com.bratetra.alrovio.data.entity.QuestionEntity

object ProblemDetailInteractorImplSelectCylaVanAndCloseQuestionClosure : (QuestionEntity?) -> Unit {

    override operator fun invoke(entity: QuestionEntity?) {}
}
