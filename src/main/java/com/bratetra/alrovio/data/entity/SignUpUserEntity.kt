package com.bratetra.alrovio.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The user part of a sign-up request. An e-mail sign-up fills name, email and password; a social
 * sign-up fills the provider in oauthFrom and its token. The attribute lists are sent under their
 * *_attributes keys. The sign-up steps hand it on as a Parcelable.
 */
@Parcelize
data class SignUpUserEntity(
    var name: String? = null,
    var email: String? = null,
    var password: String? = null,
    @SerializedName("oauth_from")
    var oauthFrom: String? = null,
    @SerializedName("twitter_token")
    var twitterToken: String? = null,
    @SerializedName("twitter_token_secret")
    var twitterTokenSecret: String? = null,
    @SerializedName("facebook_token")
    var facebookToken: String? = null,
    @SerializedName("google_oauth2_token")
    var googleOauth2Token: String? = null,
    @SerializedName("password_confirmation")
    var passwordConfirmation: String? = null,
    @SerializedName("terms_of_use")
    var termsOfUse: String? = null,
    var platform: String? = null,
    @SerializedName("image_url")
    var imageUrl: String? = null,
    var id: Long? = null,
    @SerializedName("profile_attributes")
    var profile: SignUpProfileEntity? = null,
    @SerializedName("mail_setting_attributes")
    var mailSetting: SignUpMailSettingEntity? = null,
    @SerializedName("native_languages_attributes")
    var nativeLanguages: List<LanguageEntity>? = null,
    @SerializedName("study_languages_attributes")
    var studyLanguages: List<LanguageEntity>? = null,
    @SerializedName("notifications_attributes")
    var notificationAttributes: List<NotificationAttributeEntity>? = null
) : Parcelable
