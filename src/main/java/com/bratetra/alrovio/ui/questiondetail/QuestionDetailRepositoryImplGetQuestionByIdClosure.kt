/*
 * Maps a QuestionResponseEntity to its question field as a stateless Func1 singleton for RxJava
 * chains; a null question passes through unchanged.
 */
package com.bratetra.alrovio.ui.questiondetail

import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.QuestionResponseEntity

import rx.functions.Func1
object QuestionDetailRepositoryImplGetQuestionByIdClosure : Func1<QuestionResponseEntity, QuestionEntity> {
    override fun call(data: QuestionResponseEntity): QuestionEntity? {
        return data.question
    }

}
