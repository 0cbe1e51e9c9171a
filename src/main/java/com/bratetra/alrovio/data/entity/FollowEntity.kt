/*
 * Holds one user from a follow list as Gson decodes it: each @SerializedName maps a snake_case
 * JSON key to its camelCase property, and unannotated properties such as id, name, premium and
 * following match their key by name.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class FollowEntity(
    val id: Long,
    @SerializedName("answers_count")
    val answersCount: Long,
    @SerializedName("confirmed_at")
    val confirmedAt: String?,
    @SerializedName("image_url")
    val imageUrl: String,
    val name: String,
    @SerializedName("quick_point_level")
    val quickPointLevel: Long,
    val premium: Boolean,
    @SerializedName("native_languages")
    val nativeLanguage: List<LanguageEntity>,
    @SerializedName("study_languages")
    val studyLanguages: List<LanguageEntity>,
    @SerializedName("user_interested_countries")
    val userInterestedCountries: List<LanguageEntity>,
    val profile: LiveStreamerProfileEntity,
    val following: Boolean
)
