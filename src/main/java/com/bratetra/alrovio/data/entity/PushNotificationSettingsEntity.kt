/*
 * Holds one on/off flag per notification kind. Gson fills annotated fields from their snake_case
 * keys and the others from keys that match their own names. Every property is var, so a caller can
 * change single flags in place on the same instance.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class PushNotificationSettingsEntity(
    @SerializedName("ai_answer")
    var aiAnswer: Boolean,
    var answer: Boolean,
    var choice: Boolean,
    @SerializedName("featured_answer")
    var cylaVan: Boolean,
    var info: Boolean,
    var like: Boolean,
    var mention: Boolean,
    var night: Boolean,
    @SerializedName("point_history")
    var pointHistory: Boolean,
    var remind: Boolean,
    @SerializedName("answer_suggestion")
    var answerSuggestion: Boolean,
    @SerializedName("please_respond")
    var pleaseRespond: Boolean,
    @SerializedName("received_gift")
    var receivedGift: Boolean,

    @SerializedName("questioners_answer")
    var questionersAnswer: Boolean,
    @SerializedName("others_answer")
    var othersAnswer: Boolean,
    @SerializedName("stream_start")
    var streamStart: Boolean,
    @SerializedName("created_question_to_follower")
    var createdQuestionToFollower: Boolean
)
