package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Unread activity information; the count is read from "unread_count".
 */
data class UnreadEntity(
    @SerializedName("unread_count")
    var unreadCount: Long = 0L
)
