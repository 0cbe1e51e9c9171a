/*
 * Stateless RxJava Func1 singleton that unwraps an AnswerResponseEntity to its answer field for a
 * map step; the result may be null.
 */
package com.bratetra.alrovio.ui.questiondetail

import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.AnswerResponseEntity

import rx.functions.Func1
object QuestionDetailRepositoryImplGetAnswer2Closure : Func1<AnswerResponseEntity, AnswerEntity> {
    override fun call(data: AnswerResponseEntity): AnswerEntity? {
        return data.answer
    }
}
