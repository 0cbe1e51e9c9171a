package app.events

import app.activitylist.ActivityListType

/**
 * Carries an unread count tagged with the list type it belongs to.
 */
data class ActivityUnreadCountEvent(val count: Int, val type: ActivityListType)
