/*
 * RxJava Func1 singleton that unwraps a QuestionResponseEntity to its embedded question, so it can
 * serve as an Observable map step.
 */
package com.bratetra.alrovio.data.repository

import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.QuestionResponseEntity

import rx.functions.Func1

object ProblemDetailRepositoryImplSelectCylaVanAndCloseClosure3 : Func1<QuestionResponseEntity, QuestionEntity> {
    override fun call(entity: QuestionResponseEntity): QuestionEntity {
        return entity.question
    }
}
