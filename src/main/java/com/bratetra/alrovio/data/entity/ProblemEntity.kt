/*
 * Describes a problem read by Gson from JSON, with its language, its publish date split into year,
 * month and day, optional audio and image, a sample answer and a nested homework. Every field is
 * nullable and starts as null, so any key missing from the JSON stays null.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Has no constructor parameters, only mutable vars, so Gson fills an empty instance field by
 * field.
 */
@Suppress("unused")
class ProblemEntity {
    // 問題ID
    var id: Long? = null

    // 問題文
    var content: String? = null

    // 補足
    var supplement: String? = null

    // 言語のID
    @SerializedName("language_id")
    var languageId: Long? = null

    // 作成日時
    @SerializedName("created_at")
    var createdAt: String? = null

    // 公開日時
    @SerializedName("publish_date")
    var publishDate: String? = null

    // 公開日を表す数値
    var day: Long? = null

    // 公開月を表す数値
    var month: Long? = null

    // 公開年を表す数値
    var year: Long? = null

    /**
     * Kept as a raw string; nothing in this class checks its values.
     */
    var status: String? = null

    // 更新日時
    @SerializedName("updated_at")
    var updatedAt: String? = null

    // トレックコース識別子
    @SerializedName("trek_course_code")
    var trekCourseCode: String? = null

    /**
     * Read from the JSON key new; the Kotlin name adds the is prefix.
     */
    @SerializedName("new")
    var isNew: Boolean? = null

    // 音声ID
    @SerializedName("audio_id")
    var audioId: Long? = null

    // 音声URL
    @SerializedName("audio_url")
    var audioUrl: String? = null

    // お題(問題)
    @SerializedName("problem_theme")
    var problemTheme: ProblemThemeEntity? = null

    // 回答総数
    @SerializedName("answers_count")
    var answersCount: Long? = null

    // 問題タイプ
    @SerializedName("problem_type")
    var problemType: String? = null

    /**
     * A separate language ID from languageId above.
     */
    @SerializedName("student_native_language_id")
    var studentNativeLanguageId: Long? = null

    /**
     * Uses the same AnswerEntity type as HomeworkEntity's answers list.
     */
    @SerializedName("sample_answer")
    var sampleAnswer: AnswerEntity? = null

    // 画像の幅
    @SerializedName("image_width")
    var imageWidth: Long? = null

    // 画像URL
    @SerializedName("image_url")
    var imageUrl: String? = null

    // 画像の高さ
    @SerializedName("image_height")
    var imageHeight: Long? = null

    // 画像ID
    @SerializedName("image_id")
    var imageId: Long? = null

    /**
     * Parsed as a full HomeworkEntity, including its own answers.
     */
    var homework: HomeworkEntity? = null
}
