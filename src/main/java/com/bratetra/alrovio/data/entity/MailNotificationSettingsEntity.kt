package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Mail Notification setting entity
 * @property answerActivity enable notification on answers
 * @property choiceActivity enable notification on choice activity
 * @property createdQuestionToFollower enable notification on created question to follower
 * @property cylaVanActivity enable notification on featured answer activity
 * @property giftActivity enable notification on gift activity
 * @property info enable notification on info
 * @property likeActivity enable notification on like activity
 * @property mentionActivity enable notification on mention activity
 * @property othersAnswerActivity enable notification on others answer activity
 * @property pointHistoryActivity enable notification on point history activity
 * @property questionersAnswerActivity enable notification on questioners answer activity
 * @property remindActivity enable notification on remind activity
 */
data class MailNotificationSettingsEntity(

        @SerializedName("answer_activity")
        var answerActivity: Boolean,

        @SerializedName("choice_activity")
        var choiceActivity: Boolean,

        @SerializedName("featured_answer_activity")
        var cylaVanActivity: Boolean,

        var info: Boolean,

        @SerializedName("like_activity")
        var likeActivity: Boolean,

        @SerializedName("mention_activity")
        var mentionActivity: Boolean,

        @SerializedName("point_history_activity")
        var pointHistoryActivity: Boolean,

        @SerializedName("remind_activity")
        var remindActivity: Boolean,

        @SerializedName("gift_activity")
        var giftActivity: Boolean,

        @SerializedName("questioners_answer_activity")
        var questionersAnswerActivity: Boolean,

        @SerializedName("others_answer_activity")
        var othersAnswerActivity: Boolean,

        @SerializedName("created_question_to_follower")
        var createdQuestionToFollower: Boolean
)
