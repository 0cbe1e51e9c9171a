package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName as b_2

/**
 * Maps the "activities" key of the response onto unreadInfo.
 */
data class ActivityUnreadResponseEntity(
        @b_2("activities")
        var unreadInfo: UnreadEntity
)
