/*
 * Turns an ActivityResponse into a Question by passing its activity to
 * Question.createQuestionFromActivity; the Func1 object holds no state.
 */
package com.bratetra.alrovio.ui.questiondetail

import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.data.entity.response.tumblr.ActivityResponse
import rx.functions.Func1
internal object QADetailActivityOnIntentFromOutSideClosure2x1 : Func1<ActivityResponse, Question> {
    override fun call(response: ActivityResponse): Question {
        return Question.createQuestionFromActivity(response.activity)
    }
}
