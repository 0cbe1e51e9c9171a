package app.events

/**
 * Posted on the event bus when the API answers 503 (the server is under maintenance); the home
 * screens open the maintenance page on it.
 */
object MaintenanceEvent
