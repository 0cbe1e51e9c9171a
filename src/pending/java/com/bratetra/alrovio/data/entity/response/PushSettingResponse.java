/*
 * Holds the push notification settings that Gson reads from the activity_setting key.
 */
package com.bratetra.alrovio.data.entity.response;

import com.google.gson.annotations.SerializedName;

public class PushSettingResponse {
    @SerializedName("activity_setting")
    public PushNotificationSettings pushNotificationSettings;
}
