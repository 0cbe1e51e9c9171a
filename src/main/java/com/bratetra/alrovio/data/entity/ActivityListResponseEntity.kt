package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName as b_2

data class ActivityListResponseEntity(
    @b_2("system_announcement")
    var systemAnnouncement: SystemAnnouncementEntity?,
    var activities: List<ActivityEntity>,
    var pagination: PaginationEntity,
)
