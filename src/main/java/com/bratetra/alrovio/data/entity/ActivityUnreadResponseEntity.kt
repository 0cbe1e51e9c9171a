/*
 * Gson maps the JSON key "activities" onto the unreadInfo field.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class ActivityUnreadResponseEntity(
        @SerializedName("activities")
        var unreadInfo: UnreadEntity
)
