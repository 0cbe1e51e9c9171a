/*
 * Wraps a single mutable Unread value in its activities property.
 */
package com.bratetra.alrovio.data.entity.response

class Activities(
    var activities: Unread
)
