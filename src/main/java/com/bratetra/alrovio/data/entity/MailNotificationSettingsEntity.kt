package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName as b_2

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

        @b_2("answer_activity")
        var answerActivity: Boolean,

        @b_2("choice_activity")
        var choiceActivity: Boolean,

        @b_2("featured_answer_activity")
        var cylaVanActivity: Boolean,

        var info: Boolean,

        @b_2("like_activity")
        var likeActivity: Boolean,

        @b_2("mention_activity")
        var mentionActivity: Boolean,

        @b_2("point_history_activity")
        var pointHistoryActivity: Boolean,

        @b_2("remind_activity")
        var remindActivity: Boolean,

        @b_2("gift_activity")
        var giftActivity: Boolean,

        @b_2("questioners_answer_activity")
        var questionersAnswerActivity: Boolean,

        @b_2("others_answer_activity")
        var othersAnswerActivity: Boolean,

        @b_2("created_question_to_follower")
        var createdQuestionToFollower: Boolean
)
