/*
 * Holds one payload record read from JSON by Gson, where annotated properties take snake_case keys
 * such as featured_answer_id and the rest match their own names; it nests keyword, user and answer
 * entities beside date parts, media ids, URLs and point counters.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Kotlin callers must pass id, type, content, year, month and day, which have no defaults; tags
 * and answers start as empty lists, the three Long point fields start at 0, and every other field
 * starts as null.
 */
data class PayloadEntity(

    @SerializedName("activity_type")
    var activityType: String? = null,
    var id: Long?,
    @SerializedName("language_id")
    var languageId: Long? = null,
    @SerializedName("country_id")
    var countryId: Long? = null,
    var type: String?,
    var content: String?,
    var supplement: String? = null,
    var year: String?,
    var month: String?,
    var day: String?,
    var language: String? = null,
    var keywords: List<KeywordEntity>? = null,
    var tags: List<String> = arrayListOf(),
    @SerializedName("featured_answer_id")
    var cylaVanId: String? = null,
    var user: UserEntity? = null,
    @SerializedName("image_id")
    var imageId: Long? = null,
    @SerializedName("audio_id")
    var audioId: Long? = null,
    @SerializedName("image_url")
    var imageUrl: String? = null,
    @SerializedName("audio_url")
    var audioUrl: String? = null,
    var timeago: String? = null,
    var answers: List<AnswerEntity> = arrayListOf(),
    @SerializedName("views_count")
    var viewsCount: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("answers_count")
    var answersCount: Long? = null,

    @SerializedName("quick_point")
    var quickPoint: Long = 0,

    @SerializedName("quick_point_level")
    var quickPointLevel: Long = 0,

    @SerializedName("quality_point")
    var qualityPoint: Long = 0,

    @SerializedName("type_point")
    var typePoint: String? = null,

    @SerializedName("answer")
    var answer: AnswerEntity? = null
)
