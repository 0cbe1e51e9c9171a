/*
 * Bundles a notification token with platform, app version and a UuidProvider id, made Parcelable
 * by kotlinx.parcelize.
 */
package com.bratetra.alrovio.data.entity

import android.content.Context
import android.os.Parcelable
import com.bratetra.alrovio.util.UuidProvider
import com.bratetra.alrovio.util.VersionHelper
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationAttributeEntity(
        var token: String,
        var platform: String,
        var version: String,
        var uuid: String) : Parcelable {

    companion object {
        /**
         * Platform is always the literal android; version comes from VersionHelper.getVersionName
         * for the given context.
         */
        fun create(token: String, context: Context): NotificationAttributeEntity {
            return NotificationAttributeEntity(token, "android", VersionHelper.getVersionName(context), UuidProvider.get(context))
        }
    }
}
