package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName as b_2

/**
 * With no default, a settings object is always needed to construct this.
 */
data class MailSettingResponseEntity(

        @b_2("mail_setting")
        var mailNotificationSettings: MailNotificationSettingsEntity
)
