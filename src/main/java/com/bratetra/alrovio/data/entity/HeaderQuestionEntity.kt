/*
 * Gson model pairing a question with an optional cover image URL.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class HeaderQuestionEntity(
        @SerializedName("cover_image_url")
        var coverImageUrl: String?,
        @SerializedName("question")
        var question: QuestionEntity
)
