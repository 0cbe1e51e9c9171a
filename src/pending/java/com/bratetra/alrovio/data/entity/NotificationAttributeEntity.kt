package com.bratetra.alrovio.data.entity

import android.content.Context
import android.os.Parcelable
import analytics.Analytics
import device.DeviceIdProvider
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationAttributeEntity(
        var token: String,
        var platform: String,
        var version: String,
        var uuid: String) : Parcelable {

    companion object {
        fun create(token: String, context: Context): NotificationAttributeEntity {
            return NotificationAttributeEntity(token, "android", Analytics.getVersionName(context), DeviceIdProvider.getUuid(context))
        }
    }
}
