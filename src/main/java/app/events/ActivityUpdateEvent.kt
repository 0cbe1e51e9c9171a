package app.events

/**
 * Posted when the activity list changed: [count] is the new unread count (from a push), null for a
 * plain refresh. HomeActivity updates its badge from a count; the activity list reloads without one.
 */
class ActivityUpdateEvent(val count: Int? = null)
