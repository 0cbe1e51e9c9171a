/*
 * Wraps the mail notification settings found under the JSON key mail_setting.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class MailSettingResponseEntity(

        @SerializedName("mail_setting")
        var mailNotificationSettings: MailNotificationSettingsEntity
)
