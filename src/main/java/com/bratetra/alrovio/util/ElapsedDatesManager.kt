package com.bratetra.alrovio.util

import util.timeAgo

/** Dates shown as the time elapsed since them. */
object ElapsedDatesManager {
    /**
     * A server timestamp as the time elapsed until now, such as "5 minutes ago"; empty for no
     * date.
     */
    @JvmStatic
    fun create(createdAt: String?): String = createdAt?.timeAgo()?.toString() ?: ""
}
