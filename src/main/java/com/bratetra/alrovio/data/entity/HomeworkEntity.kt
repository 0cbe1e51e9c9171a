/*
 * Models a homework item with its author and answers, filled by Gson; only audioUrl is renamed
 * from its snake_case key.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so absent fields stay null or an empty list.
 */
data class HomeworkEntity(
    var id: Long? = null,
    var type: String? = null,
    var content: String? = null,
    var supplement: String? = null,
    var subscribed: Long? = null,
    var language: String? = null,
    @SerializedName("audio_url") var audioUrl: String? = null,
    var user: AnsweredUserEntity? = null,
    var timeago: String? = null,
    var answers: List<AnswerEntity> = arrayListOf()
)
