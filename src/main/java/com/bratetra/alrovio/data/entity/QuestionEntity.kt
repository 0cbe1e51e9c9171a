/*
 * Holds one question as a Parcelable data class with nested keywords, answers, user, pagination,
 * campaign flags and an AI answer. Gson fills it from JSON, where @SerializedName maps the
 * snake_case keys. Because every constructor parameter has a default, Kotlin also generates a
 * no-argument constructor, so an empty instance can be built. The prevId getter reads through
 * pagination. The companion builds a question from an activity payload.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads only the primary-constructor properties, so every property type here
 * must be one it can handle.
 */
@Parcelize
data class QuestionEntity(
        var id: Long = 0,
        var languageId: Long? = null,
        @SerializedName("country_id")
        var countryId: Long? = null,
        var type: String = "",
        var content: String? = null,
        var prior: Long = 0,
        var subscribed: Long = 0,
        var supplement: String? = null,
        var cylaVanId: Long? = null,
        var bookmarkId: Long? = null,
        var createdAt: String? = null,
        var description: String? = null,
        var updatedAt: String? = null,
        var answersCount: Long? = null,
        var imageId: Long? = null,
        var imageUrl: String? = null,
        var audioId: Long? = null,
        var audioUrl: String? = null,
        var originalImageUrl: String? = null,
        var close: Boolean = false,
        var url: String = "",
        var keywords: List<KeywordEntity> = ArrayList(),
        var questionKeywordsAttributes: List<KeywordEntity>? = null,
        var user: UserEntity? = null,
        var answers: List<AnswerEntity> = ArrayList(),
        var viewsCount: Long? = null,
        var timeago: String? = null,
        @SerializedName("has_audio_answer")
        var hasAudioAnswer: Boolean = false,
        var firstQuestion: Boolean? = null,
        @SerializedName("pagination")
        var pagination: PaginationEntity? = null,
        @SerializedName("earned_points")
        var earnedPoints: Int = 0,
        @SerializedName("magnification")
        var magnification: Float = 0f,
        @SerializedName("video_duration_in_seconds")
        var videoDurationInSeconds: Float = 0f,
        @SerializedName("video_id")
        var videoId: Long? = null,
        @SerializedName("video_thumb")
        var videoThumb: String? = null,
        @SerializedName("video_url")
        var videoUrl: String? = null,
        @SerializedName("has_video_answer")
        var hasVideoAnswer: Boolean = false,
        @SerializedName("is_dummy")
        var isDummy: Boolean = false,
        @SerializedName("second_opinion_needed")
        var secondOpinionNeeded: Boolean = false,
        var translatable: Boolean = false,
        var transliteratable: Boolean = false,
        var campaign: Campaign? = null,
        var showCreatedAt: Boolean = true,
        @SerializedName("detected_language_id")
        var detectedLanguageId: Long? = null,
        @SerializedName("just_opened_gifts")
        var justOpenedGifts: List<GiftEntity> = ArrayList(),
        @SerializedName("ai_answer")
        var aiAnswer: AiAnswerEntity? = null
) : Parcelable {
    // Returns null when pagination is null or carries no prevId. As a getter outside the
    // constructor, it is not parcelled and takes no part in equals, hashCode or copy.
    val prevId: Long? get() = pagination?.prevId

    // The four flags are nullable and have no defaults, so callers must handle null as well as
    // true and false.
    @Parcelize
    data class Campaign(
            @SerializedName("created_some_correction_questions_a_month_trial")
            val createdSomeCorrectionQuestionsAMonthTrial: Boolean?,
            @SerializedName("created_some_questions_a_month_trial")
            val createdSomeQuestionsAMonthTrial: Boolean?,
            @SerializedName("created_two_questions_tickets_added")
            val createdTwoQuestionsTicketsAdded: Boolean?,
            @SerializedName("restrict_answer_content")
            val restrictAnswerContent: Boolean?
    ) : Parcelable

    // UN_SUBSCRIBED and SUBSCRIBED are the two values compared against subscribed. Its default of
    // 0 equals UN_SUBSCRIBED, so a question starts unsubscribed.
    companion object {
        const val UN_SUBSCRIBED = 0L
        const val SUBSCRIBED = 1L

        /**
         * Builds a question from an activity's payload. Only the fields copied here are set, and
         * everything else, such as url, user subscription and pagination, keeps its default. A
         * null payload id becomes 0 and a null type becomes "". A cylaVanId that is null
         * stays null.
         */
        fun fromActivity(activity: ActivityEntity): QuestionEntity {
            // Named arguments let every field not listed here keep its constructor default, for
            // example countryId null and close false.
            return QuestionEntity(
                id = activity.payload.id ?: 0,
                languageId = activity.payload.languageId,
                type = activity.payload.type ?: "",
                content = activity.payload.content,
                supplement = activity.payload.supplement,
                answersCount = activity.payload.answersCount,
                cylaVanId = activity.payload.cylaVanId?.toLong(),
                createdAt = activity.payload.createdAt,
                user = activity.payload.user,
                keywords = activity.payload.keywords?.map {
                    // Each payload keyword becomes a new KeywordEntity holding only id, name,
                    // count and choiced. Order is kept, so two payload keywords give a two-element
                    // list in the same order. A null keyword list falls back to an empty
                    // ArrayList, so keywords is never null.
                    KeywordEntity(
                        id = it.id,
                        name = it.name,
                        count = it.count,
                        choiced = it.choiced
                    )
                }?.toMutableList() ?: ArrayList()
            )
        }
    }
}
