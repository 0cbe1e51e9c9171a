/*
 * Carries one system announcement's icon URL, localized contents, localized URL and start time
 * from snake_case JSON keys; each field is nullable and defaults to null.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class SystemAnnouncementEntity (
        @SerializedName("icon_image_url") var iconImageUrl: String? = null,
        @SerializedName("current_localized_contents") var currentLocalizedContents: String? = null,
        @SerializedName("current_localized_url") var currentLocalizedUrl: String? = null,
        @SerializedName("start_at") var startAt: String? = null
)
