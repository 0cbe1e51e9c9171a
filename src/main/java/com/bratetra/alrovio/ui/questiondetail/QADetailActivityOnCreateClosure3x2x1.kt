package com.bratetra.alrovio.ui.questiondetail

import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.data.entity.response.QuestionResponse
import rx.functions.Func1 as e
/**
 * Same unwrapping as the sibling mapper: the response's question is passed on unchanged.
 */
internal object QADetailActivityOnCreateClosure3x2x1 : e<QuestionResponse, Question> {
    override fun call(response: QuestionResponse): Question {
        return response.question
    }
}
