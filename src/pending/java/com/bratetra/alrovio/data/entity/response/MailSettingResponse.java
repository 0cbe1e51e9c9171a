/*
 * Gson fills mailNotificationSettings from the JSON key mail_setting.
 */
package com.bratetra.alrovio.data.entity.response;

import com.google.gson.annotations.SerializedName;

public class MailSettingResponse {


    @SerializedName("mail_setting")
    public MailNotificationSettings mailNotificationSettings;


}
