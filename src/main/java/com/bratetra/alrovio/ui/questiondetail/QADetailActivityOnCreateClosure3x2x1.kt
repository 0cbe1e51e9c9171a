/*
 * Same mapping as QADetailActivityOnCreateClosure3x1x1: a stateless Func1 that returns the
 * Question held by a QuestionResponse.
 */
package com.bratetra.alrovio.ui.questiondetail

import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.data.entity.response.QuestionResponse
import rx.functions.Func1
internal object QADetailActivityOnCreateClosure3x2x1 : Func1<QuestionResponse, Question> {
    override fun call(response: QuestionResponse): Question {
        return response.question
    }
}
