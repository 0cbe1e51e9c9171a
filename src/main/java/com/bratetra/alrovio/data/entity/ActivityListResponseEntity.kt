/*
 * Gson model for one page of activities with an optional system announcement and pagination.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class ActivityListResponseEntity(
    @SerializedName("system_announcement")
    var systemAnnouncement: SystemAnnouncementEntity?,
    var activities: List<ActivityEntity>,
    var pagination: PaginationEntity,
)
