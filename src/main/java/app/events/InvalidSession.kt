package app.events

/**
 * Posted on the event bus when a request is still refused (401) after a retry with the stored
 * session token: the session is no longer valid.
 */
object InvalidSession
