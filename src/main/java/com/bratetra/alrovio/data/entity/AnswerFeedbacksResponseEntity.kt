/*
 * Gson wrapper that maps the top-level answer_feedbacks JSON object to its entity.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class AnswerFeedbacksResponseEntity(
    @SerializedName("answer_feedbacks")
    var answerFeedbacks: AnswerFeedbacksEntity)
