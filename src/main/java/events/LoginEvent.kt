package events

/**
 * Posted when a social sign-in on the logged-out screen has answered (before its result is
 * handled).
 */
class LoginEvent
