/*
 * Mutable sign-up form state that SignUpInfoPref stores as one Gson JSON string and rebuilds on
 * read.
 */
package com.bratetra.alrovio.data.preference

/**
 * Every field has a default, so the no-argument constructor yields the empty state that
 * SignUpInfoPref returns when nothing is stored.
 */
data class SignUpInfoEntity(
    var platform: String = "android",
    var email: String? = null,
    var name: String? = null,
    var description: String = "",
    var password: String? = null,
    var passwordConfirmation: String? = null,
    var oauthFrom: String? = null,
    var facebookToken: String? = null,
    var twitterToken: String? = null,
    var twitterSecret: String? = null,
    var terms: String = "1",
    var profileAttr: ProfileAttributeEntity = ProfileAttributeEntity(),
    var nativeLanguages: MutableList<SignUpNativeLanguageEntity> = mutableListOf(),
    var studyLanguages: MutableList<SignUpIxbeVoEntity> = mutableListOf(),
    var googleOauth2Token: String? = null
)
