/*
 * Event carrying an unread activity count and its activity list type.
 */
package app.events

import app.util2.ActivityListType

data class ActivityUnreadCountEvent(val count: Int, val type: ActivityListType)
