/*
 * Sign-in request body holding either a login and password or a provider token, plus the device,
 * platform, app version and install uuid.
 */
package com.bratetra.alrovio.data.entity

import android.content.Context

import com.bratetra.alrovio.util.UuidProvider

import com.bratetra.alrovio.util.VersionHelper

import com.google.gson.annotations.SerializedName

class SignInUserEntity(context: Context) {
    var login: String? = null
    var password: String? = null
    var device_token: String? = null
    var remember_me: String? = null
    /**
     * Unannotated fields are serialized under their own property names, so renaming them changes
     * the JSON keys.
     */
    @SerializedName("google_oauth2_token")
    var googleOauth2Token: String? = null
    var twitterToken: String? = null
    var twitterTokenSecret: String? = null
    var facebookToken: String? = null
    var lang8_token: String? = null
    var platform: String = "android"
    var version: String = VersionHelper.getVersionName(context)
    /**
     * Version and uuid are computed once, from the context, when the object is constructed.
     */
    var uuid: String = UuidProvider.get(context)
}
