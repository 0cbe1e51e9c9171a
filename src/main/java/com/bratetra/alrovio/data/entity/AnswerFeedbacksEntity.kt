/*
 * Gson model holding the not_helpful_detail_options JSON array as typed option entities.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class AnswerFeedbacksEntity(
    @SerializedName("not_helpful_detail_options")
    var notHelpfulDetailOptions: List<NotHelpfulDetailOptionEntity>)
