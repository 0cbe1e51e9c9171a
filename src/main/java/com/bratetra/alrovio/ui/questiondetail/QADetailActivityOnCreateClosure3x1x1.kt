/*
 * Extracts the Question from a QuestionResponse; this stateless Func1 singleton can serve as an Rx
 * mapping step.
 */
package com.bratetra.alrovio.ui.questiondetail

import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.data.entity.response.QuestionResponse
import rx.functions.Func1
internal object QADetailActivityOnCreateClosure3x1x1 : Func1<QuestionResponse, Question> {
    override fun call(response: QuestionResponse): Question {
        return response.question
    }
}
