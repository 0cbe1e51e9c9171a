/*
 * Converts an activity response into a Question for an RxJava map step by passing its activity
 * field to Question.createQuestionFromActivity.
 */
package com.bratetra.alrovio.presentation.view.activity

import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.data.entity.response.tumblr.ActivityResponse
import rx.functions.Func1

object QADetailActivityOnIntentFromOutSideClosure3x1 : Func1<ActivityResponse, Question> {
    override fun call(activityResponse: ActivityResponse) =
        Question.createQuestionFromActivity(activityResponse.activity)
}
