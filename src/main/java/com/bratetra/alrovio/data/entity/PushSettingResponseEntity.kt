/*
 * Wraps the notification settings object that Gson reads from the activity_setting key.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class PushSettingResponseEntity(
    @SerializedName("activity_setting")
    var pushNotificationSettings: PushNotificationSettingsEntity
)
