package app.listeners

/**
 * Reported when saving the edited profile fails; the message names the failure ("HTTP 422" or the
 * exception's class) and the cause is the original exception.
 */
class ProfileUpdateException(message: String, cause: Throwable) : Exception(message, cause)
