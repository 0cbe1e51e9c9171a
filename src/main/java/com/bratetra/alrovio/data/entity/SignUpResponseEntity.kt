package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Response to creating a user: the auth token and the new user, whose profile comes inside it.
 */
data class SignUpResponseEntity(
    val token: String,
    val user: User
) {
    data class User(
        val id: Long = 0,
        val name: String = "",
        @SerializedName("image_url")
        val imageUrl: String? = null,
        @SerializedName("country_id")
        val countryId: Long? = null,
        @SerializedName("native_languages")
        val nativeLanguages: List<LanguageEntity>? = null,
        @SerializedName("study_languages")
        val studyLanguages: List<LanguageEntity>? = null,
        val premium: Boolean = false,
        val profile: ProfileEntity = ProfileEntity()
    )
}
