/*
 * Wraps one activity object as the response payload.
 */
package com.bratetra.alrovio.data.entity

data class ActivityResponseEntity (
        var activity: ActivityEntity
)
