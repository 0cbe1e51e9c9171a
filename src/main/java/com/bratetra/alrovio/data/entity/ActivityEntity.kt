package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName as b_2

data class ActivityEntity(
    var id: Long? = null,
    var url: String? = null,
    @b_2("created_at")
    var createdAt: String? = null,
    @b_2("updated_at")
    var updatedAt: String? = null,
    @b_2("read_flag")
    var readFlag: Long? = null,
    @b_2("action_user_name")
    var actionUserName: String? = null,
    @b_2("action_user_image_url")
    var actionUserImageUrl: String? = null,
    @b_2("action_user_id")
    var actionUserId: String? = null,
    var timeago: String? = null,
    @JvmField
    var payload: PayloadEntity,
    @b_2("unread_count")
    var unreadCount: Long? = null,
)
