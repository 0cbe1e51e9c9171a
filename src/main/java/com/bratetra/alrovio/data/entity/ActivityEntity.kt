/*
 * Gson model for one activity item. @SerializedName maps the snake_case JSON keys onto camelCase
 * properties, while id, url, timeago and payload are matched by their own names.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class ActivityEntity(
    var id: Long? = null,
    var url: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("read_flag")
    var readFlag: Long? = null,
    @SerializedName("action_user_name")
    var actionUserName: String? = null,
    @SerializedName("action_user_image_url")
    var actionUserImageUrl: String? = null,
    @SerializedName("action_user_id")
    var actionUserId: String? = null,
    var timeago: String? = null,
    @JvmField
    var payload: PayloadEntity,
    @SerializedName("unread_count")
    var unreadCount: Long? = null,
)
